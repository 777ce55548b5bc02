/*
 * Wires ArticleActivity to its layout. The constructor looks up each required view by id, casts it
 * into the activity's fields, and attaches a debounced click listener on the back button that
 * calls onViewClicked. unbind reverses this by clearing the fields and the listener, and it may be
 * called only once. The one-argument constructor binds against the window's decor view, so the
 * content view must already be set.
 */
package com.calladex.motherbook.ui.discover.article.view;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.calladex.motherbook.R;

public class ArticleActivity_ViewBinding implements Unbinder {
    private ArticleActivity target;

    /**
     * Kept so that unbind can detach the back-button listener.
     */
    private View view2131297407;

    @UiThread
    public ArticleActivity_ViewBinding(ArticleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ArticleActivity_ViewBinding(final ArticleActivity target, View source) {
        this.target = target;

        View view;
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", XTabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        // The message names the method, so a missing title_back view is reported against
        // onViewClicked rather than a field.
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
        ArticleActivity target = this.target;
        // target is nulled by the first unbind, so a second call fails here instead of clearing
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleName = null;
        target.tvSearch = null;
        target.tabLayout = null;
        target.viewpager = null;
        target.line = null;
        target.llContent = null;

        view2131297407.setOnClickListener(null);
        view2131297407 = null;
    }
}
