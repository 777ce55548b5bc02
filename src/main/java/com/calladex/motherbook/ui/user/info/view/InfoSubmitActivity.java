/*
 * Fills the four text views from the intent extras, masking the ID number for display only. On
 * submit it sends the unmasked values, with the stored user id, through the presenter. When the
 * presenter reports success, the same map is written to the locally stored user and the screen is
 * replaced by SelectPeriodActivity.
 */
package com.calladex.motherbook.ui.user.info.view;

import android.os.Bundle;
import android.widget.TextView;

import com.dl.common.manager.ClickManager;
import com.dl.common.utils.DataUtil;
import com.dl.common.utils.ToastUtil;
import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpActivity;
import com.calladex.motherbook.ui.user.info.contract.IInfoSubmitContract;
import com.calladex.motherbook.ui.user.info.presenter.InfoSubmitPresenter;
import com.calladex.motherbook.ui.user.select.SelectPeriodActivity;
import com.calladex.motherbook.util.UserInfoUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Second step of the profile: shows what InfoActivity checked (the extras userName, nickName,
 * identity and birthday "yyyy-MM-dd") and saves it on the user; the identity choice follows.
 */
public class InfoSubmitActivity extends BaseMvpActivity<IInfoSubmitContract.View, IInfoSubmitContract.Presenter> implements IInfoSubmitContract.View {

    /**
     * Kept as a field, not built inside the click handler, because updateSuccess reads it later to
     * update the local user. Each submit overwrites the same five keys.
     */
    private final Map<String, String> params = new HashMap<>();

    @Override
    public int getContentViewId() {
        return R.layout.user_info_submit_activity;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.title_name)).setText("完善您的资料");
        findViewById(R.id.title_back).setOnClickListener(v -> mSwipeBackHelper.backward());
        String userName = getIntent().getStringExtra("userName");
        String nickName = getIntent().getStringExtra("nickName");
        // The raw ID number. Only the displayed copy goes through DataUtil.hideIdCard; the server
        // receives the unmasked value as cardid.
        String identity = getIntent().getStringExtra("identity");
        String birthday = getIntent().getStringExtra("birthday");
        ((TextView) findViewById(R.id.tv_name)).setText(userName);
        ((TextView) findViewById(R.id.tv_nickname)).setText(nickName);
        ((TextView) findViewById(R.id.tv_identity)).setText(DataUtil.hideIdCard(identity));
        ((TextView) findViewById(R.id.tv_birthday)).setText(birthday);
        ClickManager.getInstance().singleClick(findViewById(R.id.tv_submit), () -> {
            params.put("userId", UserInfoUtils.getUid(mActivity));
            params.put("userName", userName);
            params.put("nickName", nickName);
            params.put("cardid", identity);
            params.put("birthday", birthday);
            mPresenter.updateUser(params);
        });
    }

    @Override
    public void updateSuccess() {
        ToastUtil.success(getString(R.string.change_success));
        // Written only inside the server's success callback, so a failed save leaves the local
        // user as it was.
        UserInfoUtils.update(mActivity, params);
        mSwipeBackHelper.forwardAndFinish(SelectPeriodActivity.class);
    }

    @Override
    public IInfoSubmitContract.Presenter createPresenter() {
        return new InfoSubmitPresenter();
    }

    @Override
    public IInfoSubmitContract.View createView() {
        return this;
    }
}
