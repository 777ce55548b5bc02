/*
 * Shows the stored user's profile at the top of the mine tab and wires each entry row to its
 * screen. onViewCreated finds the views and sets the click handlers. showUser refills the profile
 * from UserInfoUtils whenever the tab comes to the front, through onResume or onHiddenChanged. The
 * doctor row goes through the presenter, and its answer comes back in openDoctor, which picks the
 * screen to start.
 */
package com.calladex.motherbook.ui.personal.fragment.view;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dl.common.manager.ClickManager;
import com.dl.common.manager.GlideManager;
import com.dl.common.utils.DisplayUtil;
import com.dl.common.utils.TimeUtil;
import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpFragment;
import com.calladex.motherbook.ui.doctor.bean.DoctorBean;
import com.calladex.motherbook.ui.doctor.bind.view.DoctorBindActivity;
import com.calladex.motherbook.ui.doctor.info.view.DoctorInfoActivity;
import com.calladex.motherbook.ui.friends.list.view.FriendsListActivity;
import com.calladex.motherbook.ui.message.list.view.MessageListActivity;
import com.calladex.motherbook.ui.personal.activity.view.PersonalActivity;
import com.calladex.motherbook.ui.personal.baby.view.BabyManageActivity;
import com.calladex.motherbook.ui.personal.collect.view.MyCollectActivity;
import com.calladex.motherbook.ui.personal.community.MyCommunityActivity;
import com.calladex.motherbook.ui.personal.follow.view.MyFollowActivity;
import com.calladex.motherbook.ui.personal.fragment.contract.IPersonalFragmentContract;
import com.calladex.motherbook.ui.personal.fragment.presenter.PersonalFragmentPresenter;
import com.calladex.motherbook.ui.personal.tree.view.TreeActivity;
import com.calladex.motherbook.ui.user.bean.UserBean;
import com.calladex.motherbook.util.UserInfoUtils;

/**
 * The "mine" tab: the stored user's avatar, name, phone and stage (tap for the profile), and the
 * entries to the user's own screens. The doctor entry opens the signed doctor's card, or the
 * signing screen while the user has none.
 */
public class PersonalFragment extends BaseMvpFragment<IPersonalFragmentContract.View, IPersonalFragmentContract.Presenter> implements IPersonalFragmentContract.View {

    /**
     * These profile views stay null until onViewCreated runs; showUser checks imgHead so it skips
     * filling them before then.
     */
    private ImageView imgHead;
    private TextView tvName;
    private TextView tvMobile;
    private TextView tvStatus;

    @Override
    public int getLayoutRes() {
        return R.layout.personal_fragment;
    }

    @Override
    public void init() {
        // The views are looked up in onViewCreated, once the root view is returned.
    }

    @Override
    public void onViewCreated(View root, Bundle savedInstanceState) {
        super.onViewCreated(root, savedInstanceState);
        // The spacer at the top gets the status bar's height so the content starts below it; its
        // params are LinearLayout's type, so it is expected to sit in a LinearLayout.
        root.findViewById(R.id.status_bar_fix).setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.getStatusBarHeight(mContext)));
        imgHead = root.findViewById(R.id.img_head);
        tvName = root.findViewById(R.id.tv_name);
        tvMobile = root.findViewById(R.id.tv_mobile);
        tvStatus = root.findViewById(R.id.tv_status);
        // Each of these rows only starts its screen, with no data attached.
        open(root, R.id.ll_head, PersonalActivity.class);
        open(root, R.id.ll_community, MyCommunityActivity.class);
        open(root, R.id.ll_follow, MyFollowActivity.class);
        open(root, R.id.ll_collect, MyCollectActivity.class);
        open(root, R.id.ll_friends, FriendsListActivity.class);
        open(root, R.id.ll_tree, TreeActivity.class);
        open(root, R.id.ll_baby, BabyManageActivity.class);
        open(root, R.id.ll_message, MessageListActivity.class);
        // The doctor row cannot open a screen directly, because the screen depends on the server's
        // answer; the stored uid is sent and the result arrives in openDoctor.
        ClickManager.getInstance().singleClick(root.findViewById(R.id.ll_doctor),
                () -> mPresenter.getDoctor(UserInfoUtils.getUid(mContext)));
    }

    /**
     * Binds the row with the given id to starting the given activity through ClickManager's
     * single-click handler.
     */
    private void open(View root, int id, Class<? extends Activity> screen) {
        ClickManager.getInstance().singleClick(root.findViewById(id), () -> startActivity(screen));
    }

    @Override
    public void openDoctor(DoctorBean doctor) {
        if (doctor == null) {
            startActivity(DoctorBindActivity.class);
        } else {
            Bundle bundle = new Bundle();
            // The doctor travels as a Serializable under the key "doctor", which the info screen
            // has to read with the same key.
            bundle.putSerializable("doctor", doctor);
            startActivity(DoctorInfoActivity.class, bundle);
        }
    }

    /**
     * The profile may have changed on another screen, so it is read again whenever the tab shows.
     * The stage tag follows the due date as the community's user pages show it.
     */
    private void showUser() {
        UserBean user = UserInfoUtils.getUserInfo(mContext);
        // With no stored user the header is left as it was; a null imgHead means the views are not
        // created yet.
        if (user == null || imgHead == null) return;
        GlideManager.loadHead(mContext, user.getImageUrl(), imgHead);
        // An empty nickname falls back to the account's user name.
        tvName.setText(TextUtils.isEmpty(user.getNickName()) ? user.getUserName() : user.getNickName());
        tvMobile.setText(user.getTel());
        // The stage tag has three cases, each with its own tag colour: no due date, a negative
        // TimeUtil.getInterval for the due date, and otherwise the week count from
        // TimeUtil.calculationPeriod.
        if (TextUtils.isEmpty(user.getEdcTime())) {
            tvStatus.setText("备孕中");
            tvStatus.setBackgroundResource(R.drawable.tag_color_main2);
        } else if (TimeUtil.getInterval(user.getEdcTime()) < 0) {
            tvStatus.setText("宝妈");
            tvStatus.setBackgroundResource(R.drawable.tag_color_main4);
        } else {
            tvStatus.setText("孕" + TimeUtil.calculationPeriod(user.getEdcTime()) + "周");
            tvStatus.setBackgroundResource(R.drawable.tag_color_main1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        showUser();
    }

    /**
     * A fragment switched with hide and show gets no onResume, so coming back into view refreshes
     * the profile here instead.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) showUser();
    }

    /**
     * The tab takes no arguments.
     */
    @Override
    protected void managerArguments() {
    }

    @Override
    public IPersonalFragmentContract.View createView() {
        return this;
    }

    @Override
    public IPersonalFragmentContract.Presenter createPresenter() {
        return new PersonalFragmentPresenter();
    }
}
