/*
 * Lets the user enter a height, weight and date for the child passed in the "babyInfo" extra, and
 * saves the record through AddHeightPresenter. init can prefill the form from extras, and listener
 * sets up the input rules and the submit handler. Tapping the date row opens a day picker bounded
 * by the birthday and today. Submit validates the fields, builds a string map and calls the
 * presenter. addSuccess then confirms with a toast, posts a "refresh_height" event and closes the
 * screen.
 */
package com.calladex.motherbook.ui.discover.height.add.view;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.swipebacklayout.BGAKeyboardUtil;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.dl.common.bean.MsgEvent;
import com.dl.common.manager.ClickManager;
import com.dl.common.manager.EditTextManager;
import com.dl.common.utils.TimeUtil;
import com.dl.common.utils.ToastUtil;
import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpActivity;
import com.calladex.motherbook.ui.book.bean.StageBean;
import com.calladex.motherbook.ui.discover.height.add.contract.IAddHeightContract;
import com.calladex.motherbook.ui.discover.height.add.presenter.AddHeightPresenter;
import com.calladex.motherbook.util.UserInfoUtils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AddHeightActivity extends BaseMvpActivity<IAddHeightContract.View, IAddHeightContract.Presenter> implements IAddHeightContract.View {


    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.et_height)
    EditText etHeight;
    @BindView(R.id.et_weight)
    EditText etWeight;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Supplies the child id, sex and birthday; both submit and the date picker read it, so the
     * extra must be present.
     */
    private StageBean babyInfo;

    @Override
    public void init(Bundle savedInstanceState) {
        titleName.setText("添加身高体重");
        babyInfo = (StageBean) getIntent().getSerializableExtra("babyInfo");
        // A nonzero "type" opens the form with an existing record's height, weight and date; the
        // default 0 leaves the form blank.
        if (getIntent().getIntExtra("type", 0) != 0) {
            etHeight.setText(getIntent().getStringExtra("height"));
            etWeight.setText(getIntent().getStringExtra("weight"));
            // Only the first ten characters are kept, so a value in the form yyyy-MM-dd HH:mm:ss
            // is shown as yyyy-MM-dd.
            tvDate.setText(getIntent().getStringExtra("date").substring(0, 10));
        }
        listener();
    }


    private void listener() {
        EditTextManager.setMoneyEditText(etHeight, 1);
        EditTextManager.setMoneyEditText(etWeight, 1);
        // The checks run in order and stop at the first failure with a warning toast, so each tap
        // reports only one problem.
        ClickManager.getInstance().singleClick(tvSubmit, () -> {
            String height = etHeight.getText().toString();
            String weight = etWeight.getText().toString();
            String date = tvDate.getText().toString();
            if (TextUtils.isEmpty(height)) {
                ToastUtil.warn("身高不能为空");
                return;
            }
            if (TextUtils.isEmpty(weight)) {
                ToastUtil.warn("体重不能为空");
                return;
            }
            if (TextUtils.isEmpty(date)) {
                ToastUtil.warn("日期不能为空");
                return;
            }
            // Parsing comes after the empty checks, so an empty field never reaches parseDouble.
            double h = Double.parseDouble(height);
            double w = Double.parseDouble(weight);
            // Height must lie between 40 and 200 inclusive, taken as centimetres: 39.9 is refused,
            // 40 and 200 pass, and 200.1 is refused. Weight must be at least 2.
            if (h < 40) {
                ToastUtil.warn("身高不能低于40厘米");
                return;
            }
            if (h > 200) {
                ToastUtil.warn("身高不能超过2米");
                return;
            }
            if (w < 2) {
                ToastUtil.warn("体重不能低于2千克");
                return;
            }

            // Height and weight are sent as the strings typed, not as the parsed numbers, so each
            // value is posted exactly as entered.
            Map<String, String> map = new HashMap<>();
            map.put("childId", babyInfo.getId());
            map.put("userId", UserInfoUtils.getUid(mActivity));
            map.put("height", height);
            map.put("bodyWeight", weight);
            map.put("sex", babyInfo.getBabaysex());
            // The picker writes yyyy.MM.dd, while a prefilled date already uses dashes; replacing
            // the dots gives yyyy-MM-dd in both cases.
            map.put("recordDate", date.replace(".", "-"));
            mPresenter.addHeight(map);
        });
    }

    /**
     * Builds and shows a new picker on each call. It offers year, month and day only, ranges from
     * the birthday to the current moment with today preselected, and writes the chosen day into
     * textView as yyyy.MM.dd.
     */
    private void initDatePicker(String title, TextView textView) {
        //时间选择器
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // The birthday string must match yyyy-MM-dd HH:mm:ss for the lower bound to be set from
        // it.
        startDate.setTime(TimeUtil.timeToDate(babyInfo.getBabybirthday(), "yyyy-MM-dd HH:mm:ss"));

        // Six labels are given below, but setType enables only the year, month and day columns, so
        // the hour, minute and second labels are not shown.
        TimePickerView pvTime = new TimePickerBuilder(mActivity, (date, v) -> {
            //选中事件回调
            textView.setText(TimeUtil.timeFormat(date, "yyyy.MM.dd"));
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确定按钮文字
                .setContentTextSize(18)//滚轮文字大小
                .setTitleSize(18)//标题文字大小
                .setTitleText(title)//标题文字
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setTitleColor(ContextCompat.getColor(mActivity, R.color.white))//标题文字颜色
                .setSubmitColor(ContextCompat.getColor(mActivity, R.color.white))//确定按钮文字颜色
                .setCancelColor(ContextCompat.getColor(mActivity, R.color.white))//取消按钮文字颜色
                .setTitleBgColor(ContextCompat.getColor(mActivity, R.color.appMainColor))//标题背景颜色
                .setBgColor(ContextCompat.getColor(mActivity, R.color.white))//滚轮背景颜色
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setDate(endDate)//默认选中项
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否弹出对话框样式
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .build();

        pvTime.show();
    }

    @Override
    public IAddHeightContract.Presenter createPresenter() {
        return new AddHeightPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.discover_add_height_activity;
    }

    @Override
    public IAddHeightContract.View createView() {
        return this;
    }


    /**
     * Both ids are handled here. For the date row, the keyboard opened by the number fields is
     * closed first so it does not cover the picker.
     */
    @OnClick({R.id.title_back, R.id.ll_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                mSwipeBackHelper.backward();
                break;
            case R.id.ll_date:
                BGAKeyboardUtil.closeKeyboard(mActivity);
                initDatePicker("选择日期", tvDate);
                break;
        }
    }

    @Override
    public void addSuccess() {
        ToastUtil.success("添加成功");
        // Sticky, as the lists below are stopped now: they take it when they start again.
        EventBus.getDefault().postSticky(new MsgEvent("refresh_height"));
        mSwipeBackHelper.backward();
    }
}
