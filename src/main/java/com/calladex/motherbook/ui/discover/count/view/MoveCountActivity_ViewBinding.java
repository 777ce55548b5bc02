/*
 * Connects MoveCountActivity to its layout. The constructor looks up each view by id under the
 * given root, casting where a type is given, and stores it in the activity's fields. It then makes
 * the back arrow call onViewClicked through a debouncing listener. unbind reverses this by
 * clearing the fields and the click listener, and may be called only once.
 */
package com.calladex.motherbook.ui.discover.count.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calladex.motherbook.R;

public class MoveCountActivity_ViewBinding implements Unbinder {
    /**
     * Held so unbind can clear the activity's fields; it is null after unbind.
     */
    private MoveCountActivity target;

    /**
     * Kept so unbind can remove its click listener, since that listener captures the activity.
     */
    private View ivBackView;

    public MoveCountActivity_ViewBinding(MoveCountActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // window.
        this(target, target.getWindow().getDecorView());
    }

    public MoveCountActivity_ViewBinding(final MoveCountActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView and findRequiredViewAsType throw an exception naming the field when an
        // id is missing. A layout change that drops any of these ids therefore fails here rather
        // than later.
        target.statusBarFix = Utils.findRequiredView(source, R.id.status_bar_fix, "field 'statusBarFix'");
        target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
        target.llEnd = Utils.findRequiredViewAsType(source, R.id.ll_end, "field 'llEnd'", LinearLayout.class);
        target.llStart = Utils.findRequiredViewAsType(source, R.id.ll_start, "field 'llStart'", LinearLayout.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        target.ivEnd = Utils.findRequiredViewAsType(source, R.id.iv_end, "field 'ivEnd'", ImageView.class);
        target.ivStart = Utils.findRequiredViewAsType(source, R.id.iv_start, "field 'ivStart'", ImageView.class);
        target.tvEffectCount = Utils.findRequiredViewAsType(source, R.id.tv_effect_count, "field 'tvEffectCount'", TextView.class);
        target.tvRealCount = Utils.findRequiredViewAsType(source, R.id.tv_real_count, "field 'tvRealCount'", TextView.class);
        target.llError = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'llError'", LinearLayout.class);
        target.ivBabyImg = Utils.findRequiredViewAsType(source, R.id.iv_baby_img, "field 'ivBabyImg'", ImageView.class);
        target.ivRestart = Utils.findRequiredViewAsType(source, R.id.iv_restart, "field 'ivRestart'", ImageView.class);
        target.ivBabyWave = Utils.findRequiredViewAsType(source, R.id.iv_wave, "field 'ivBabyWave'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        // DebouncingOnClickListener drops a click that follows another in quick succession, so a
        // double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        MoveCountActivity target = this.target;
        // A second call throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statusBarFix = null;
        target.titleRight = null;
        target.llEnd = null;
        target.llStart = null;
        target.tvTime = null;
        target.tvStartTime = null;
        target.ivEnd = null;
        target.ivStart = null;
        target.tvEffectCount = null;
        target.tvRealCount = null;
        target.llError = null;
        target.ivBabyImg = null;
        target.ivRestart = null;
        target.ivBabyWave = null;

        // Detaching the listener releases its reference to the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
