/*
 * Shows the community screen: a strip of channel tabs backed by a ViewPager, three filter buttons,
 * and buttons for managing channels and posting. On init it asks the presenter for the server's
 * channel list, and setSortList reconciles that list with the channels stored locally for the
 * current user's mobile number, then calls refreshData. refreshData reloads the stored channels in
 * sort order into dataBaseList and rebuilds every tab page with the current dynamicType, so
 * indices in dataBaseList line up with ViewPager positions. Filter clicks, the static
 * isNeedRefresh flag on resume, and a successful post result all lead back to refreshData.
 */
package com.calladex.motherbook.ui.community.fragment.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.dl.common.adapter.TabPageIndicatorAdapter;
import com.dl.common.manager.ClickManager;
import com.calladex.motherbook.MyApp;
import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpFragment;
import com.calladex.motherbook.ui.community.bean.ChannelBeanUtils;
import com.calladex.motherbook.ui.community.bean.CommunityChannelBean;
import com.calladex.motherbook.ui.community.bean.CommunityChannelBeanDao;
import com.calladex.motherbook.ui.community.bean.DaoSession;
import com.calladex.motherbook.ui.community.bean.SortBean;
import com.calladex.motherbook.ui.community.channel.CommunityChannelActivity;
import com.calladex.motherbook.ui.community.child.view.CommunityChildFragment;
import com.calladex.motherbook.ui.community.fragment.contract.ICommunityContract;
import com.calladex.motherbook.ui.community.fragment.presenter.CommunityPresenter;
import com.calladex.motherbook.ui.community.send.view.SendCommunityActivity;
import com.calladex.motherbook.util.UserInfoUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 社区页面
 */
public class CommunityFragment extends BaseMvpFragment<ICommunityContract.View, ICommunityContract.Presenter> implements ICommunityContract.View{

    @BindView(R.id.tv_news)
    TextView tvNews;

    @BindView(R.id.tv_follow)
    TextView tvFollow;

    @BindView(R.id.tv_collect)
    TextView tvCollect;

    @BindView(R.id.tv_send)
    TextView tvSend;

    @BindView(R.id.tab_layout)
    XTabLayout tabLayout;

    @BindView(R.id.iv_manager)
    ImageView ivManager;

    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    /**
     * Parallel lists of tab titles and page fragments, rebuilt together in initTab so that index i
     * in each belongs to the same channel.
     */
    private List<String> list_title;
    private List<Fragment> list_fragment;
    private TabPageIndicatorAdapter indicatorAdapter;

    /**
     * Read and cleared in onResume; setting it to true makes the next resume rebuild the tabs
     * once.
     */
    public static boolean isNeedRefresh = false;

    /**
     * dynamicType values for the follow and collect filters, passed to every child page.
     */
    public static String TYPE_ATTENTION = "attention";
    public static String TYPE_FAVORITE = "favorite";

    /**
     * Current filter; the empty string stands for the news filter and is the starting state.
     */
    private String dynamicType = "";

    private DaoSession daoSession;
    private CommunityChannelBeanDao channelBeanDao;
    /**
     * Stored channels in Sort order, reassigned on each reload; its index matches the ViewPager
     * page, which the send button relies on.
     */
    private List<CommunityChannelBean> dataBaseList;

    @Override
    protected void managerArguments() {

    }

    @Override
    public void init() {
        setMargin(mContext,rlTitle);
        // The sort list is requested inside initDataBase, after the DAO is looked up, because
        // setSortList queries channelBeanDao.
        initDataBase();
        listener();
    }

    private void listener(){
        ClickManager.getInstance().singleClick(ivManager, ()->{
            startActivity(CommunityChannelActivity.class);
        });
        // Posts into the channel of the visible page; if the channel list has not loaded yet or
        // the page index is out of range, nothing opens.
        ClickManager.getInstance().singleClick(tvSend, ()->{
            Intent intent = new Intent(mContext, SendCommunityActivity.class);
            int position = viewpager.getCurrentItem();
            if(dataBaseList == null || position >= dataBaseList.size()){
                return;
            }
            intent.putExtra(SendCommunityActivity.INTENT_CHANNEL_ID,dataBaseList.get(position).getClassifyId());
            intent.putExtra(SendCommunityActivity.INTENT_CHANNEL_NAME,dataBaseList.get(position).getClassifyName());
            // 1314 is the request code onActivityResult checks before reloading after a post.
            startActivityForResult(intent,1314);
        });
    }




    private void initDataBase(){
        daoSession = MyApp.getInstance().getDaoSession();
        if(daoSession != null){
            channelBeanDao = daoSession.getCommunityChannelBeanDao();
        }
        // Requests the COMMUNITY sort list; the result arrives later in setSortList.
        mPresenter.getSortList("COMMUNITY");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before refreshing, so one request triggers one rebuild.
        if(isNeedRefresh){
            isNeedRefresh = false;
            refreshData();
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.community_fragment_layout;
    }

    @Override
    public ICommunityContract.View createView() {
        return this;
    }

    @Override
    public ICommunityContract.Presenter createPresenter() {
        return new CommunityPresenter();
    }

    @OnClick({R.id.tv_news,R.id.tv_follow,R.id.tv_collect})
    public void onClick(View v) {
        // resetUI clears all three buttons before changUI styles the chosen one and, for news or
        // collect, the outline of the opposite end button.
        resetUI();
        switch (v.getId()) {
            case R.id.tv_news:
                changUI(1);
                // Tabs are rebuilt only when the filter actually changes; tapping the active
                // filter again just restyles the buttons.
                if(!dynamicType.equals("")){
                    dynamicType = "";
                    refreshData();
                }
                break;
            case R.id.tv_follow:
                changUI(2);
                if(!dynamicType.equals(TYPE_ATTENTION)){
                    dynamicType = TYPE_ATTENTION;
                    refreshData();
                }
                break;
            case R.id.tv_collect:
                changUI(3);
                if(!dynamicType.equals(TYPE_FAVORITE)){
                    dynamicType = TYPE_FAVORITE;
                    refreshData();
                }
                break;
        }
    }

    /**
     * Index 1 is news, 2 is follow and 3 is collect; any other value leaves the buttons as resetUI
     * left them.
     */
    private void changUI(int index) {
        if (index == 1) {
            tvNews.setBackgroundResource(R.drawable.button_black_left);
            tvNews.setTextColor(Color.WHITE);

            tvCollect.setBackgroundResource(R.drawable.button_stroke_black_right);

        } else if(index == 2){
            tvFollow.setBackgroundColor(Color.BLACK);
            tvFollow.setTextColor(Color.WHITE);
        } else if(index == 3) {
            tvCollect.setBackgroundResource(R.drawable.button_black_right);
            tvCollect.setTextColor(Color.WHITE);

            tvNews.setBackgroundResource(R.drawable.button_stroke_black_left);
        }

    }

    /**
     * Removes the backgrounds and sets black text on all three filter buttons.
     */
    private void resetUI() {
        tvNews.setBackground(null);
        tvFollow.setBackground(null);
        tvCollect.setBackground(null);
        tvNews.setTextColor(Color.BLACK);
        tvFollow.setTextColor(Color.BLACK);
        tvCollect.setTextColor(Color.BLACK);
    }


    @Override
    public void setSortList(List<SortBean> channelBeanList) {
        // A null list is ignored entirely, leaving the existing tabs as they are.
        if(channelBeanList != null){
            dataBaseList =  channelBeanDao.queryBuilder()
                    .where(CommunityChannelBeanDao.Properties.Mobile.eq(UserInfoUtils.getMobile(mActivity)))
                    .orderAsc(CommunityChannelBeanDao.Properties.Sort)
                    .list();
            int serverNumber = channelBeanList.size();
            int databaseNumber = dataBaseList.size();
            // First run for this user: each server channel is stored with its index as its sort,
            // so three channels get 0, 1 and 2, and the tabs are rebuilt after the last insert. An
            // empty server list stores nothing and does not rebuild.
            if(databaseNumber == 0){
                for(int m = 0 ; m < serverNumber ; m++){
                    SortBean sortBean = channelBeanList.get(m);
                    CommunityChannelBean communityChannelBean = ChannelBeanUtils.getInstance().convertChannel(UserInfoUtils.getMobile(mContext),sortBean,m);
                    daoSession.insert(communityChannelBean);
                    if(m == serverNumber -1){
                        refreshData();
                    }
                }
            } else {
//                保险处理，
                ArrayList<String> local_list = new ArrayList<>();
                ArrayList<String> server_list = new ArrayList<>();
                for(CommunityChannelBean communityChannelBean : dataBaseList){
                    local_list.add(communityChannelBean.getClassifyId());
                }
                for(SortBean sortBean : channelBeanList){
                    server_list.add(sortBean.getClassifyId());
                }
                List<String> compareList;
                // The id list that is longer, or the local list when the two are equal in length,
                // is passed first to ChannelBeanUtils.compare.
                if(databaseNumber >= serverNumber){
                    compareList = ChannelBeanUtils.compare(local_list,server_list);
                } else {
                    compareList = ChannelBeanUtils.compare(server_list,local_list);
                }
                // A non-empty result means the ids differ: local rows whose id is in it are
                // deleted and server entries whose id is in it are appended, keeping the order of
                // the surviving local rows.
                if(compareList.size() > 0){
//                    删除本地多余
                    Iterator<CommunityChannelBean> iterator = dataBaseList.iterator();
                    while (iterator.hasNext()){
                        CommunityChannelBean channelBean = iterator.next();
                        if(compareList.contains(channelBean.getClassifyId())){
                            iterator.remove();
                            daoSession.delete(channelBean);
                        }
                    }
//                    增加新增数据
                    for(SortBean sortBean : channelBeanList){
                        if(compareList.contains(sortBean.getClassifyId())){
                            // New entries are built with -1, which the renumbering loop below uses
                            // to tell unsaved rows from stored ones.
                            dataBaseList.add(ChannelBeanUtils.getInstance().convertChannel(UserInfoUtils.getMobile(mContext),sortBean,-1));
                        }
                    }
                    int finalNumber = dataBaseList.size();
//                    新数据编排排序
                    for(int n = 0 ; n < finalNumber ; n++){
                        CommunityChannelBean channelBean = dataBaseList.get(n);
                        if(channelBean.getSort() != -1){
//                            仅修改排序，不修改tag
                            channelBean.setSort(n);
                            daoSession.update(channelBean);
                        } else {
//                            新增数据
                            channelBean.setSort(n);
                            daoSession.insert(channelBean);
                        }
                        // Rebuilding after the last row means the tabs appear only once all
                        // changes are written.
                        if(n == finalNumber - 1){
                            refreshData();
                        }
                    }
                } else {
//                    检测名称是否有变化
                    for(int c = 0 ; c < databaseNumber; c++){
                        SortBean sortBean = channelBeanList.get(c);
                        for(CommunityChannelBean channelBean : dataBaseList){
                            if(channelBean.getClassifyId().equals(sortBean.getClassifyId()) && !channelBean.getClassifyName().equals(sortBean.getClassifyName())){
                                channelBean.setClassifyName(sortBean.getClassifyName());
                                daoSession.update(channelBean);
                            }
                        }
                        if(c == databaseNumber -1){
                            refreshData();
                        }
                    }
                }
            }
        }
    }

    /**
     * Creates one child page per channel with the current dynamicType, so changing the filter
     * requires rebuilding the pages through this method.
     */
    private void initTab(List<CommunityChannelBean> channelBeanList) {
        list_title = new ArrayList<String>();
        list_fragment = new ArrayList<Fragment>();
        for(CommunityChannelBean channelBean : channelBeanList){
            list_title.add(channelBean.getClassifyName());
            list_fragment.add(CommunityChildFragment.newInstance(channelBean.getClassifyId(),dynamicType));
        }
        // More than three tabs scroll; three or fewer share the width.
        if (list_title.size() > 3){
            tabLayout.setTabMode(XTabLayout.MODE_SCROLLABLE);
        } else {
            tabLayout.setTabMode(XTabLayout.MODE_FIXED);
        }

        // A new adapter replaces the old one, which resets the pager; callers that need the
        // current page restore it afterwards.
        indicatorAdapter = new TabPageIndicatorAdapter(getChildFragmentManager(), list_fragment, list_title);
        viewpager.setAdapter(indicatorAdapter);

        tabLayout.setupWithViewPager(viewpager);
        // Keeps up to three pages on each side of the current one alive while swiping.
        viewpager.setOffscreenPageLimit(3);
    }



    private void refreshData(){
        // Loads only the rows for the current user's mobile number, ordered by Sort, using the
        // same query as setSortList.
        dataBaseList =  channelBeanDao.queryBuilder()
                .where(CommunityChannelBeanDao.Properties.Mobile.eq(UserInfoUtils.getMobile(mActivity)))
                .orderAsc(CommunityChannelBeanDao.Properties.Sort)
                .list();
        initTab(dataBaseList);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 1314 && resultCode == Activity.RESULT_OK){
            // The position is read before refreshData replaces the adapter, then restored so the
            // user stays on the channel they posted to.
            int position = viewpager.getCurrentItem();
            refreshData();
            viewpager.setCurrentItem(position);
        }
    }

}
