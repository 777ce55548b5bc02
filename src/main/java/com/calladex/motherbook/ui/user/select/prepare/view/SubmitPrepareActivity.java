/*
 * Collects the last period date and the cycle length, then chains three requests before moving on
 * to the main screen. On submit with no book id, addBook runs first, and its success stores the
 * new id and calls addStage; with an id, addStage runs at once. addStageSuccess sends the user
 * update and keeps its fields in userFields, which updateSuccess writes to the local user before
 * forwarding to MainActivity. bookId and userFields are the state carried between these callbacks.
 */
package com.calladex.motherbook.ui.user.select.prepare.view;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.dl.common.utils.TimeUtil;
import com.dl.common.utils.ToastUtil;
import com.calladex.motherbook.MyApp;
import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpActivity;
import com.calladex.motherbook.ui.main.view.MainActivity;
import com.calladex.motherbook.ui.user.select.prepare.contract.ISubmitPrepareContract;
import com.calladex.motherbook.ui.user.select.prepare.presenter.SubmitPreparePresenter;
import com.calladex.motherbook.util.UserInfoUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class SubmitPrepareActivity extends BaseMvpActivity<ISubmitPrepareContract.View, ISubmitPrepareContract.Presenter>
        implements ISubmitPrepareContract.View {
    /**
     * Set by the view binding class, so these are null before binding and after unbind.
     */
    TextView titleName;
    TextView tvDate;
    TextView tvCycle;
    private OptionsPickerView pickerView;
    /**
     * Cycle choices shown by the options picker; filled in initData.
     */
    private ArrayList<String> items = new ArrayList<>();
    /**
     * Book id from the intent, or the one addBook returns; empty or null means a book must be
     * created first.
     */
    private String bookId;
    /**
     * The fields of the user update, stored on the local user once the server has them.
     */
    private Map<String, String> userFields;

    @Override
    public ISubmitPrepareContract.Presenter createPresenter() {
        return new SubmitPreparePresenter();
    }

    @Override
    public ISubmitPrepareContract.View createView() {
        return this;
    }

    @Override
    public int getContentViewId() {
        return R.layout.info_submit_prepare;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        titleName.setText("孕前篇");
        // A missing extra gives null, which the submit branch treats like an empty id.
        bookId = getIntent().getStringExtra("book_id");
        initData();
    }

    private void initData() {
        items.clear();
        // Builds 13 entries, "2" through "14", so picker index 0 shows 2 and index 12 shows 14.
        for (int i = 2; i < 15; i++) {
            items.add(i + "");
        }
    }

    /**
     * Builds a new picker on each call, replacing the field.
     */
    private void showPicker(TextView mTextView) {
        // options1 is the index into items, so the chosen text is the cycle length itself.
        pickerView = new OptionsPickerBuilder(mActivity, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            mTextView.setText(items.get(options1));
        }).setContentTextSize(18)
                .setTitleSize(18)
                .setTitleText("选择经期周期")
                .setTitleColor(ContextCompat.getColor(mActivity, R.color.white))
                .setSubmitColor(ContextCompat.getColor(mActivity, R.color.white))
                .setCancelColor(ContextCompat.getColor(mActivity, R.color.white))
                .setTitleBgColor(ContextCompat.getColor(mActivity, R.color.appMainColor))
                .setCyclic(false, false, false)
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        pickerView.setPicker(items);
        pickerView.show();
    }

    /**
     * Each bound view routes here; ids not listed are ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                mSwipeBackHelper.backward();
                break;
            case R.id.ll_date:
                initDatePicker("选择经期日期",tvDate);
                break;
            case R.id.ll_cycle:
                showPicker(tvCycle);
                break;
            case R.id.tv_submit:
                String date = tvDate.getText().toString();
                String cycle = tvCycle.getText().toString();
                // Both fields must hold text before any request; a missing one only warns and
                // stops here.
                if (TextUtils.isEmpty(date)){
                    ToastUtil.warn("请选择上次经期日期");
                    return;
                }
                if (TextUtils.isEmpty(cycle)){
                    ToastUtil.warn("请选择经期周期");
                    return;
                }
                // No book yet: create it first, and addBookSuccess continues with addStage.
                if (TextUtils.isEmpty(bookId)){
                    mPresenter.addBook(UserInfoUtils.getUid(mActivity),"", MyApp.getInstance().getCity());
                }else {
                    addStage();
                }
                break;
        }
    }

    private void addStage() {
        Map<String, String> params = new HashMap<>();
        params.put("manualid",bookId);
        params.put("basemanualstatus","1");
        params.put("iscompletion","1");
        params.put("periodcounts",tvCycle.getText().toString());
        // The date shown as yyyy.MM.dd is reformatted to yyyy-MM-dd HH:mm:ss for the request,
        // while the cycle goes as its shown text.
        params.put("perioddate", TimeUtil.timeFormat(tvDate.getText().toString(), "yyyy.MM.dd", "yyyy-MM-dd HH:mm:ss"));
        mPresenter.addStage(params);
    }


    private void initDatePicker(String title,TextView tvContent) {
        Calendar selectedDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // The selectable range runs from one year before now up to now, the picker opens on today,
        // and only year, month and day wheels are shown.
        startDate.add(Calendar.YEAR, -1);
        TimePickerView pickerView = new TimePickerBuilder(mActivity, (date, v) -> {
            // Writes the yyyy.MM.dd form that addStage later parses back.
            tvContent.setText(TimeUtil.timeFormat(date, "yyyy.MM.dd"));
        }).setType(new boolean[]{true, true, true, false, false, false})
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
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false)
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        pickerView.show();
    }

    @Override
    public void addBookSuccess(String bookId) {
        // Must be stored before addStage, which reads bookId into manualid.
        this.bookId = bookId;
        addStage();
    }

    @Override
    public void addStageSuccess(String data) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", UserInfoUtils.getUid(mActivity));
        params.put("basemanualid", bookId);
        params.put("baseManualStatus", "1");
        // data is the id from the stage request.
        params.put("basemanualstatusId", data);
        params.put("periodCounts", tvCycle.getText().toString());
        // Kept so updateSuccess can write the same fields locally once the server accepts them.
        userFields = params;
        mPresenter.updateUser(params);
    }

    @Override
    public void updateSuccess() {
        // The stored user takes the new book and stage as well, for the home tab to open on them.
        UserInfoUtils.update(mActivity, userFields);
        // Keeps the chosen stage, as SelectStageActivity does after a switch.
        MyApp.getInstance().setStatus(1);
        // Opens the main screen and closes this one.
        mSwipeBackHelper.forwardAndFinish(MainActivity.class);
    }
}
