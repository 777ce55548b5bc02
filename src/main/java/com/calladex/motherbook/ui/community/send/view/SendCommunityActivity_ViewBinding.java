/*
 * Finds the publish screen's views under a root view, assigns them to the activity's fields, and
 * sends taps on the back text and the channel row to the activity's onClick, which branches on
 * view id. unbind clears the fields and removes both listeners. It may run only once, because the
 * first call nulls target.
 */
package com.calladex.motherbook.ui.community.send.view;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.common.widget.EditTextWithScrollView;
import com.calladex.motherbook.R;

public class SendCommunityActivity_ViewBinding implements Unbinder {
    private SendCommunityActivity target;

    /**
     * The two clickable views, kept only so unbind can remove their listeners.
     */
    private View view2131297460;
    private View view2131296793;

    public SendCommunityActivity_ViewBinding(SendCommunityActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public SendCommunityActivity_ViewBinding(final SendCommunityActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has another type, and the quoted
        // text names the field in that error. scrollView must be a NestedScrollView here to match
        // the field that WXTouchHelper receives.
        target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditTextWithScrollView.class);
        target.tvCurrentCount = Utils.findRequiredViewAsType(source, R.id.tv_current_count, "field 'tvCurrentCount'", TextView.class);
        target.tvChannel = Utils.findRequiredViewAsType(source, R.id.tv_channel, "field 'tvChannel'", TextView.class);
        target.recyclerPhoto = Utils.findRequiredViewAsType(source, R.id.recycler_photo, "field 'recyclerPhoto'", RecyclerView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        // tv_back and ll_channel have no fields; only their clicks are wired.
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
        view2131297460 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_channel, "method 'onClick'");
        view2131296793 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        SendCommunityActivity target = this.target;
        // A second unbind throws instead of clearing an already released target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSend = null;
        target.etContent = null;
        target.tvCurrentCount = null;
        target.tvChannel = null;
        target.recyclerPhoto = null;
        target.scrollView = null;
        target.tvDelete = null;

        // Detaching the listeners drops their references to the activity.
        view2131297460.setOnClickListener(null);
        view2131297460 = null;
        view2131296793.setOnClickListener(null);
        view2131296793 = null;
    }
}
