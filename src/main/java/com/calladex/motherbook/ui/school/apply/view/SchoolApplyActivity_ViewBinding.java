/*
 * Connects SchoolApplyActivity's annotated fields and its back-button handler to views looked up
 * by id, and undoes this in unbind. The single-argument constructor searches the activity's decor
 * view. Each lookup fails if the view is missing or has the wrong type, and the error names the
 * quoted field or method.
 */
package com.calladex.motherbook.ui.school.apply.view;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calladex.motherbook.R;

public class SchoolApplyActivity_ViewBinding implements Unbinder {
    private SchoolApplyActivity target;

    /**
     * Kept so that unbind can remove the click listener from the back button.
     */
    private View view2131297407;

    public SchoolApplyActivity_ViewBinding(SchoolApplyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SchoolApplyActivity_ViewBinding(final SchoolApplyActivity target, View source) {
        this.target = target;

        View view;
        target.dataRecycler = Utils.findRequiredViewAsType(source, R.id.data_recycler, "field 'dataRecycler'", RecyclerView.class);
        target.tvApply = Utils.findRequiredViewAsType(source, R.id.tv_apply, "field 'tvApply'", TextView.class);
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
        view2131297407 = view;
        // DebouncingOnClickListener hands each accepted click to doClick, which forwards it to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        SchoolApplyActivity target = this.target;
        // unbind may run only once. A second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dataRecycler = null;
        target.tvApply = null;
        target.titleName = null;
        target.scrollView = null;

        view2131297407.setOnClickListener(null);
        view2131297407 = null;
    }
}
