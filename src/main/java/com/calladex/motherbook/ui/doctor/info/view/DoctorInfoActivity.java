/*
 * Shows one doctor passed in the launching intent: name, hospital, region and a signing status
 * badge, with a link to the question list and a back button. DoctorInfoActivity_ViewBinding fills
 * the view fields and routes the back icon to onViewClicked, and init reads those fields, so
 * binding has to happen before init. connect registers a user's profile with the IM library and
 * records in MyApp whether chat is available.
 */
package com.calladex.motherbook.ui.doctor.info.view;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dl.common.manager.ClickManager;
import com.dl.common.utils.ToastUtil;
import com.calladex.motherbook.MyApp;
import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpActivity;
import com.calladex.motherbook.ui.ask.list.view.AskListActivity;
import com.calladex.motherbook.ui.doctor.bean.DoctorBean;
import com.calladex.motherbook.ui.doctor.info.contract.IDoctorInfoContract;
import com.calladex.motherbook.ui.doctor.info.presenter.DoctorInfoPresenter;
import com.calladex.motherbook.ui.user.bean.UserBean;
import com.makeramen.roundedimageview.RoundedImageView;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

public class DoctorInfoActivity extends BaseMvpActivity<IDoctorInfoContract.View, IDoctorInfoContract.Presenter> implements IDoctorInfoContract.View {

    RoundedImageView ivHead;
    TextView tvName;
    TextView tvArea;
    TextView tvHospital;
    TextView tvStatus;
    ImageView ivAsk;
    LinearLayout llChat;
    /**
     * The doctor read from the "doctor" intent extra in init.
     */
    private DoctorBean doctorBean;

    @Override
    public void init(Bundle savedInstanceState) {
        // The cast needs the caller to have put a DoctorBean under the key "doctor".
        doctorBean = (DoctorBean) getIntent().getSerializableExtra("doctor");

        // Status "0" shows the applying badge in purple and hides the chat row; "1" shows the
        // signed badge in green and shows the chat row; any other value leaves the layout's
        // defaults.
        if (doctorBean.getAggree().equals("0")) {
            tvStatus.setText("申请中");
            tvStatus.setBackgroundResource(R.drawable.rec_purple_r99);
            llChat.setVisibility(View.GONE);
        } else if (doctorBean.getAggree().equals("1")) {
            tvStatus.setText("已签约");
            tvStatus.setBackgroundResource(R.drawable.rec_green_r99);
            llChat.setVisibility(View.VISIBLE);
        }

        tvHospital.setText(doctorBean.getHospitalName());
        tvName.setText(doctorBean.getRealName());
        // Joins the three region names with no separator, so province A, city B and area C display
        // as "ABC".
        tvArea.setText(doctorBean.getProvinceName() + doctorBean.getCityName() + doctorBean.getAreaName());

        // Tapping the ask icon goes forward to AskListActivity through the swipe-back helper.
        ClickManager.getInstance().singleClick(ivAsk, () -> {
            mSwipeBackHelper.forward(AskListActivity.class);
        });
    }

    /**
     * Builds the IM profile from the user's id, name and avatar and refreshes the library's cache
     * with it. It then connects with the user's token only when the running package name matches
     * the app's own.
     */
    private void connect(UserBean userBean) {
        UserInfo userInfo;
        // An empty image path falls back to a fixed default avatar; otherwise the relative path is
        // appended to the API base address.
        if (TextUtils.isEmpty(userBean.getImageUrl())) {
            userInfo = new UserInfo("" + userBean.getUserId(), userBean.getUserName(), Uri.parse("http://manager.sample-admin.example:8080/upload/user/1.png"));
        } else {
            userInfo = new UserInfo("" + userBean.getUserId(), userBean.getUserName(), Uri.parse("http://api.sample-api.example/" + userBean.getImageUrl()));
        }
        RongIM.getInstance().refreshUserInfoCache(userInfo);
        if (getApplicationInfo().packageName.equals("com.calladex.motherbook")) {
            // Each callback records the outcome in MyApp: success enables chat, while a rejected
            // token or any error disables it and shows a warning that the chat connection failed.
            RongIM.connect(userBean.getToken(), new RongIMClient.ConnectCallback() {
                @Override
                public void onTokenIncorrect() {
                    MyApp.getInstance().setCanChat(false);
                    ToastUtil.warn("聊天连接失败");
                }

                @Override
                public void onSuccess(String s) {
                    MyApp.getInstance().setCanChat(true);
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    MyApp.getInstance().setCanChat(false);
                    ToastUtil.warn("聊天连接失败");
                }
            });
        }
    }

    @Override
    public IDoctorInfoContract.Presenter createPresenter() {
        return new DoctorInfoPresenter();
    }

    @Override
    public IDoctorInfoContract.View createView() {
        return this;
    }

    @Override
    public int getContentViewId() {
        return R.layout.doctor_info_activity;
    }


    /**
     * Bound to the back icon by the binding class; leaves the screen through the swipe-back
     * helper.
     */
    public void onViewClicked() {
        mSwipeBackHelper.backward();
    }
}
