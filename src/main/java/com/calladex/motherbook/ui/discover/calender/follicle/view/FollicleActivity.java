/*
 * A form for recording a follicle check. Rows for the date, the time and the left and right
 * follicle size each open a picker that writes the choice back into that row's TextView. onCreate
 * binds the layout fields with ButterKnife. init sets the title, fills the 0-50 option list and
 * hooks up the row clicks. Each click handler builds a fresh picker, and the chosen values are
 * held only as text in those views. The presenter's contract declares no calls.
 */
package com.calladex.motherbook.ui.discover.calender.follicle.view;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.swipebacklayout.BGAKeyboardUtil;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.dl.common.manager.ClickManager;
import com.dl.common.utils.TimeUtil;
import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpActivity;
import com.calladex.motherbook.ui.discover.calender.follicle.contract.IFollicleContract;
import com.calladex.motherbook.ui.discover.calender.follicle.presenter.FolliclePresenter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 卵泡监测
 */
public class FollicleActivity extends BaseMvpActivity<IFollicleContract.View, IFollicleContract.Presenter> implements IFollicleContract.View {
    /**
     * These view fields are filled by ButterKnife.bind in onCreate through
     * FollicleActivity_ViewBinding and set back to null when that binding unbinds.
     */
    TextView titleName;
    TextView tvDate;
    LinearLayout llDate;
    EditText etCountLeft;
    TextView tvCountLeft;
    LinearLayout llLeft;
    EditText etCountRight;
    TextView tvCountRight;
    LinearLayout llRight;
    TextView tvTime;
    LinearLayout llTime;
    TextView tvSubmit;
    /**
     * Holds the option strings "0" to "50", shared by all three wheels of the size picker.
     * initData fills it inside init.
     */
    private List<String> countData;


    @Override
    public int getContentViewId() {
        return R.layout.discover_calender_follicle_activity;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        titleName.setText("卵泡监测");
        initData();
        listener();
    }

    private void initData() {
        countData = new ArrayList<>();
        // The loop bound is inclusive, which gives 51 entries, so a wheel index always equals the
        // number it shows.
        for (int i = 0; i <= 50; i++) {
            countData.add(i + "");
        }
    }

    private void listener() {
        // Each row click first closes the soft keyboard, which the count EditTexts may have
        // opened. It then opens a picker tied to that row's TextView.
        ClickManager.getInstance().singleClick(llDate, () -> {
            BGAKeyboardUtil.closeKeyboard(mActivity);
            initDatePicker("选择检查日期", tvDate);
        });
        ClickManager.getInstance().singleClick(llTime, () -> {
            BGAKeyboardUtil.closeKeyboard(mActivity);
            initTimePicker("选择检查时间", tvTime);
        });
        ClickManager.getInstance().singleClick(llLeft, () -> {
            BGAKeyboardUtil.closeKeyboard(mActivity);
            initLeft("左侧卵泡数量", tvCountLeft);
        });
        // The right-hand row reuses initLeft; only the title and the target TextView differ.
        ClickManager.getInstance().singleClick(llRight, () -> {
            BGAKeyboardUtil.closeKeyboard(mActivity);
            initLeft("右侧卵泡数量", tvCountRight);
        });
    }


    /**
     * Builds a new three-wheel options picker on each call. The three selected indices look up
     * countData and are joined with '*' plus "mm", so indices 12, 8 and 0 give "12*8*0mm". The
     * labels "*", "*" and "" sit centred between the wheels, and the picker attaches to the
     * activity's content view.
     */
    private void initLeft(String title, TextView textView) {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String size = countData.get(options1) + "*" + countData.get(option2) + "*" + countData.get(options3);
                textView.setText(size + "mm");
            }

        }).setTitleText(title)
                .setOutSideCancelable(true)
                .setTitleColor(ContextCompat.getColor(mActivity, R.color.white))
                .setSubmitColor(ContextCompat.getColor(mActivity, R.color.white))
                .setCancelColor(ContextCompat.getColor(mActivity, R.color.white))
                .setTitleBgColor(ContextCompat.getColor(mActivity, R.color.appMainColor))
                .setBgColor(ContextCompat.getColor(mActivity, R.color.white))
                .setLabels("*", "*", "")
                .isCenterLabel(true)
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        // All three wheels use the same list, so each one independently ranges from 0 to 50.
        pvOptions.setNPicker(countData, countData, countData);
        pvOptions.show();
    }

    /**
     * Shows only the year, month and day wheels, and the picked date is displayed as yyyy.MM.dd.
     */
    private void initDatePicker(String title, TextView tv) {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months count from 0, so the range begins at the first day of 1900. endDate
        // keeps the time at which the picker is built, so later dates cannot be picked, and that
        // same time is the default selection.
        startDate.set(1900, 0, 1);
        //时间选择器
        TimePickerView pvTime = new TimePickerBuilder(mActivity, (date, v) -> {
            tv.setText(TimeUtil.timeFormat(date, "yyyy.MM.dd"));
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(18)
                .setTitleSize(18)
                .setTitleText(title)
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setTitleColor(ContextCompat.getColor(mActivity, R.color.white))
                .setSubmitColor(ContextCompat.getColor(mActivity, R.color.white))
                .setCancelColor(ContextCompat.getColor(mActivity, R.color.white))
                .setTitleBgColor(ContextCompat.getColor(mActivity, R.color.appMainColor))
                .setBgColor(ContextCompat.getColor(mActivity, R.color.white))
                .setRangDate(startDate, endDate)
                .setDate(endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false)
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        pvTime.show();
    }

    /**
     * Shows only the hour and minute wheels, with no range limit, and the picked time is displayed
     * as HH:mm. The six labels line up with the six type flags, of which only the fourth and fifth
     * are on.
     */
    private void initTimePicker(String title, TextView tv) {
        //时间选择器
        TimePickerView pvTime = new TimePickerBuilder(mActivity, (date, v) -> {
            tv.setText(TimeUtil.timeFormat(date, "HH:mm"));
        })
                .setType(new boolean[]{false, false, false, true, true, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(18)
                .setTitleSize(18)
                .setTitleText(title)
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setTitleColor(ContextCompat.getColor(mActivity, R.color.white))
                .setSubmitColor(ContextCompat.getColor(mActivity, R.color.white))
                .setCancelColor(ContextCompat.getColor(mActivity, R.color.white))
                .setTitleBgColor(ContextCompat.getColor(mActivity, R.color.appMainColor))
                .setBgColor(ContextCompat.getColor(mActivity, R.color.white))
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false)
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        pvTime.show();
    }

    /**
     * Hands this activity to BaseMvpActivity as the contract's view.
     */
    @Override
    public IFollicleContract.View createView() {
        return this;
    }

    @Override
    public IFollicleContract.Presenter createPresenter() {
        return new FolliclePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first, then ButterKnife.bind fills the view fields and attaches the
        // back-button listener through FollicleActivity_ViewBinding.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The binding calls this for the back button, and it delegates to mSwipeBackHelper from the
     * base activity.
     */
    public void onViewClicked() {
        mSwipeBackHelper.backward();
    }
}
