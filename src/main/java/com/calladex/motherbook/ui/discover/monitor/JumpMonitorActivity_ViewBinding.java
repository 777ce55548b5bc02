/*
 * Connects JumpMonitorActivity's back, open and download views to its onViewClicked method, and
 * removes those links on unbind. Each view is looked up from the given root, by default the
 * window's decor view. It gets a debouncing listener that passes the clicked view on, so the
 * activity can switch on its id. The view is kept in a field so unbind can detach the listener
 * later.
 */
package com.calladex.motherbook.ui.discover.monitor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calladex.motherbook.R;

public class JumpMonitorActivity_ViewBinding implements Unbinder {

    private JumpMonitorActivity target;

    private View ivBackView;
    private View ivOpenView;
    private View ivDownloadView;

    @UiThread
    public JumpMonitorActivity_ViewBinding(JumpMonitorActivity target) {
        // Searches the whole window, so the activity's content view must already be set when this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JumpMonitorActivity_ViewBinding(final JumpMonitorActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, naming the bound method in
        // the message.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        // DebouncingOnClickListener ignores further taps until its posted reset runs on the main
        // thread, so a quick double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_open, "method 'onViewClicked'");
        ivOpenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_download, "method 'onViewClicked'");
        ivDownloadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws, so the bindings can be cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing each listener drops the anonymous class, and with it its reference to the
        // activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivOpenView.setOnClickListener(null);
        ivOpenView = null;
        ivDownloadView.setOnClickListener(null);
        ivDownloadView = null;
    }
}
