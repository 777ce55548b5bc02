/*
 * Collects a baby's name, birth date, sex, height, weight and head size, checks that none is
 * empty, then saves them through a chain of requests. With no book id, it first asks the presenter
 * to create a book; addBookSuccess stores the new id and calls addStage. The stage's success
 * triggers updateUser, and updateSuccess finally updates the stored user and moves to the main
 * screen. Each step starts only from the previous step's success callback, so a failure stops the
 * chain where it happened.
 */
package com.calladex.motherbook.ui.user.select.baby.view;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.bingoogolapple.swipebacklayout.BGAKeyboardUtil;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.dl.common.manager.EditTextManager;
import com.dl.common.utils.DialogUtil;
import com.dl.common.utils.TimeUtil;
import com.dl.common.utils.ToastUtil;
import com.dl.common.widget.dialog.DialogVertical;
import com.calladex.motherbook.MyApp;
import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpActivity;
import com.calladex.motherbook.ui.main.view.MainActivity;
import com.calladex.motherbook.ui.user.select.baby.contract.ISubmitBabyContract;
import com.calladex.motherbook.ui.user.select.baby.presenter.SubmitBabyPresenter;
import com.calladex.motherbook.util.UserInfoUtils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class SubmitBabyActivity extends BaseMvpActivity<ISubmitBabyContract.View, ISubmitBabyContract.Presenter> implements ISubmitBabyContract.View {

    TextView titleName;

    EditText etName;//姓名
    TextView tvDate;//出生日期
    TextView tvSex;//性别
    EditText etHeight;//身高
    EditText etWeight;//体重
    EditText etHead;//头围

    /**
     * Empty or null means no book exists yet. It is set from the book_id extra and replaced by the
     * id that addBookSuccess receives.
     */
    private String bookId;
    /**
     * The fields of the user update, stored on the local user once the server has them.
     */
    private Map<String, String> userFields;

    @Override
    public int getContentViewId() {
        return R.layout.info_submit_baby_activity;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Any non-zero type extra selects the add-baby title; a missing extra defaults to 0 and
        // gives the children's part title.
        if(getIntent().getIntExtra("type",0)!=0){
            titleName.setText("添加宝宝");
        }else{
            titleName.setText("儿童篇");
        }
        bookId = getIntent().getStringExtra("book_id");
        EditTextManager.setInputRule(etName,6);
        EditTextManager.setMoneyEditText(etHeight,1);
        EditTextManager.setMoneyEditText(etWeight,1);
        EditTextManager.setMoneyEditText(etHead,1);
    }

    @Override
    public ISubmitBabyContract.Presenter createPresenter() {
        return new SubmitBabyPresenter();
    }

    /**
     * Dispatches the four clicks wired by the binding, telling them apart by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                mSwipeBackHelper.backward();
                break;
            case R.id.ll_date:
                // Hides the soft keyboard first, since one of the edit fields may still hold focus
                // when the picker opens.
                BGAKeyboardUtil.closeKeyboard(mActivity);
                initDatePicker("选择出生日期", tvDate);
                break;
            case R.id.ll_sex:
                // Either choice writes its label into tvSex; addStage later maps that label to a
                // code.
                DialogVertical dialog = DialogUtil.buildDialogVertical(mActivity, "选择性别", "男", "女");
                dialog.setOnBtn1Listener(view1 -> {
                    tvSex.setText("男");
                    dialog.dismiss();
                });
                dialog.setOnBtn2Listener(view1 -> {
                    tvSex.setText("女");
                    dialog.dismiss();
                });
                dialog.show();
                break;
            case R.id.tv_submit:
                String name = etName.getText().toString();
                String time = tvDate.getText().toString();
                String sex = tvSex.getText().toString();
                String height = etHeight.getText().toString();
                String weight = etWeight.getText().toString();
                String head = etHead.getText().toString();
                // Fields are checked in screen order, and the first empty one shows its warning
                // and stops the submit, so no request is sent. Only emptiness is checked here.
                if(TextUtils.isEmpty(name)){
                    ToastUtil.warn("请输入宝宝姓名");
                    return;
                }
                if(TextUtils.isEmpty(time)){
                    ToastUtil.warn("请选择宝宝出生日期");
                    return;
                }
                if(TextUtils.isEmpty(sex)){
                    ToastUtil.warn("请选择宝宝性别");
                    return;
                }
                if(TextUtils.isEmpty(height)){
                    ToastUtil.warn("请输入宝宝身高");
                    return;
                }
                if(TextUtils.isEmpty(weight)){
                    ToastUtil.warn("请输入宝宝体重");
                    return;
                }
                if(TextUtils.isEmpty(head)){
                    ToastUtil.warn("请输入宝宝头围");
                    return;
                }
                // Chooses where the chain starts. With no book, it creates one, passing an empty
                // expected date and the app's current city; otherwise it saves the stage straight
                // away. After a failed addStage, the stored id makes a retry skip book creation.
                if(TextUtils.isEmpty(bookId)){
                    mPresenter.addBook(UserInfoUtils.getUid(mActivity),"", MyApp.getInstance().getCity());
                }else {
                    addStage();
                }
                break;
        }
    }

    /**
     * Builds the stage request from the current field values; the keys, including their spellings,
     * are sent exactly as written. The stage value 3 here matches the one sent in addStageSuccess
     * and the one set in updateSuccess.
     */
    private void addStage() {
        Map<String, String> map = new HashMap<>();
        map.put("manualid", bookId);
        map.put("basemanualstatus", "3");
        map.put("iscompletion", "1");
        map.put("babyname", etName.getText().toString());
        // The picker writes dates as yyyy.MM.dd and the request wants yyyy-MM-dd HH:mm:ss, so the
        // text is converted between the two patterns.
        map.put("babybirthday", TimeUtil.timeFormat(tvDate.getText().toString(), "yyyy.MM.dd","yyyy-MM-dd HH:mm:ss"));
        map.put("babyheight", etHeight.getText().toString());
        map.put("babayweight", etWeight.getText().toString());
        map.put("babyheadlength", etHead.getText().toString());
        // Only the exact label 男 gives 0; anything else, including 女, gives 1.
        map.put("babaysex", tvSex.getText().toString().equals("男") ? "0" : "1");
        mPresenter.addStage(map);
    }

    /**
     * Shows a year-month-day wheel limited to 2000-01-01 through the current moment, starting on
     * the earliest date. On confirm, it writes the chosen date into textView as yyyy.MM.dd, the
     * format addStage expects to read back.
     */
    private void initDatePicker(String title, TextView textView) {

        Calendar startDate = Calendar.getInstance();
        // Left at the current time, so the wheel cannot reach a future date.
        Calendar endDate = Calendar.getInstance();

        //开始时间为2000年1月1日，结束时间为今天
        startDate.set(2000, 0, 1);

        TimePickerView pvTime = new TimePickerBuilder(mActivity, (date, v) -> {//选中事件回调
            textView.setText(TimeUtil.timeFormat(date, "yyyy.MM.dd"));
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(18)//滚轮文字大小
                .setTitleSize(18)//标题文字大小
                .setTitleText(title)//标题文字
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setTitleColor(ContextCompat.getColor(mActivity, R.color.white))//标题文字颜色
                .setSubmitColor(ContextCompat.getColor(mActivity, R.color.white))//确定按钮文字颜色
                .setCancelColor(ContextCompat.getColor(mActivity, R.color.white))//取消按钮文字颜色
                .setTitleBgColor(ContextCompat.getColor(mActivity, R.color.appMainColor))//标题背景颜色
                .setBgColor(ContextCompat.getColor(mActivity,R.color.white))//滚轮背景颜色
                .setDate(startDate)//默认选中的日期
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .setDecorView((ViewGroup)getWindow().getDecorView().findViewById(android.R.id.content))
                .build();

        pvTime.show();
    }

    @Override
    public ISubmitBabyContract.View createView() {
        return this;
    }

    @Override
    public void addBookSuccess(String bookId) {
        this.bookId = bookId;
        addStage();
    }

    @Override
    public void addStageSuccess(String baseManualStatusId) {
        // Kept in userFields before the request, so updateSuccess can copy the same values into
        // the stored user.
        Map<String,String> map = new HashMap<>();
        map.put("userId",UserInfoUtils.getUid(mActivity));
        map.put("basemanualid",bookId);
        map.put("baseManualStatus","3");
        map.put("basemanualstatusId",baseManualStatusId);
        userFields = map;
        mPresenter.updateUser(map);
    }

    /**
     * userFields is set only in addStageSuccess, which always precedes this callback, so it is not
     * null here.
     */
    @Override
    public void updateSuccess() {
        // Reached only after all three requests succeed; opens MainActivity and closes this form.
        // The stored user takes the new book and stage as well, for the home tab to open on them.
        UserInfoUtils.update(mActivity, userFields);
        // Keeps the chosen stage, as SelectStageActivity does after a switch.
        MyApp.getInstance().setStatus(3);
        mSwipeBackHelper.forwardAndFinish(MainActivity.class);
    }
}
