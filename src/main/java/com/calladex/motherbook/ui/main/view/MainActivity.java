/*
 * Hosts the main screen. init registers a connectivity receiver, picks up any tab fragments the
 * FragmentManager still holds by tag, and then opens the home tab. Tab clicks, which arrive
 * through the view binding, and the two MainListener callbacks all use the same sequence:
 * resetTabState, setTabState on the chosen tab, then switchFragment, which keeps one fragment
 * visible and the rest hidden. onResume asks for notification permission while notifications are
 * off. onBackPressed exits only on a second press within TIME_INTERVAL, and onDestroy releases the
 * receiver and any open dialog.
 */
package com.calladex.motherbook.ui.main.view;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.NotificationManagerCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dl.common.manager.AppManager;
import com.dl.common.receiver.NetReceiver;
import com.dl.common.utils.DialogUtil;
import com.dl.common.utils.ToastUtil;
import com.dl.common.widget.dialog.DialogSingle;
import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpActivity;
import com.calladex.motherbook.ui.audio.fragment.view.AudioFragment;
import com.calladex.motherbook.ui.book.BookFragment;
import com.calladex.motherbook.ui.community.fragment.view.CommunityFragment;
import com.calladex.motherbook.ui.discover.view.DiscoverFragment;
import com.calladex.motherbook.ui.home.view.HomeFragment;
import com.calladex.motherbook.ui.knowledge.fragment.view.KnowledgeFragment;
import com.calladex.motherbook.ui.main.MainListener;
import com.calladex.motherbook.ui.main.contract.IMainContract;
import com.calladex.motherbook.ui.main.presenter.MainPresenter;
import com.calladex.motherbook.ui.personal.fragment.view.PersonalFragment;

/**
 * Main screen with seven bottom tabs, each backed by a fragment created on first use in
 * R.id.fragment. Tab indices are 0 home, 1 community, 2 book, 3 knowledge, 4 personal, 5 audio and 6 discover,
 * and every caller of switchFragment relies on this order.
 */
public class MainActivity extends BaseMvpActivity<IMainContract.View, IMainContract.Presenter>
        implements IMainContract.View, MainListener {
    /**
     * Milliseconds allowed between two back presses for the second press to exit, compared against
     * System.currentTimeMillis.
     */
    private static final int TIME_INTERVAL = 2000;
    /**
     * Filled by MainActivity_ViewBinding from the layout and set back to null by its unbind. Each
     * iv/tv pair is the icon and label of one tab.
     */
    FrameLayout fragment;
    ImageView ivHome;
    TextView tvHome;
    ImageView ivCommunity;
    TextView tvCommunity;
    ImageView ivBook;
    TextView tvBook;
    ImageView ivKnowledge;
    TextView tvKnowledge;
    ImageView ivPersonal;
    TextView tvPersonal;
    ImageView ivAudio;
    TextView tvAudio;
    ImageView ivDiscover;
    TextView tvDiscover;
    /**
     * Anchor view for the exit hint that onBackPressed shows.
     */
    RelativeLayout rootLayout;

    /**
     * Each field stays null until its tab is first opened or init finds it by tag. While a field
     * is null, hideFragment skips it and switchFragment adds a new instance.
     */
    private HomeFragment homeFragment;
    private CommunityFragment communityFragment;
    private KnowledgeFragment knowledgeFragment;
    private BookFragment bookFragment;
    private PersonalFragment personalFragment;
    private AudioFragment audioFragment;
    private DiscoverFragment discoverFragment;
    /**
     * Time of the last back press, 0 until the first one. Because of that 0, the first press
     * always shows the hint instead of exiting.
     */
    private long mBackPressed;

    /**
     * Registered in initView and unregistered in onDestroy, so the two calls must stay paired.
     */
    private NetReceiver netReceiver;

    /**
     * Most recent notification-permission dialog, dismissed before a new one is built and again in
     * onDestroy.
     */
    private DialogSingle notifyDialog;

    @Override
    public int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    public IMainContract.Presenter createPresenter() {
        return new MainPresenter();
    }

    @Override
    public IMainContract.View createView() {
        // The activity acts as its own MVP view.
        return this;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        initView();
        FragmentManager fragmentManager = getSupportFragmentManager();
        // After the activity is recreated, the FragmentManager may already hold the tab fragments.
        // Looking them up under the same "tag"+index names that switchFragment assigns lets it
        // show them instead of adding a second copy to the container.
        homeFragment = (HomeFragment) fragmentManager.findFragmentByTag("tag0");
        communityFragment = (CommunityFragment) fragmentManager.findFragmentByTag("tag1");
        bookFragment = (BookFragment) fragmentManager.findFragmentByTag("tag2");
        knowledgeFragment = (KnowledgeFragment) fragmentManager.findFragmentByTag("tag3");
        personalFragment = (PersonalFragment) fragmentManager.findFragmentByTag("tag4");
        audioFragment = (AudioFragment) fragmentManager.findFragmentByTag("tag5");
        discoverFragment = (DiscoverFragment) fragmentManager.findFragmentByTag("tag6");
        // Home is selected on every init, including after fragments are restored.
        setDefaultFragment();
    }

    private void initView() {
        IntentFilter intentFilter = new IntentFilter();
        // Connectivity broadcasts reach NetReceiver from here until unregisterReceiver runs in
        // onDestroy.
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        netReceiver = new NetReceiver();
        registerReceiver(netReceiver, intentFilter);
    }

    private void setDefaultFragment() {
        // resetTabState is not called here, so the other six tabs keep the icons and colours the
        // layout gives them.
        setTabState(ivHome, R.mipmap.main_home_check, tvHome, R.color.appMainColor);
        switchFragment(0);
    }

    private void resetTabState() {
        // Every label goes back to black33. Book, audio and discover use the same icon as in their
        // selected state, so for them only the colour changes.
        setTabState(ivHome, R.mipmap.main_home_uncheck, tvHome, R.color.black33);
        setTabState(ivCommunity, R.mipmap.main_community_uncheck, tvCommunity, R.color.black33);
        setTabState(ivBook, R.mipmap.main_book, tvBook, R.color.black33);
        setTabState(ivKnowledge, R.mipmap.main_knowledge_uncheck, tvKnowledge, R.color.black33);
        setTabState(ivPersonal, R.mipmap.main_personal_uncheck, tvPersonal, R.color.black33);
        setTabState(ivAudio, R.mipmap.home_icon_music, tvAudio, R.color.black33);
        setTabState(ivDiscover, R.mipmap.home_icon_more, tvDiscover, R.color.black33);
    }

    /**
     * ivId is a drawable resource id. tvId is a colour resource id that goes through color()
     * before it reaches the text view.
     */
    private void setTabState(ImageView iv, int ivId, TextView tv, int tvId) {
        iv.setImageResource(ivId);
        tv.setTextColor(color(tvId));
    }

    /**
     * Hides every created fragment, then either adds the chosen one on first use (tagged "tag"
     * plus its index) or shows it. An index outside 0 to 6 leaves all fragments hidden.
     */
    private void switchFragment(int index) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // All tabs share the R.id.fragment container, so hiding every existing fragment first
        // leaves only the chosen one visible.
        hideFragment(fragmentTransaction);
        switch (index) {
            case 0:
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                    // The tag must remain "tag"+index so init can find this fragment again after
                    // recreation.
                    fragmentTransaction.add(R.id.fragment, homeFragment, "tag" + index);
                } else {
                    fragmentTransaction.show(homeFragment);
                }
                break;
            case 1:
                if (communityFragment == null) {
                    communityFragment = new CommunityFragment();
                    fragmentTransaction.add(R.id.fragment, communityFragment, "tag" + index);
                } else {
                    fragmentTransaction.show(communityFragment);
                }
                break;
            case 2:
                if (bookFragment == null) {
                    bookFragment = new BookFragment();
                    fragmentTransaction.add(R.id.fragment, bookFragment, "tag" + index);
                } else {
                    fragmentTransaction.show(bookFragment);
                }
                break;
            case 3:
                if (knowledgeFragment == null) {
                    knowledgeFragment = new KnowledgeFragment();
                    fragmentTransaction.add(R.id.fragment, knowledgeFragment, "tag" + index);
                } else {
                    fragmentTransaction.show(knowledgeFragment);
                }
                break;
            case 4:
                if (personalFragment == null) {
                    personalFragment = new PersonalFragment();
                    fragmentTransaction.add(R.id.fragment, personalFragment, "tag" + index);
                } else {
                    fragmentTransaction.show(personalFragment);
                }
                break;
            case 5:
                if (audioFragment == null) {
                    audioFragment = new AudioFragment();
                    fragmentTransaction.add(R.id.fragment, audioFragment, "tag" + index);
                } else {
                    fragmentTransaction.show(audioFragment);
                }
                break;
            case 6:
                if (discoverFragment == null) {
                    discoverFragment = new DiscoverFragment();
                    fragmentTransaction.add(R.id.fragment, discoverFragment, "tag" + index);
                } else {
                    fragmentTransaction.show(discoverFragment);
                }
                break;
        }
        // The hides and the single add or show are applied together as one transaction.
        fragmentTransaction.commit();
    }

    /**
     * Queues a hide for each fragment created so far and skips any tab whose fragment is still
     * null.
     */
    private void hideFragment(FragmentTransaction fragmentTransaction) {
        if (homeFragment != null) {
            fragmentTransaction.hide(homeFragment);
        }
        if (communityFragment != null) {
            fragmentTransaction.hide(communityFragment);
        }
        if (bookFragment != null) {
            fragmentTransaction.hide(bookFragment);
        }
        if (knowledgeFragment != null) {
            fragmentTransaction.hide(knowledgeFragment);
        }
        if (personalFragment != null) {
            fragmentTransaction.hide(personalFragment);
        }
        if (audioFragment != null) {
            fragmentTransaction.hide(audioFragment);
        }
        if (discoverFragment != null) {
            fragmentTransaction.hide(discoverFragment);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        initNotify();
    }

    private void initNotify() {
        // While notifications are disabled, any earlier dialog is dismissed before a fresh one is
        // built, so repeated resumes do not stack dialogs. Once they are enabled, nothing is
        // shown.
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            if (notifyDialog != null) {
                notifyDialog.dismiss();
            }
            DialogSingle dialogSingle = DialogUtil.buildDialogSingle(mActivity, "权限提示", "当前通知权限被禁止,将影响重要消息推送，建议开启。");
            notifyDialog = dialogSingle;
            dialogSingle.setSure("去设置");
            // The confirm button opens this app's settings page and closes the dialog. The next
            // onResume checks the permission again.
            dialogSingle.setSureListener(v -> {
                goToSet();
                dialogSingle.dismiss();
            });
            dialogSingle.show();
        }
    }

    /**
     * Opens the system application-details screen for this app, using a package: URI built from
     * the application context's package name.
     */
    private void goToSet() {
        Intent mIntent = new Intent();
        mIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        Uri uri = Uri.fromParts("package", this.getApplicationContext().getPackageName(), null);
        mIntent.setData(uri);
        startActivity(mIntent);
    }

    /**
     * Bound to the seven tab containers. It resets all tabs, then highlights the clicked one, and
     * its indices must match switchFragment.
     */
    public void onViewClicked(View view) {
        // Resetting first clears the previous highlight. An unknown id falls through to default
        // with every tab reset and the current fragment still shown.
        resetTabState();
        switch (view.getId()) {
            case R.id.ll_home:
                setTabState(ivHome, R.mipmap.main_home_check, tvHome, R.color.appMainColor);
                switchFragment(0);
                break;
            case R.id.ll_community:
                setTabState(ivCommunity, R.mipmap.main_community_check, tvCommunity, R.color.appMainColor);
                switchFragment(1);
                break;
            case R.id.ll_book:
                setTabState(ivBook, R.mipmap.main_book, tvBook, R.color.appMainColor);
                switchFragment(2);
                break;
            case R.id.ll_knowledge:
                setTabState(ivKnowledge, R.mipmap.main_knowledge_check, tvKnowledge, R.color.appMainColor);
                switchFragment(3);
                break;
            case R.id.ll_personal:
                setTabState(ivPersonal, R.mipmap.main_personal_check, tvPersonal, R.color.appMainColor);
                switchFragment(4);
                break;
            case R.id.ll_audio:
                setTabState(ivAudio, R.mipmap.home_icon_music, tvAudio, R.color.appMainColor);
                switchFragment(5);
                break;
            case R.id.ll_discover:
                setTabState(ivDiscover, R.mipmap.home_icon_more, tvDiscover, R.color.appMainColor);
                switchFragment(6);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Releases the receiver registered in initView and dismisses any open dialog so its window
        // does not outlive the activity.
        super.onDestroy();
        unregisterReceiver(netReceiver);
        if (notifyDialog != null) {
            notifyDialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        // Worked example: a press at t=10000 finds 0+2000 below the current time and shows the
        // hint. A second press at t=11500 finds 10000+2000=12000 greater than 11500, so
        // finishAllActivity runs. A press at t=12500 instead would show the hint again.
        if (mBackPressed + TIME_INTERVAL > System.currentTimeMillis()) {
            AppManager.getInstance().finishAllActivity();
        } else {
            ToastUtil.snack(rootLayout, "再按一次退出");
        }
        // Updated on every press, so a press after the window has passed restarts it rather than
        // exiting.
        mBackPressed = System.currentTimeMillis();
    }

    @Override
    public void onGoToKnowledge() {
        resetTabState();
        setTabState(ivKnowledge, R.mipmap.main_knowledge_check, tvKnowledge, R.color.appMainColor);
        switchFragment(3);
    }

    @Override
    public void onGoToCommunity() {
        resetTabState();
        setTabState(ivCommunity, R.mipmap.main_community_check, tvCommunity, R.color.appMainColor);
        switchFragment(1);
    }
}
