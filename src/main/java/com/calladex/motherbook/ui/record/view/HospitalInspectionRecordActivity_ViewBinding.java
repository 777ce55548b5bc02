/*
 * Fills HospitalInspectionRecordActivity's title, row and title bar fields from the layout and
 * routes taps on title_back to onViewClicked, and unbind undoes both. The one-argument constructor
 * searches the window's decor view, while the two-argument one accepts any root. Each lookup
 * throws if its id is missing or the view has the wrong type, so the layout must contain all six
 * ids. The three row fields found here are the ones the activity's initListener later attaches to.
 */
package com.calladex.motherbook.ui.record.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calladex.motherbook.R;

public class HospitalInspectionRecordActivity_ViewBinding implements Unbinder {
    private HospitalInspectionRecordActivity target;

    /**
     * Kept so unbind can remove the listener from the same view it was set on.
     */
    private View titleBackView;

    public HospitalInspectionRecordActivity_ViewBinding(HospitalInspectionRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HospitalInspectionRecordActivity_ViewBinding(final HospitalInspectionRecordActivity target, View source) {
        this.target = target;

        View view;
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        target.llRecordPregnancy = Utils.findRequiredViewAsType(source, R.id.ll_record_pregnancy, "field 'llRecordPregnancy'", LinearLayout.class);
        target.llRecordChildbirth = Utils.findRequiredViewAsType(source, R.id.ll_record_childbirth, "field 'llRecordChildbirth'", LinearLayout.class);
        target.llRecordPostpartum = Utils.findRequiredViewAsType(source, R.id.ll_record_postpartum, "field 'llRecordPostpartum'", LinearLayout.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
        titleBackView = view;
        // The debouncing listener ignores rapid repeat taps, so the back step runs once per tap
        // burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        HospitalInspectionRecordActivity target = this.target;
        // A second call finds target null and throws, so unbind may run only once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleName = null;
        target.llRecordPregnancy = null;
        target.llRecordChildbirth = null;
        target.llRecordPostpartum = null;
        target.rlTitle = null;

        // Removing the listener releases the anonymous class's reference to the activity.
        titleBackView.setOnClickListener(null);
        titleBackView = null;
    }
}
