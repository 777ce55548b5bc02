/*
 * Connects a SendDiaryActivity to the views of its layout. The two-argument constructor looks up
 * each required view by id and casts it into one of the activity's fields. It also puts a
 * debounced click listener on five of these views, and each listener passes the clicked view to
 * target.onViewClicked. The views that have listeners are also kept here so that unbind() can
 * later detach them. unbind() clears every field the constructor set on the activity and may run
 * only once; a second call throws IllegalStateException.
 */
package com.calladex.motherbook.ui.discover.diary.send.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calladex.motherbook.R;

public class SendDiaryActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind() sets it to null, and that null is how a repeated unbind()
     * is detected.
     */
    private SendDiaryActivity target;

    /**
     * Views that were given a click listener. They are kept only so unbind() can remove those
     * listeners; the other bound views need no such cleanup.
     */
    private View view2131231114;
    private View view2131231067;
    private View view2131231057;
    private View view2131231065;
    private View view2131231537;

    /**
     * Uses the window's decor view as the search root, so every id must exist somewhere in the
     * activity's current window.
     */
    public SendDiaryActivity_ViewBinding(SendDiaryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if its id is missing, and each cast throws if the view has another type.
     * A layout change that drops or retypes any of these views therefore fails here, at bind time.
     * The description string is used only in that error message.
     */
    public SendDiaryActivity_ViewBinding(final SendDiaryActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.status_bar_fix, "field 'statusBarFix'");
        target.statusBarFix = view;
        view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend'");
        target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
        // tv_days is stored in a field and also made clickable. One onViewClicked(View) handles
        // all five clickable views, so it must tell them apart by the view it receives.
        view = Utils.findRequiredView(source, R.id.tv_days, "field 'tvDays' and method 'onViewClicked'");
        target.tvDays = Utils.castView(view, R.id.tv_days, "field 'tvDays'", TextView.class);
        view2131231114 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_days_info, "field 'tvDaysInfo'");
        target.tvDaysInfo = Utils.castView(view, R.id.tv_days_info, "field 'tvDaysInfo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.et_title, "field 'etTitle'");
        target.etTitle = Utils.castView(view, R.id.et_title, "field 'etTitle'", EditText.class);
        view = Utils.findRequiredView(source, R.id.et_content, "field 'etContent'");
        target.etContent = Utils.castView(view, R.id.et_content, "field 'etContent'", EditText.class);
        view = Utils.findRequiredView(source, R.id.recycler_photo, "field 'recyclerPhoto'");
        target.recyclerPhoto = Utils.castView(view, R.id.recycler_photo, "field 'recyclerPhoto'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ll_location, "field 'llLocation' and method 'onViewClicked'");
        target.llLocation = Utils.castView(view, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
        view2131231067 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_camera, "field 'llCamera' and method 'onViewClicked'");
        target.llCamera = Utils.castView(view, R.id.ll_camera, "field 'llCamera'", LinearLayout.class);
        view2131231057 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_tag, "field 'llTag' and method 'onViewClicked'");
        target.llTag = Utils.castView(view, R.id.ll_tag, "field 'llTag'", LinearLayout.class);
        view2131231065 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tag, "field 'tvTag'");
        target.tvTag = Utils.castView(view, R.id.tv_tag, "field 'tvTag'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_name, "field 'titleName'");
        target.titleName = Utils.castView(view, R.id.title_name, "field 'titleName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
        target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
        // title_back gets only a listener and no field, so the activity never holds this view
        // directly.
        view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
        view2131231537 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SendDiaryActivity target = this.target;
        // A second unbind() finds target already null and throws, so the cleanup never runs twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the check above trips on any later call.
        this.target = null;

        // Drops the activity's references to every view the constructor assigned.
        target.statusBarFix = null;
        target.tvSend = null;
        target.tvDays = null;
        target.tvDaysInfo = null;
        target.etTitle = null;
        target.etContent = null;
        target.recyclerPhoto = null;
        target.llLocation = null;
        target.llCamera = null;
        target.llTag = null;
        target.tvTag = null;
        target.titleName = null;
        target.tvAddress = null;

        // Removing each listener also drops the final target that the anonymous listener captured
        // in the constructor.
        view2131231114.setOnClickListener(null);
        view2131231114 = null;
        view2131231067.setOnClickListener(null);
        view2131231067 = null;
        view2131231057.setOnClickListener(null);
        view2131231057 = null;
        view2131231065.setOnClickListener(null);
        view2131231065 = null;
        view2131231537.setOnClickListener(null);
        view2131231537 = null;
    }
}
