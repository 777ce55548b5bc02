/*
 * Shows a tabbed list of knowledge channels under an auto-turning banner. On init it takes the
 * database session and asks the presenter for the SCIENCE category list and for banners, and the
 * presenter answers through setSortList and setBanner on the main thread. setSortList reconciles
 * the server categories with this user's channel rows stored in the database. refreshData then
 * rereads those rows in sort order, and initTab builds one child page per channel. The static
 * isNeedRefresh2 flag lets onResume rebuild the tabs once after it has been set.
 */
package com.calladex.motherbook.ui.knowledge.fragment.view;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.androidkun.xtablayout.XTabLayout;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.dl.common.activity.WebHtmlActivity;
import com.dl.common.adapter.TabPageIndicatorAdapter;
import com.dl.common.manager.ClickManager;
import com.dl.common.utils.DisplayUtil;
import com.calladex.motherbook.MyApp;
import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpFragment;
import com.calladex.motherbook.ui.audio.video.view.VideoDetailActivity;
import com.calladex.motherbook.ui.community.bean.ChannelBeanUtils;
import com.calladex.motherbook.ui.community.bean.DaoSession;
import com.calladex.motherbook.ui.community.bean.SortBean;
import com.calladex.motherbook.ui.knowledge.bean.KnowledgeChannelBean;
import com.calladex.motherbook.ui.knowledge.bean.KnowledgeChannelBeanDao;
import com.calladex.motherbook.ui.knowledge.channel.KnowledgeChannelActivity;
import com.calladex.motherbook.ui.knowledge.child.view.KnowledgeChildFragment;
import com.calladex.motherbook.ui.knowledge.detail.view.KnowledgeDetailActivity;
import com.calladex.motherbook.ui.knowledge.fragment.contract.IKnowledgeContract;
import com.calladex.motherbook.ui.knowledge.fragment.presenter.KnowledgePresenter;
import com.calladex.motherbook.ui.school.bean.BannerBean;
import com.calladex.motherbook.util.LocalImageHolderView;
import com.calladex.motherbook.util.NetImageHolderView;
import com.calladex.motherbook.util.UserInfoUtils;
import com.calladex.motherbook.widget.RoundNavigationIndicator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class KnowledgeFragment extends BaseMvpFragment<IKnowledgeContract.View, IKnowledgeContract.Presenter>
        implements IKnowledgeContract.View {
    @BindView(R.id.tab_layout)
    XTabLayout tabLayout;
    @BindView(R.id.iv_manager)
    ImageView ivManager;
    @BindView(R.id.banner)
    ConvenientBanner banner;
    @BindView(R.id.indicator)
    RoundNavigationIndicator indicator;
    @BindView(R.id.rl_banner)
    RelativeLayout rlBanner;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private TabPageIndicatorAdapter adapter;
    /**
     * Parallel to list_fragment: the title at index i labels the child page at index i.
     */
    private List<String> list_title;
    private List<Fragment> list_fragment;

    private DaoSession daoSession;
    private KnowledgeChannelBeanDao channelBeanDao;
    /**
     * Channel rows for the current user, ordered by their stored sort; reassigned on each
     * reconciliation and refresh.
     */
    private List<KnowledgeChannelBean> dataBaseList;
    /**
     * Public and static so it can be set without a reference to this fragment.
     */
    public static boolean isNeedRefresh2 = false;
    /**
     * Kept so that a banner click at position i finds the same entry whose image URL was placed at
     * position i.
     */
    private List<BannerBean> bannerData;

    @Override
    public IKnowledgeContract.Presenter createPresenter() {
        return new KnowledgePresenter();
    }

    @Override
    public IKnowledgeContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.knowledge_fragment_layout;
    }

    @Override
    protected void managerArguments() {
    }

    @Override
    public void init() {
        setMargin(mContext, tvTitle);
        // This must run before the category response arrives, because setSortList reads daoSession
        // and channelBeanDao.
        initDataBase();
        listener();
        // Unlike the category request sent inside initDataBase, the banner request shows no
        // loading dialog.
        mPresenter.getBanner();
    }

    private void initDataBase() {
        daoSession = MyApp.getInstance().getDaoSession();
        if (daoSession != null) {
            channelBeanDao = daoSession.getKnowledgeChannelBeanDao();
        }
        // Sent only after the DAO has been taken, so the response handler finds it set.
        mPresenter.getSortList("SCIENCE");
    }

    private void listener() {
        ClickManager.getInstance().singleClick(ivManager, () -> startActivity(KnowledgeChannelActivity.class));
    }


    /**
     * Builds both parallel lists and a new adapter from scratch, so each call replaces every tab
     * and child page.
     */
    private void initTab(List<KnowledgeChannelBean> list) {
        list_title = new ArrayList<>();
        list_fragment = new ArrayList<>();
        for (KnowledgeChannelBean data : list) {
            list_title.add(data.getClassifyName());
            list_fragment.add(KnowledgeChildFragment.newInstance(data.getClassifyId()));
        }
        // More than three channels scroll and three or fewer share the width; for example, four
        // channels give a scrollable strip.
        if (list_title.size() > 3) {
            tabLayout.setTabMode(XTabLayout.MODE_SCROLLABLE);
        } else {
            tabLayout.setTabMode(XTabLayout.MODE_FIXED);
        }
        adapter = new TabPageIndicatorAdapter(getChildFragmentManager(),
                list_fragment, list_title);
        viewpager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewpager);
        // Keeps up to three pages on either side of the current one alive.
        viewpager.setOffscreenPageLimit(3);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isNeedRefresh2) {
            // Cleared before refreshing, so a later resume does not rebuild again unless the flag
            // is set anew.
            isNeedRefresh2 = false;
            refreshData();
        }
    }

    @Override
    public void setSortList(List<SortBean> data) {
        // A null list leaves the stored channels and the tabs untouched.
        if (data != null) {
            // Only rows whose Mobile equals the current user's mobile are read, so each user keeps
            // their own channel set and order.
            dataBaseList = channelBeanDao.queryBuilder().where(KnowledgeChannelBeanDao.Properties.Mobile.eq(UserInfoUtils.getMobile(mActivity))).orderAsc(KnowledgeChannelBeanDao.Properties.Sort).list();

            int listSize = data.size();
            int dataBaseSize = dataBaseList.size();

            // On the first load for this user, every server category is stored with its list
            // index, and tabs are built once after the last insert. An empty server list stores
            // nothing and builds no tabs.
            if (dataBaseSize == 0) {
                //原始数据库中没有数据
                for (int i = 0; i < listSize; i++) {
                    SortBean sortData = data.get(i);
                    KnowledgeChannelBean sortBean = ChannelBeanUtils.getInstance().
                            convertChannel2(UserInfoUtils.getMobile(mContext), sortData, i);
                    daoSession.insert(sortBean);
                    if (i == listSize-1){
                        refreshData();
                    }
                }
            } else {
                // Only classify ids are compared here; names are synced only in the branch where
                // no ids differ.
                List<String> dataBaseClassifyIds = new ArrayList<>();
                List<String> sortDataClassifyIds = new ArrayList<>();
                for (KnowledgeChannelBean sortBean : dataBaseList) {
                    dataBaseClassifyIds.add(sortBean.getClassifyId());
                }
                for (SortBean sortBean : data) {
                    sortDataClassifyIds.add(sortBean.getClassifyId());
                }
                List<String> compareList = new ArrayList<>();
                // The longer id list goes first, and a tie puts the stored ids first; for example,
                // 5 stored and 4 returned compares stored against returned.
                if (dataBaseSize >= listSize) {
                    compareList = ChannelBeanUtils.compare(dataBaseClassifyIds, sortDataClassifyIds);
                } else {
                    compareList = ChannelBeanUtils.compare(sortDataClassifyIds, dataBaseClassifyIds);
                }
                // Ids in compareList are treated both as stored channels to drop and as server
                // categories to add.
                if (compareList.size() > 0) {
                    //如果list compareList不为空，说明数据库表对应服务器返回发生了变化
                    //第一步:遍历原来的rankBeans，删除指定的对象,从数据库中删除
                    for (Iterator<KnowledgeChannelBean> iterator = dataBaseList.iterator(); iterator.hasNext(); ) {
                        KnowledgeChannelBean rankBean = iterator.next();
                        if (compareList.contains(rankBean.getClassifyId())) {
                            iterator.remove();
                            daoSession.delete(rankBean);
                        }
                    }
                    //第二步:遍历datas，添加指定的对象,
                    for (SortBean sortData : data) {
                        if (compareList.contains(sortData.getClassifyId())) {
                            // -1 is passed for these new channels, the same value that step three
                            // checks to choose insert over update.
                            KnowledgeChannelBean sortBean = ChannelBeanUtils.getInstance().convertChannel2(
                                    UserInfoUtils.getMobile(mContext), sortData, -1);
                            dataBaseList.add(sortBean);
                        }
                    }
                    //第三步：添加进数据库中并且完成变更
                    int changeSize = dataBaseList.size();
                    // Every kept or added channel gets a sort equal to its list position, so kept
                    // channels keep their relative order and new ones follow. For example, stored
                    // A,B,C with B and D in compareList become A=0 and C=1 (updated) and D=2
                    // (inserted).
                    for (int i = 0; i < changeSize; i++) {
                        KnowledgeChannelBean sortBean = dataBaseList.get(i);
                        if (sortBean.getSort() != -1) {
                            sortBean.setSort(i);
                            daoSession.update(sortBean);
                        } else {
                            sortBean.setSort(i);
                            daoSession.insert(sortBean);
                        }
                        // refreshData runs once, after the last row is written.
                        if (i == changeSize-1){
                            refreshData();
                        }
                    }
                } else {//没有发生删减，只同步名称变化
                    // With no differing ids, only names are synced. For each index below the
                    // stored count, the server entry at that index is matched by id against every
                    // stored channel, and a differing name is written back.
                    for (int i = 0; i < dataBaseSize; i++) {
                        SortBean sortData = data.get(i);
                        for (KnowledgeChannelBean sortBean : dataBaseList) {
                            if ((sortBean.getClassifyId().equals(sortData.getClassifyId())) && (!sortBean.getClassifyName().equals(sortData.getClassifyName()))) {
                                sortBean.setClassifyName(sortData.getClassifyName());
                                daoSession.update(sortBean);
                            }
                        }
                        // Tabs are rebuilt after the last index even when no name changed.
                        if (i == dataBaseSize-1){
                            refreshData();
                        }
                    }
                }
            }
        }
    }

    /**
     * Rereads the user's channels in ascending sort order from the database rather than reusing
     * the in-memory list, then rebuilds every tab.
     */
    private void refreshData() {
        dataBaseList = channelBeanDao.queryBuilder().where(KnowledgeChannelBeanDao.Properties.Mobile.eq(UserInfoUtils.getMobile(mActivity))).orderAsc(KnowledgeChannelBeanDao.Properties.Sort).list();
        initTab(dataBaseList);
    }

    @Override
    public void setBanner(List<BannerBean> data) {
        List<String> resList = new ArrayList<>();
        // A null list keeps the previous bannerData; a non-null list replaces it, even when empty.
        if (data != null) {
            this.bannerData = data;
            for (int i = 0; i < data.size(); i++) {
                resList.add(data.get(i).getImageurl());
            }
        }
        // No URLs, whether from a null or an empty list, falls back to the three bundled images.
        if (resList.size() != 0) {
            initBanner(resList);
        } else {
            initLocalBanner();
        }
    }

    /**
     * Bundled images get the same indicator and the same auto-turn every 2000 ms as network
     * images, but tapping a page does nothing.
     */
    private void initLocalBanner() {
        List<Integer> resList = new ArrayList<>();
        resList.add(R.mipmap.banner);
        resList.add(R.mipmap.banner_2);
        resList.add(R.mipmap.banner_3);
        // The indicator is sized to the page count and reset to the first page before the banner
        // starts.
        indicator.setLength(resList.size());
        indicator.setSelected(0);
        indicator.draw();
        banner.setPages(() -> new LocalImageHolderView(DisplayUtil.dp2px(mContext, 10)), resList)
                .setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {

                    }

                    @Override
                    public void onPageSelected(int i) {
                        indicator.setSelected(i);
                        indicator.draw();
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {

                    }
                })
                .setOnItemClickListener(i -> {

                })
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .startTurning(2000);
    }

    private void initBanner(List<String> resList) {
        // A single image neither loops nor shows the indicator; two or more loop with the
        // indicator visible.
        if (resList.size() == 1) {
            banner.setCanLoop(false);
            indicator.setVisibility(View.GONE);
        } else {
            banner.setCanLoop(true);
            indicator.setVisibility(View.VISIBLE);
        }
        indicator.setLength(resList.size());
        indicator.setSelected(0);
        indicator.draw();
        banner.setPages(() -> new NetImageHolderView(DisplayUtil.dp2px(mContext, 10)), resList)
                .setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {

                    }

                    @Override
                    public void onPageSelected(int i) {
                        // The indicator field is set to null when the bindings are cleared, so it
                        // is checked before each update.
                        if (indicator != null) {
                            indicator.setSelected(i);
                            indicator.draw();
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {

                    }
                })
                .setOnItemClickListener(i -> {
                    // connect_type picks the target. 1 and 2 open the web page screen with type 0
                    // and 1, 6 opens the video detail, and 7 and 8 open knowledge detail for
                    // SCIENCE and DIET. Any other value does nothing.
                    Intent intent = new Intent(mActivity, WebHtmlActivity.class);
                    if (bannerData.get(i).getConnect_type() == 1) {
                        intent.putExtra("type", 0);
                        intent.putExtra("data", bannerData.get(i).getConnectid());
                        intent.putExtra("title", bannerData.get(i).getTitle());
                        startActivity(intent);
                    } else if (bannerData.get(i).getConnect_type() == 2) {
                        intent.putExtra("type", 1);
                        intent.putExtra("data", bannerData.get(i).getConnectid());
                        intent.putExtra("title", bannerData.get(i).getTitle());
                        startActivity(intent);
                    } else if (bannerData.get(i).getConnect_type() == 6) {//视频
                        Intent intent1 = new Intent(mContext, VideoDetailActivity.class);
                        intent1.putExtra("video_id", bannerData.get(i).getConnectid());
                        intent1.putExtra("type", 2);
                        startActivity(intent1);
                        // The forward transition is applied only for the video and knowledge
                        // screens, not for the web page screen.
                        BGASwipeBackHelper.executeForwardAnim(mActivity);
                    } else if (bannerData.get(i).getConnect_type() == 7) {//知识宝典-科学教养
                        Intent intent1 = new Intent(mActivity, KnowledgeDetailActivity.class);
                        intent1.putExtra(KnowledgeDetailActivity.INTENT_TYPE, "SCIENCE");
                        intent1.putExtra(KnowledgeDetailActivity.INTENT_KNOWLEDGE_ID, bannerData.get(i).getConnectid());
                        startActivity(intent1);
                        BGASwipeBackHelper.executeForwardAnim(mActivity);
                    } else if (bannerData.get(i).getConnect_type() == 8) {//知识宝典-营养膳食
                        Intent intent1 = new Intent(mActivity, KnowledgeDetailActivity.class);
                        intent1.putExtra(KnowledgeDetailActivity.INTENT_TYPE, "DIET");
                        intent1.putExtra(KnowledgeDetailActivity.INTENT_KNOWLEDGE_ID, bannerData.get(i).getConnectid());
                        startActivity(intent1);
                        BGASwipeBackHelper.executeForwardAnim(mActivity);
                    }
                })
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .startTurning(2000);
    }
}
