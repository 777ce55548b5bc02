/*
 * Connects KnowledgeDetailActivity to its layout. The constructor finds each view by id, casts it
 * to the field's type and assigns it to the activity. It also attaches debounced click listeners
 * that forward the collect, share, play/pause and back views to onClick. unbind reverses this by
 * nulling the fields and listeners; it works after construction and only once, because a second
 * call throws.
 */
package com.calladex.motherbook.ui.knowledge.detail.view;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calladex.motherbook.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class KnowledgeDetailActivity_ViewBinding implements Unbinder {
    private KnowledgeDetailActivity target;
    private View ivCollectView;
    private View ivShareView;
    private View ivPlayPauseView;
    private View titleBackView;

    public KnowledgeDetailActivity_ViewBinding(KnowledgeDetailActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set before binding.
        this(target, target.getWindow().getDecorView());
    }

    public KnowledgeDetailActivity_ViewBinding(final KnowledgeDetailActivity target, View source) {
        this.target = target;

        // Reused for each clickable view so the same lookup can both fill a field and receive a
        // listener.
        View view;
        // Fails with the given description when the layout lacks the id, so a renamed id breaks at
        // bind time.
        view = Utils.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onClick'");
        target.ivCollect = Utils.castView(view, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
        ivCollectView = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast
        // double tap on collect sends one request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
        target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
        ivShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without click handlers are found and cast in one call.
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvCountInfo = Utils.findRequiredViewAsType(source, R.id.tv_count_info, "field 'tvCountInfo'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
        target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", RoundedImageView.class);
        target.tvMusicTitle = Utils.findRequiredViewAsType(source, R.id.tv_music_title, "field 'tvMusicTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_play_pause, "field 'ivPlayPause' and method 'onClick'");
        target.ivPlayPause = Utils.castView(view, R.id.iv_play_pause, "field 'ivPlayPause'", ImageView.class);
        ivPlayPauseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvCurrentProgress = Utils.findRequiredViewAsType(source, R.id.tv_current_progress, "field 'tvCurrentProgress'", TextView.class);
        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
        // The back view has no field; only its reference is kept so unbind can clear its listener.
        view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
        titleBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        KnowledgeDetailActivity target = this.target;
        // Clearing target here makes a second unbind throw instead of nulling everything again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivCollect = null;
        target.ivShare = null;
        target.rlTitle = null;
        target.progressBar = null;
        target.tvTitle = null;
        target.tvCountInfo = null;
        target.webView = null;
        target.seekBar = null;
        target.ivCover = null;
        target.tvMusicTitle = null;
        target.ivPlayPause = null;
        target.tvCurrentProgress = null;
        target.rlBottom = null;

        // Listeners are removed because each one captures target and would otherwise keep the
        // activity reachable.
        ivCollectView.setOnClickListener(null);
        ivCollectView = null;
        ivShareView.setOnClickListener(null);
        ivShareView = null;
        ivPlayPauseView.setOnClickListener(null);
        ivPlayPauseView = null;
        titleBackView.setOnClickListener(null);
        titleBackView = null;
    }
}
