/*
 * Binds SearchArticleActivity's views. The constructor looks up the required views in a source
 * view, stores them in the activity's fields, and makes a tap on tv_back call onViewClicked.
 * unbind undoes both and may run once per binding.
 */
package com.calladex.motherbook.ui.discover.article.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calladex.motherbook.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * Binds SearchArticleActivity's search box, result list and pull layout; tv_back leaves the screen.
 */
public class SearchArticleActivity_ViewBinding implements Unbinder {
    private SearchArticleActivity target;

    private View tvBackView;

    @UiThread
    public SearchArticleActivity_ViewBinding(SearchArticleActivity target) {
        // The window's decor view is the source, so lookups search the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchArticleActivity_ViewBinding(final SearchArticleActivity target, View source) {
        this.target = target;

        // These lookups are required, so a missing view or one of another type fails here instead
        // of leaving a null field.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.dataRecycler = Utils.findRequiredViewAsType(source, R.id.data_recycler, "field 'dataRecycler'", RecyclerView.class);
        target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pullToRefresh'", PtrClassicFrameLayout.class);

        View view;
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        // Kept so unbind can detach the listener later.
        tvBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchArticleActivity target = this.target;
        // A second unbind call lands here, because the first set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.dataRecycler = null;
        target.pullToRefresh = null;

        // The listener holds target, so removing it lets the activity be released.
        tvBackView.setOnClickListener(null);
        tvBackView = null;
    }
}
