package com.calladex.motherbook.ui.personal.fragment.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.dl.common.base.BaseFragment;
import com.dl.common.manager.ClickManager;
import com.dl.common.manager.GlideManager;
import com.dl.common.utils.DisplayUtil;
import com.calladex.motherbook.R;
import com.calladex.motherbook.ui.friends.list.view.FriendsListActivity;
import com.calladex.motherbook.ui.personal.activity.view.PersonalActivity;
import com.calladex.motherbook.ui.personal.baby.view.BabyManageActivity;
import com.calladex.motherbook.ui.personal.collect.view.MyCollectActivity;
import com.calladex.motherbook.ui.personal.community.MyCommunityActivity;
import com.calladex.motherbook.ui.personal.follow.view.MyFollowActivity;
import com.calladex.motherbook.ui.personal.tree.view.TreeActivity;
import com.calladex.motherbook.ui.user.bean.UserBean;
import com.calladex.motherbook.util.UserInfoUtils;

/**
 * The "mine" tab: the stored user's avatar, name and phone (tap for the profile), and the entries
 * to the user's own screens.
 */
public class PersonalFragment extends BaseFragment {

    private ImageView imgHead;
    private TextView tvName;
    private TextView tvMobile;

    @Override
    public int getLayoutRes() {
        return R.layout.personal_fragment;
    }

    @Override
    public void initView() {
        // The views are looked up in onViewCreated, once the root view is returned.
    }

    @Override
    public void onViewCreated(View root, Bundle savedInstanceState) {
        super.onViewCreated(root, savedInstanceState);
        root.findViewById(R.id.status_bar_fix).setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.getStatusBarHeight(mContext)));
        imgHead = root.findViewById(R.id.img_head);
        tvName = root.findViewById(R.id.tv_name);
        tvMobile = root.findViewById(R.id.tv_mobile);
        open(root, R.id.ll_head, PersonalActivity.class);
        open(root, R.id.ll_community, MyCommunityActivity.class);
        open(root, R.id.ll_follow, MyFollowActivity.class);
        open(root, R.id.ll_collect, MyCollectActivity.class);
        open(root, R.id.ll_friends, FriendsListActivity.class);
        open(root, R.id.ll_tree, TreeActivity.class);
        open(root, R.id.ll_baby, BabyManageActivity.class);
    }

    private void open(View root, int id, Class<?> screen) {
        ClickManager.getInstance().singleClick(root.findViewById(id), () -> {
            mActivity.startActivity(new Intent(mActivity, screen));
            BGASwipeBackHelper.executeForwardAnim(mActivity);
        });
    }

    /**
     * The profile may have changed on another screen, so it is read again whenever the tab shows.
     */
    private void showUser() {
        UserBean user = UserInfoUtils.getUserInfo(mContext);
        if (user == null || imgHead == null) return;
        GlideManager.loadHead(mContext, user.getImageUrl(), imgHead);
        tvName.setText(TextUtils.isEmpty(user.getNickName()) ? user.getUserName() : user.getNickName());
        tvMobile.setText(user.getTel());
    }

    @Override
    public void onResume() {
        super.onResume();
        showUser();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) showUser();
    }

    @Override
    protected void managerArguments() {
    }
}
