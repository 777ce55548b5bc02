/*
 * Due date screen with two day pickers. Picking the last period's first day shows that day and
 * asks the presenter to compute a due date, which getCalcEdcSuc writes into the due date field;
 * the second picker sets that field directly. Submit turns the shown due date into a server
 * timestamp and starts a chain: updateUser, then updateSuccess reloads the user, then saveUser
 * stores it, marks the change and leaves. onStop reads the change flag, so the refresh event goes
 * out only after a save has finished.
 */
package com.calladex.motherbook.ui.home.view;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.dl.common.bean.MsgEvent;
import com.dl.common.manager.ClickManager;
import com.dl.common.utils.TimeUtil;
import com.dl.common.utils.ToastUtil;
import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpActivity;
import com.calladex.motherbook.ui.home.contract.IExpectedDateContract;
import com.calladex.motherbook.ui.home.presenter.ExpectedDatePresenter;
import com.calladex.motherbook.ui.user.bean.UserBean;
import com.calladex.motherbook.util.UserInfoUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * 预产期: the due date is picked, or computed from the first day of the last period, and saved on
 * the user; the stored user is then reloaded and, as the screen leaves, "RefreshEdcInfo" tells the
 * home and personal screens. Dates are shown as "yyyy.MM.dd".
 */
public class ExpectedDateActivity extends BaseMvpActivity<IExpectedDateContract.View, IExpectedDateContract.Presenter> implements IExpectedDateContract.View {

    private TextView tvPeriod;
    private TextView tvEdc;
    /**
     * Set only in saveUser, once the server has accepted the date and the stored user is replaced;
     * it stays false if the user just backs out.
     */
    private boolean isChange;

    @Override
    public int getContentViewId() {
        return R.layout.home_expected_date_activity;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.title_name)).setText("预产期");
        findViewById(R.id.title_back).setOnClickListener(v -> mSwipeBackHelper.backward());
        tvPeriod = findViewById(R.id.tv_period);
        tvEdc = findViewById(R.id.tv_edc);
        // Fills the field from the user's stored date when the screen opens.
        tvEdc.setText(TimeUtil.timeFormat(UserInfoUtils.getDate(mActivity), "yyyy-MM-dd HH:mm:ss"));
        // the last period lies within the last ten months, the due date within the next nine
        ClickManager.getInstance().singleClick(findViewById(R.id.ll_period), () -> showPicker("末次月经", -10, 0, (date, v) -> {
            tvPeriod.setText(TimeUtil.timeFormat(date, "yyyy.MM.dd"));
            // The server computes the due date from this day text, and its reply arrives in
            // getCalcEdcSuc.
            mPresenter.getCalcEdc(TimeUtil.timeFormat(date, "yyyy-MM-dd"));
        }));
        ClickManager.getInstance().singleClick(findViewById(R.id.ll_edc), () -> showPicker("设置预产期", 0, 9,
                (date, v) -> tvEdc.setText(TimeUtil.timeFormat(date, "yyyy.MM.dd"))));
        ClickManager.getInstance().singleClick(findViewById(R.id.tv_submit), () -> {
            // Stops an empty field from reaching the server with no date.
            if (TextUtils.isEmpty(tvEdc.getText())) {
                ToastUtil.warn("请选择预产期");
                return;
            }
            Map<String, String> map = new HashMap<>();
            map.put("userId", UserInfoUtils.getUid(mActivity));
            // Parses the shown text with the dotted pattern and formats it as a full timestamp, so
            // the field must hold a dotted date when submitted.
            map.put("edcTime", TimeUtil.timeFormat(tvEdc.getText().toString(), "yyyy.MM.dd", "yyyy-MM-dd HH:mm:ss"));
            mPresenter.updateUser(map);
        });
    }

    /**
     * A day picker over the months from fromMonth to toMonth, counted from today.
     */
    private void showPicker(String title, int fromMonth, int toMonth, OnTimeSelectListener listener) {
        Calendar start = Calendar.getInstance();
        // Offsets are counted in months from now, so a negative fromMonth moves the start back.
        start.add(Calendar.MONTH, fromMonth);
        Calendar end = Calendar.getInstance();
        end.add(Calendar.MONTH, toMonth);
        // The type flags show year, month and day and hide the time columns; the decor view
        // attaches the picker to this activity's content view.
        new TimePickerBuilder(mActivity, listener)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleText(title)
                .setTitleColor(ContextCompat.getColor(mActivity, R.color.white))
                .setSubmitColor(ContextCompat.getColor(mActivity, R.color.white))
                .setCancelColor(ContextCompat.getColor(mActivity, R.color.white))
                .setTitleBgColor(ContextCompat.getColor(mActivity, R.color.appMainColor))
                .setBgColor(ContextCompat.getColor(mActivity, R.color.white))
                .setRangDate(start, end)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .build()
                .show();
    }

    @Override
    public void getCalcEdcSuc(String edc) {
        // Reformats the server's due date string before showing it.
        tvEdc.setText(TimeUtil.timeFormat(edc, "yyyy-MM-dd"));
    }

    @Override
    public void updateSuccess() {
        // Reloads the user after a successful update so the locally stored copy carries the new
        // due date.
        mPresenter.getUser(UserInfoUtils.getUid(mActivity));
    }

    @Override
    public void saveUser(UserBean user) {
        UserInfoUtils.setUserInfo(mActivity, user);
        isChange = true;
        ToastUtil.success(getString(R.string.change_success));
        // Leaving triggers onStop, where isChange decides whether the refresh event is sent.
        mSwipeBackHelper.backward();
    }

    /**
     * Posted once this screen is leaving, when the screen below has started again and listens.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (isChange) {
            EventBus.getDefault().post(new MsgEvent("RefreshEdcInfo"));
        }
    }

    @Override
    public IExpectedDateContract.Presenter createPresenter() {
        return new ExpectedDatePresenter();
    }

    @Override
    public IExpectedDateContract.View createView() {
        return this;
    }
}
