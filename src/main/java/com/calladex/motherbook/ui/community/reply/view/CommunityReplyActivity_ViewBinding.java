/*
 * Looks up every view the reply screen needs under one root view and stores each in the matching
 * field of a CommunityReplyActivity, and sends taps on the delete text and on the title back
 * button to the activity's onClick. The constructor does all lookups at once, so the activity's
 * fields can be used only after it returns. unbind reverses this by nulling the fields and
 * detaching both click listeners. The instance holds the target and the two clickable views
 * between those calls, and unbind may run only once.
 */
package com.calladex.motherbook.ui.community.reply.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.common.widget.GradientScrollView;
import com.calladex.motherbook.R;
import com.lqr.emoji.EmotionLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public class CommunityReplyActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the views; unbind sets it to null, and that is how a second unbind
     * call is detected.
     */
    private CommunityReplyActivity target;

    /**
     * Kept only so unbind can remove the click listener from the title back view.
     */
    private View view2131297407;

    /**
     * Kept only so unbind can remove the click listener from the delete view.
     */
    private View view2131297503;

    public CommunityReplyActivity_ViewBinding(CommunityReplyActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set before this constructor runs or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public CommunityReplyActivity_ViewBinding(final CommunityReplyActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType throws if the id is missing from the layout or the view is
        // not of the given class; the quoted text names the field in that error.
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", RoundedImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        // The delete view is both a field and a click source, so it is found once without a type,
        // cast into the field, and kept for unbinding.
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
        target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        view2131297503 = view;
        // DebouncingOnClickListener ignores further taps until the current one has been handled,
        // so rapid repeated taps on delete lead to a single onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Both listeners forward to the same onClick, which must tell the source apart by
                // view id.
                target.onClick(v);
            }
        });
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvReplyCount = Utils.findRequiredViewAsType(source, R.id.tv_reply_count, "field 'tvReplyCount'", TextView.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        target.dataRecycler = Utils.findRequiredViewAsType(source, R.id.data_recycler, "field 'dataRecycler'", RecyclerView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", GradientScrollView.class);
        target.ivEmoji = Utils.findRequiredViewAsType(source, R.id.iv_emoji, "field 'ivEmoji'", ImageView.class);
        target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
        target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
        target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
        target.elEmotion = Utils.findRequiredViewAsType(source, R.id.elEmotion, "field 'elEmotion'", EmotionLayout.class);
        target.flEmotionView = Utils.findRequiredViewAsType(source, R.id.flEmotionView, "field 'flEmotionView'", FrameLayout.class);
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
        target.llTopComment = Utils.findRequiredViewAsType(source, R.id.ll_top_comment, "field 'llTopComment'", LinearLayout.class);
        // The title back view has no field; only its click is wired.
        view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
        view2131297407 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        CommunityReplyActivity target = this.target;
        // A second call fails at once instead of clearing an already released target again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from keeping the views reachable after unbinding.
        target.titleName = null;
        target.imgHead = null;
        target.tvUserName = null;
        target.tvTime = null;
        target.tvDelete = null;
        target.tvContent = null;
        target.tvReplyCount = null;
        target.llEmpty = null;
        target.dataRecycler = null;
        target.scrollView = null;
        target.ivEmoji = null;
        target.etComment = null;
        target.tvSend = null;
        target.llComment = null;
        target.elEmotion = null;
        target.flEmotionView = null;
        target.rootLayout = null;
        target.llTopComment = null;

        // Removing the listener drops the anonymous listener's reference to the target activity.
        view2131297503.setOnClickListener(null);
        view2131297503 = null;
        view2131297407.setOnClickListener(null);
        view2131297407 = null;
    }
}
