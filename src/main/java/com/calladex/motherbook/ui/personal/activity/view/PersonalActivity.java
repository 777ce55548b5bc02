/*
 * Shows and edits the signed-in user's profile: name, nickname, avatar, masked phone, expected
 * date and masked ID number. Fields start from locally stored user info. Edits go through the
 * presenter, and a successful update triggers getUser, whose result redraws the screen and is
 * written back to local storage. An avatar change takes two requests: the photo is uploaded, then
 * the returned String is saved with updateUser. Name, nickname and ID number are edited in an
 * input dialog, the date on a separate screen, and logout clears the login flag before opening the
 * login screen.
 */
package com.calladex.motherbook.ui.personal.activity.view;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.dl.common.bean.MsgEvent;
import com.dl.common.manager.AppManager;
import com.dl.common.manager.GlideManager;
import com.dl.common.utils.CheckUtil;
import com.dl.common.utils.DataUtil;
import com.dl.common.utils.DialogUtil;
import com.dl.common.utils.LogUtil;
import com.dl.common.utils.TimeUtil;
import com.dl.common.utils.ToastUtil;
import com.dl.common.widget.dialog.DialogInput;
import com.dl.common.widget.dialog.DialogNormal;
import com.calladex.motherbook.MyApp;
import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpActivity;
import com.calladex.motherbook.ui.home.view.ExpectedDateActivity;
import com.calladex.motherbook.ui.main.view.MainActivity;
import com.calladex.motherbook.ui.personal.activity.contract.IPersonalContract;
import com.calladex.motherbook.ui.personal.activity.presenter.PersonalPresenter;
import com.calladex.motherbook.ui.user.bean.UserBean;
import com.calladex.motherbook.ui.user.login.view.LoginActivity;
import com.calladex.motherbook.util.UserInfoUtils;
import com.jph.takephoto.model.TResult;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PersonalActivity extends BaseMvpActivity<IPersonalContract.View, IPersonalContract.Presenter> implements IPersonalContract.View {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.iv_head)
    RoundedImageView ivHead;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    @BindView(R.id.tv_identity)
    TextView tvIdentity;
    @BindView(R.id.ll_identity)
    LinearLayout llIdentity;

    @Override
    public void init(Bundle savedInstanceState) {
        titleName.setText("个人资料");
        // Nothing is fetched on open, so without stored user info the fields keep whatever the
        // layout gives them.
        UserBean userBean = UserInfoUtils.getUserInfo(mActivity);
        if (userBean != null) {
            initInfo(userBean);
        }

    }

    /**
     * Fills the fields from userBean, both on open and after each successful update through
     * saveUser. Phone and ID number pass through DataUtil's hide helpers before they are
     * displayed.
     */
    private void initInfo(UserBean userBean) {
        tvName.setText(userBean.getUserName());
        tvNickname.setText(userBean.getNickName());
        GlideManager.loadHead(mActivity, userBean.getImageUrl(), ivHead);
        tvMobile.setText(DataUtil.hideMobilePhone4(userBean.getTel()));
        // The date is written only when edcTime is non-empty, so an empty value leaves the earlier
        // text in place.
        if (!TextUtils.isEmpty(userBean.getEdcTime())) {
            tvDate.setText(TimeUtil.timeFormat(userBean.getEdcTime(), "yyyy-MM-dd HH:mm:ss"));
        }
        tvIdentity.setText(DataUtil.hideIdCard(userBean.getCardid()));
    }


    @Override
    public IPersonalContract.Presenter createPresenter() {
        return new PersonalPresenter();
    }


    /**
     * One handler serves all seven bound views; the binding class sends every click here, and the
     * switch picks the action by view id.
     */
    @OnClick({R.id.title_back, R.id.ll_head, R.id.ll_name, R.id.ll_nickname, R.id.ll_date, R.id.tv_logout, R.id.ll_identity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                mSwipeBackHelper.backward();
                break;
            case R.id.ll_head:
                DialogUtil.uploadPhoto(mActivity, getTakePhoto(), 1);
                break;
            case R.id.ll_name:
                showName(1);
                break;
            case R.id.ll_nickname:
                showName(2);
                break;
            case R.id.ll_date:
                // The date is edited on ExpectedDateActivity; this screen redraws it when onEvent
                // receives RefreshEdcInfo.
                mSwipeBackHelper.forward(ExpectedDateActivity.class);
                break;
            case R.id.ll_identity:
                showName(4);
                break;
            case R.id.tv_logout:
                DialogNormal dialog = DialogUtil.buildDialogNormal(mActivity, "温馨提示", "确定要退出登录吗?");
                // The login flag is cleared and MainActivity is removed from AppManager before
                // this screen forwards to LoginActivity and finishes.
                dialog.setSureListener(view1 -> {
                    dialog.dismiss();
                    MyApp.getInstance().setLogin(false);
                    AppManager.getInstance().removeActivityByName(MainActivity.class.getName());
                    mSwipeBackHelper.forwardAndFinish(LoginActivity.class);
                });
                dialog.show();
                break;
        }
    }

    //1:姓名   2：昵称   4：身份证号
    private void showName(int type) {
        // A new map is made for each dialog; it collects the changed field plus userId.
        Map<String, String> map = new HashMap<>();
        String content = "";
        String title = "";
        if (type == 1) {
            content = tvName.getText().toString();
            title = "真实姓名";
        } else if (type == 2) {
            content = tvNickname.getText().toString();
            title = "昵称";
        } else if (type == 4) {
            // The ID dialog starts empty rather than prefilled from tvIdentity, because tvIdentity
            // holds the masked form.
            title = "身份证号";
        }
        DialogInput dialogInput = DialogUtil.buildInputDialog(mActivity, title, content, type);
        dialogInput.setSureListener(view1 -> {
            // Returning before dismiss keeps the dialog open, so the user can correct empty or
            // invalid input without anything being sent.
            if (TextUtils.isEmpty(dialogInput.getContent())) {
                ToastUtil.warn("输入不能为空");
                return;
            }
            // Only type 4 is format-checked, with CheckUtil.checkIdCard; names and nicknames
            // accept any non-empty text.
            if ((type == 4) && (!CheckUtil.checkIdCard(dialogInput.getContent()))) {
                ToastUtil.warn("身份证号有误");
                return;
            }
            if (type == 1) {
                map.put("userName", dialogInput.getContent());
                // The label changes before the request returns; on success getUser redraws it from
                // the server's copy.
                tvName.setText(dialogInput.getContent());
            } else if (type == 2) {
                map.put("nickName", dialogInput.getContent());
                tvNickname.setText(dialogInput.getContent());
            } else if (type == 4) {
                map.put("cardid", dialogInput.getContent());
                tvIdentity.setText(DataUtil.hideIdCard(dialogInput.getContent()));
            }
            // Each update carries the current userId from UserInfoUtils alongside the changed
            // field.
            map.put("userId", UserInfoUtils.getUid(mActivity));
            mPresenter.updateUser(map);
            dialogInput.dismiss();
        });
        dialogInput.show();
    }


    /**
     * Builds a year-month-day picker that allows dates from tomorrow to nine months from today.
     * Picking a date writes it to textView as yyyy.MM.dd and sends it as edcTime in yyyy-MM-dd
     * HH:mm:ss form.
     */
    private void initDatePicker(String title, TextView textView) {
        Calendar startDate = Calendar.getInstance();
        startDate.add(Calendar.DATE, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.MONTH, 9);
        Calendar selectedDate = Calendar.getInstance();
        // Preselects the date already shown, parsed with the same yyyy.MM.dd pattern the picker
        // writes. If parsing fails, only the stack trace is printed and selectedDate stays at now.
        // With no text, the default is tomorrow, the first date in the range.
        if (!TextUtils.isEmpty(textView.getText().toString())) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
            try {
                selectedDate.setTime(format.parse(textView.getText().toString()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            selectedDate.add(Calendar.DATE, 1);
        }
        // Each confirmed pick updates the label at once and then sends edcTime through the normal
        // update and refresh path.
        TimePickerView pvTime = new TimePickerBuilder(mActivity, (date, v) -> {
            textView.setText(TimeUtil.timeFormat(date, "yyyy.MM.dd"));
            Map<String, String> map = new HashMap<>();
            map.put("edcTime", TimeUtil.timeFormat(date, "yyyy-MM-dd HH:mm:ss"));
            map.put("userId", UserInfoUtils.getUid(mActivity));
            mPresenter.updateUser(map);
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
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        pvTime.show();
    }


    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        LogUtil.e("PersonalActivity----takeSuccess" + result.getImage().getCompressPath());
        // The compressed image path is uploaded, not the original.
        String imagesUrl = result.getImage().getCompressPath();
        imgUpload(new File(imagesUrl));
    }

    @Override
    public void takeFail(TResult result, String msg) {
        // Only logs the failure; no message reaches the user and nothing is sent.
        super.takeFail(result, msg);
        LogUtil.e("PersonalActivity----takeFail" + msg);
        LogUtil.e("PersonalActivity----takeSuccess" + result.getImage().toString());
    }


    private void imgUpload(File imagesUrl) {
        // The file is sent as a multipart part named file, always with media type image/jpg,
        // whatever format the image has.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), imagesUrl);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", imagesUrl.getName(), requestBody);
        mPresenter.upload(part);

    }

    @Override
    public IPersonalContract.View createView() {
        return this;
    }

    @Override
    public int getContentViewId() {
        return R.layout.personal_activity;
    }

    @Override
    public void updateSuccess() {
        // After a successful update the user is fetched again rather than patched locally, so
        // saveUser stores the server's version.
        mPresenter.getUser(UserInfoUtils.getUid(mActivity));
    }

    @Override
    public void saveUser(UserBean userBean) {
        // The success toast appears only after the refetch succeeds; if getUser fails, no toast is
        // shown even though the update went through.
        ToastUtil.success("修改成功");
        initInfo(userBean);
        // Stored here so that later reads in init and onEvent see the new values.
        UserInfoUtils.setUserInfo(mActivity, userBean);
    }

    @Override
    public void uploadSuccess(String imageUrl) {
        // Second step of an avatar change: the uploaded image's String is saved as imageUrl
        // through an ordinary update, which then follows the usual refresh path.
        Map<String, String> map = new HashMap<>();
        map.put("imageUrl", imageUrl);
        map.put("userId", UserInfoUtils.getUid(mActivity));
        mPresenter.updateUser(map);
    }

    @Override
    public void onEvent(MsgEvent msgEvent) {
        super.onEvent(msgEvent);
        // Only RefreshEdcInfo is handled, and it redraws just the date from stored user info, so
        // whatever changes that info must save it before posting the event.
        if (msgEvent.getRequest().equals("RefreshEdcInfo")) {
            UserBean userInfo = UserInfoUtils.getUserInfo(mActivity);
            if (userInfo != null) {
                if (!TextUtils.isEmpty(userInfo.getEdcTime())) {
                    tvDate.setText(TimeUtil.timeFormat(userInfo.getEdcTime(), "yyyy-MM-dd HH:mm:ss"));
                }
            }
        }
    }
}
