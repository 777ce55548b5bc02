/*
 * Wires RemarkActivity's layout views into its fields, routes back-button clicks to onViewClicked,
 * and clears all of this on unbind. The single-argument constructor searches the activity window's
 * decor view, so the content view must already be set. Each lookup throws at bind time if a view
 * id is missing or has the wrong type.
 */
package com.calladex.motherbook.ui.discover.calender.remark.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calladex.motherbook.R;

public class RemarkActivity_ViewBinding implements Unbinder {
    private RemarkActivity target;

    /**
     * Kept so that unbind can detach the click listener.
     */
    private View titleBackView;

    public RemarkActivity_ViewBinding(RemarkActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RemarkActivity_ViewBinding(final RemarkActivity target, View source) {
        this.target = target;

        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
        titleBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        RemarkActivity target = this.target;
        // A second unbind throws rather than silently succeeding, because the first call nulls
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleName = null;
        target.etRemark = null;
        target.tvSubmit = null;

        titleBackView.setOnClickListener(null);
        titleBackView = null;
    }
}
