/*
 * Lets the user pick an expected birth date and saves it through a chain of requests. With no book
 * id from the intent, addBook creates a book and addBookSuccess stores its id and calls addStage.
 * addStage sends the stage for that book, addStageSuccess builds the user update, and
 * updateSuccess writes those fields to the local user before moving to MainActivity. With a book
 * id already given, submit starts at addStage. The date lives only in tvDate as yyyy.MM.dd text
 * and is reformatted for every request.
 */
package com.calladex.motherbook.ui.user.select.date.view;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.dl.common.utils.TimeUtil;
import com.dl.common.utils.ToastUtil;
import com.calladex.motherbook.MyApp;
import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpActivity;
import com.calladex.motherbook.ui.main.view.MainActivity;
import com.calladex.motherbook.ui.user.select.date.contract.ISelectDateContract;
import com.calladex.motherbook.ui.user.select.date.presenter.SelectDatePresenter;
import com.calladex.motherbook.util.UserInfoUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 完善预产期信息
 */
public class SelectDateActivity extends BaseMvpActivity<ISelectDateContract.View, ISelectDateContract.Presenter> implements ISelectDateContract.View {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    /**
     * Null until the intent supplies it or addBookSuccess sets it; submit uses its emptiness to
     * decide whether a book must be created first.
     */
    private String bookId;
    /**
     * The fields of the user update, stored on the local user once the server has them.
     */
    private Map<String, String> userFields;

    @Override
    public void init(Bundle savedInstanceState) {
        titleName.setText("孕产篇");
        // A missing extra leaves bookId null, which TextUtils.isEmpty treats the same as empty.
        bookId = getIntent().getStringExtra("book_id");
    }

    @Override
    public ISelectDateContract.Presenter createPresenter() {
        return new SelectDatePresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.info_select_date;
    }

    @OnClick({R.id.ll_date, R.id.title_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                mSwipeBackHelper.backward();
                break;
            case R.id.ll_date:
                initDatePicker("设置预产期",tvDate);
                break;
            case R.id.tv_submit:
                // The picker writes the date here; empty text means nothing has been chosen yet,
                // so submit stops with a warning.
                String dateStr = tvDate.getText().toString();
                if (TextUtils.isEmpty(dateStr)) {
                    ToastUtil.warn("请选择预产期");
                    return;
                }
                if (TextUtils.isEmpty(bookId)) {
                    // Sends the uid, the date converted from yyyy.MM.dd to yyyy-MM-dd HH:mm:ss,
                    // and the app's current city to create a book; the chain goes on in
                    // addBookSuccess.
                    mPresenter.addBook(UserInfoUtils.getUid(mActivity), TimeUtil.timeFormat(dateStr,"yyyy.MM.dd", "yyyy-MM-dd HH:mm:ss"),MyApp.getInstance().getCity());
                }else {
                    addStage();
                }
                break;
        }
    }
    /**
     * Only reached with bookId set, from the intent or from addBookSuccess, because it is sent as
     * manualid.
     */
    private void addStage(){
        Map<String, String> params = new HashMap<>();
        params.put("manualid", bookId);
        params.put("basemanualstatus", "2");
        params.put("iscompletion", "1");
        // Reads tvDate again instead of a stored value, so the sent date is whatever is shown at
        // this moment, in the same format as the addBook request.
        params.put("expectedbirthdate", TimeUtil.timeFormat(tvDate.getText().toString(),"yyyy.MM.dd", "yyyy-MM-dd HH:mm:ss"));
        mPresenter.addStage(params);
    }

    private void initDatePicker(String title,TextView textView) {
        // maxDate is tomorrow and minDate is nine months from now; they go to setRangDate in that
        // order, so the selectable range runs from tomorrow to nine months ahead.
        Calendar maxDate = Calendar.getInstance();
        maxDate.add(Calendar.DATE, 1);
        Calendar minDate = Calendar.getInstance();
        minDate.add(Calendar.MONTH, 9);

        Calendar selectDate = Calendar.getInstance();
        // A previous choice is parsed back with the pattern the picker writes, so reopening starts
        // on it; if parsing fails, the stack trace is printed and selectDate stays at the current
        // time.
        if (!TextUtils.isEmpty(textView.getText().toString())) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
            try {
                Date c = sdf.parse(textView.getText().toString());
                selectDate.setTime(c);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            // With no choice yet, the picker opens on tomorrow, the first day of the range.
            selectDate.add(Calendar.DATE, 1);
        }
        TimePickerView builder = new TimePickerBuilder(mActivity, (date, v) -> {
            // Writes the date back as yyyy.MM.dd, the pattern the parse above and every request
            // conversion expect.
            String timeStr = TimeUtil.timeFormat(date,"yyyy.MM.dd");
            textView.setText(timeStr);
        })
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(18)
                .setTitleSize(18)
                .setTitleText(title)
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setTitleColor(ContextCompat.getColor(mActivity,R.color.white))
                .setSubmitColor(ContextCompat.getColor(mActivity,R.color.white))
                .setCancelColor(ContextCompat.getColor(mActivity,R.color.white))
                .setTitleBgColor(ContextCompat.getColor(mActivity,R.color.appMainColor))
                .setBgColor(ContextCompat.getColor(mActivity,R.color.white))
                .setDate(selectDate)// 默认选中已选日期，否则为明天
                .setRangDate(maxDate, minDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false)
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        // With isDialog(false) and setDecorView, the picker is shown inside the activity's content
        // view.
        builder.show();

    }

    @Override
    public void addBookSuccess(String bookId) {
        // Kept so that addStage and addStageSuccess both use the new book's id.
        this.bookId = bookId;
        addStage();
    }

    @Override
    public void addStageSuccess(String stageId) {
        // These keys differ from addStage's; the map is also kept in userFields, so updateSuccess
        // stores exactly what was sent in the update.
        Map<String, String> params = new HashMap<>();
        params.put("userId", UserInfoUtils.getUid(mActivity));
        params.put("basemanualid", bookId);
        params.put("baseManualStatus", "2");
        params.put("basemanualstatusId", stageId);
        params.put("edcTime", TimeUtil.timeFormat(tvDate.getText().toString(),"yyyy.MM.dd","yyyy-MM-dd HH:mm:ss"));
        userFields = params;
        mPresenter.updateUser(params);
    }

    @Override
    public void updateSuccess() {
        // Opens MainActivity and closes this screen once the user record holds the new book and
        // stage. The stored user takes them as well, for the home tab to open on them, and the
        // chosen stage is kept as SelectStageActivity keeps it after a switch.
        UserInfoUtils.update(mActivity, userFields);
        MyApp.getInstance().setStatus(2);
        mSwipeBackHelper.forwardAndFinish(MainActivity.class);
    }

    @Override
    public ISelectDateContract.View createView() {
        // The activity itself is the view the presenter calls back.
        return this;
    }
}
