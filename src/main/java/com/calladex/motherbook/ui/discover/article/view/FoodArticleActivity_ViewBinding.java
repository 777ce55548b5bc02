/*
 * Binds FoodArticleActivity's title, tab layout and pager fields from the layout by id, and routes
 * debounced clicks on the back button to onViewClicked. unbind clears those fields, detaches the
 * listener and throws if it is called a second time.
 */
package com.calladex.motherbook.ui.discover.article.view;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.calladex.motherbook.R;

public class FoodArticleActivity_ViewBinding implements Unbinder {
    private FoodArticleActivity target;

    /**
     * Held only so that unbind can remove the back-button listener.
     */
    private View view2131297407;

    @UiThread
    public FoodArticleActivity_ViewBinding(FoodArticleActivity target) {
        // Binds against the decor view, so the activity's content must already be set when this is
        // called.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FoodArticleActivity_ViewBinding(final FoodArticleActivity target, View source) {
        this.target = target;

        View view;
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", XTabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
        view2131297407 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        FoodArticleActivity target = this.target;
        // Nulling target right after this check is what marks the binding as cleared for any later
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleName = null;
        target.tabLayout = null;
        target.viewpager = null;

        view2131297407.setOnClickListener(null);
        view2131297407 = null;
    }
}
