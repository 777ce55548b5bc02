/*
 * Shows the diet list screen: a banner carousel, two rows of category tabs over a ViewPager, and
 * two filter popups. On start it asks the presenter for banners, the top-level categories under
 * parent "1", and the efficacy and ingredient filter lists. Results come back through the View
 * setters. The first-level list fills the top tab row, and selecting a tab requests that tab's
 * children. The children become the second tab row and the pager's fragment pages. The popups set
 * mEfficacy and mIngredients, which seed new pages and are pushed into the current pager adapter.
 */
package com.calladex.motherbook.ui.food.diet.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.bingoogolapple.baseadapter.BGAGridDivider;
import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.androidkun.xtablayout.XTabLayout;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.dl.common.activity.WebHtmlActivity;
import com.dl.common.widget.PageIndicator;
import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpActivity;
import com.calladex.motherbook.ui.audio.video.view.VideoDetailActivity;
import com.calladex.motherbook.ui.community.bean.SortBean;
import com.calladex.motherbook.ui.food.adapter.FoodOptionAdapter;
import com.calladex.motherbook.ui.food.adapter.FoodTabAdapter;
import com.calladex.motherbook.ui.food.child.view.FoodChildFragment;
import com.calladex.motherbook.ui.food.diet.contract.IFoodListContract;
import com.calladex.motherbook.ui.food.diet.presenter.FoodListPresenter;
import com.calladex.motherbook.ui.knowledge.detail.view.KnowledgeDetailActivity;
import com.calladex.motherbook.ui.school.bean.BannerBean;
import com.calladex.motherbook.util.LocalImageHolderView;
import com.calladex.motherbook.util.NetImageHolderView;
import com.calladex.motherbook.widget.tablayout.CustomTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 饮食列表页
 */
public class FoodListActivity extends BaseMvpActivity<IFoodListContract.View, IFoodListContract.Presenter> implements IFoodListContract.View {

    /**
     * Fields from here to grayLayout are assigned from the layout by FoodListActivity_ViewBinding
     * and set back to null on unbind.
     */
    ViewPager viewPager;
    XTabLayout tabLayout;
    CustomTabLayout tabLayoutSecond;

    ConvenientBanner banner;
    PageIndicator indicator;

    TextView tvOption1;
    ImageView ivOption1;
    TextView tvOption2;
    ImageView ivOption2;
    View grayLayout;

    /**
     * Null until the first second-level list arrives, so each popup click checks it before
     * forwarding the filters.
     */
    private FoodTabAdapter indicatorAdapter;

    private List<Fragment> list_fragment;
    private List<String> list_title;

    /**
     * Index of the selected first-row tab. -1 means none is selected, so the next selection always
     * passes the guard, even at position 0.
     */
    private int currentPosition = -1;
    /**
     * Tab position i in the first row maps to element i here when requesting that tab's children.
     */
    private List<SortBean> firstSortData;
    private List<SortBean> secondSortData;
    private List<BannerBean> bannerData;

    /**
     * Current filter ids. They start empty, which is the same id as the "不限" entry prepended to
     * each popup list.
     */
    private String mEfficacy = "";
    private String mIngredients = "";

    @Override
    public IFoodListContract.View createView() {
        return this;
    }

    @Override
    public IFoodListContract.Presenter createPresenter() {
        return new FoodListPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.food_activity_list;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Registers the tab listener that setSortList relies on: its select of tab 0 is what
        // triggers the first child request.
        initTab();
        loadData();
    }

    private void loadData() {
        mPresenter.getBanner();
        // Parent "1" routes the result to setSortList. The two one-argument calls are routed by
        // type to the efficacy and ingredient popups.
        mPresenter.getSortList("DIET", "1");
        mPresenter.getSortList("EFFICACY");
        mPresenter.getSortList("INGREDIENTS");
    }

    private void initTab() {
        tabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Reselecting the same position does nothing. Selecting another tab, for example
                // position 2, requests the children of firstSortData.get(2).
                if (currentPosition != tab.getPosition()) {
                    currentPosition = tab.getPosition();
                    mPresenter.getSortList("DIET", firstSortData.get(currentPosition).getClassifyId());
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }

    /**
     * Rebuilds both lists from scratch for every second-level result. It adds one title and one
     * FoodChildFragment per child, each created with the current filters, then installs a new
     * adapter and resets the second row to tab 0. Filters chosen later reach the existing pages
     * only through indicatorAdapter.setData.
     */
    private void initTabSecond() {
        list_title = new ArrayList<>();
        list_fragment = new ArrayList<>();

        for (SortBean sortBean : secondSortData) {
            list_title.add(sortBean.getClassifyName());
            list_fragment.add(FoodChildFragment.newInstance(sortBean.getClassifyId(), mEfficacy, mIngredients));
        }

        indicatorAdapter = new FoodTabAdapter(getSupportFragmentManager(), list_fragment, list_title);
        viewPager.setAdapter(indicatorAdapter);
        tabLayoutSecond.setViewPager(viewPager);
        tabLayoutSecond.setCurrentTab(0);
        tabLayoutSecond.updateTabSelection(0);
    }

    @Override
    public void setBanner(List<BannerBean> list) {
        // Collects one image URL per bean in order, so a clicked banner position indexes straight
        // back into bannerData.
        List<String> data = new ArrayList<>();
        if (list != null) {
            bannerData = list;
            for (int i = 0; i < list.size(); i++) {
                data.add(list.get(i).getImageurl());
            }
        }
        // An empty or null result falls back to the bundled local images.
        if (data.size() != 0) {
            initBanner(data);
        } else {
            initLocalBanner();
        }
    }

    @Override
    public void setSortList(List<SortBean> list) {
        if (list != null) {
            firstSortData = list;
            // Resetting to -1 before selecting tab 0 makes that selection pass the listener's
            // guard and request the first category's children.
            currentPosition = -1;
            for (SortBean sortBean : list) {
                tabLayout.addTab(tabLayout.newTab().setText(sortBean.getClassifyName()));
            }
            tabLayout.getTabAt(0).select();
        }
    }

    @Override
    public void setSortSecondList(List<SortBean> list) {
        // A null result leaves the current second-row pages in place.
        if (list != null) {
            secondSortData = list;
            initTabSecond();
        }
    }

    @Override
    public void setEfficacyList(List<SortBean> list) {
        SortBean sortBean = new SortBean();
        sortBean.setClassifyName("不限");
        sortBean.setClassifyId("");
        list.add(0, sortBean);
        initPop1(list);
    }

    private PopupWindow popupWindow1;

    private void initPop1(List<SortBean> list) {
        View contentView = LayoutInflater.from(mActivity).inflate(R.layout.food_dialog_layout, null);
        RecyclerView rvOption = contentView.findViewById(R.id.rv_option);
        FoodOptionAdapter rvAdapter = new FoodOptionAdapter(rvOption);
        rvOption.setAdapter(rvAdapter);
        rvOption.addItemDecoration(BGAGridDivider.newInstanceWithSpaceDp(5));
        // On click, marks the chosen cell and updates the header label, restoring "功效选择" for the
        // empty id. It then stores mEfficacy, pushes both filters to the live pages if any exist,
        // and closes the popup.
        rvAdapter.setOnRVItemClickListener((parent, itemView, position) -> {
            rvAdapter.setmPosition(position);
            SortBean sortBean = list.get(position);
            if (TextUtils.isEmpty(sortBean.getClassifyId())) {
                tvOption1.setText("功效选择");
            } else {
                tvOption1.setText(sortBean.getClassifyName());
            }
            mEfficacy = sortBean.getClassifyId();
            if (indicatorAdapter != null) {
                indicatorAdapter.setData(mEfficacy, mIngredients);
            }
            // popupWindow1 is read when an item is clicked, by which time the assignment below has
            // run.
            popupWindow1.dismiss();
        });
        rvAdapter.setData(list);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height. Passing true makes the popup
        // focusable.
        popupWindow1 = new PopupWindow(contentView, -1, -2, true);
        popupWindow1.setOutsideTouchable(false);
        popupWindow1.setAnimationStyle(R.style.showPopupAnimationTop);//弹出动画
        // Every dismissal path reverts the blue label and up arrow set in onClick and hides the
        // gray overlay.
        popupWindow1.setOnDismissListener(() -> {
            tvOption1.setTextColor(color(R.color.black3b));
            ivOption1.setImageResource(R.mipmap.arrow_solid_down_black);
            grayLayout.setVisibility(View.GONE);
        });
    }

    @Override
    public void setIngredientsList(List<SortBean> list) {
        SortBean sortBean = new SortBean();
        sortBean.setClassifyName("不限");
        sortBean.setClassifyId("");
        list.add(0, sortBean);
        initPop2(list);
    }

    private PopupWindow popupWindow2;

    /**
     * Mirrors initPop1, but clicks set mIngredients, restore the "食材选择" label, and use the second
     * option views and popupWindow2.
     */
    private void initPop2(List<SortBean> list) {
        View contentView = LayoutInflater.from(mActivity).inflate(R.layout.food_dialog_layout, null);
        RecyclerView rvOption = contentView.findViewById(R.id.rv_option);
        FoodOptionAdapter rvAdapter = new FoodOptionAdapter(rvOption);
        rvOption.setAdapter(rvAdapter);
        rvOption.addItemDecoration(BGAGridDivider.newInstanceWithSpaceDp(5));
        rvAdapter.setOnRVItemClickListener((parent, itemView, position) -> {
            rvAdapter.setmPosition(position);
            SortBean sortBean = list.get(position);
            if (TextUtils.isEmpty(sortBean.getClassifyId())) {
                tvOption2.setText("食材选择");
            } else {
                tvOption2.setText(sortBean.getClassifyName());
            }
            mIngredients = sortBean.getClassifyId();
            if (indicatorAdapter != null) {
                indicatorAdapter.setData(mEfficacy, mIngredients);
            }
            popupWindow2.dismiss();
        });
        rvAdapter.setData(list);
        popupWindow2 = new PopupWindow(contentView, -1, -2, true);
        popupWindow2.setOutsideTouchable(false);
        popupWindow2.setAnimationStyle(R.style.showPopupAnimationTop);//弹出动画
        popupWindow2.setOnDismissListener(() -> {
            tvOption2.setTextColor(color(R.color.black3b));
            ivOption2.setImageResource(R.mipmap.arrow_solid_down_black);
            grayLayout.setVisibility(View.GONE);
        });
    }

    private void initBanner(List<String> data) {
        // A single image gets no looping and no indicator. Two or more images loop with the
        // indicator shown.
        if (data.size() == 1) {
            banner.setCanLoop(false);
            indicator.setVisibility(View.GONE);
        } else {
            banner.setCanLoop(true);
            indicator.setVisibility(View.VISIBLE);
        }
        indicator.setCount(data.size());
        indicator.setSelection(0);
        banner.setPages(() -> new NetImageHolderView(1), data)
                .setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {

                    }

                    @Override
                    public void onPageSelected(int i) {
                        // Keeps the custom indicator in step with the page shown.
                        indicator.setSelection(i);
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {

                    }
                }).setOnItemClickListener(position -> {
            // The branch is chosen by the connect type of the bean at the clicked position. Types
            // 1 and 2 open the web page with type 0 or 1. Type 6 opens video detail. Types 7 and 8
            // open knowledge detail as "SCIENCE" or "DIET". Any other type does nothing.
            Intent intent = new Intent(mActivity, WebHtmlActivity.class);
            if (bannerData.get(position).getConnect_type() == 1) {
                intent.putExtra("type", 0);
                intent.putExtra("data", bannerData.get(position).getConnectid());
                intent.putExtra("title", bannerData.get(position).getTitle());
                startActivity(intent);
            } else if (bannerData.get(position).getConnect_type() == 2) {
                intent.putExtra("type", 1);
                intent.putExtra("data", bannerData.get(position).getConnectid());
                intent.putExtra("title", bannerData.get(position).getTitle());
                startActivity(intent);
            } else if (bannerData.get(position).getConnect_type() == 6) {//视频
                Intent intent1 = new Intent(mActivity, VideoDetailActivity.class);
                intent1.putExtra("video_id", bannerData.get(position).getConnectid());
                intent1.putExtra("type", 2);
                startActivity(intent1);
                BGASwipeBackHelper.executeForwardAnim(mActivity);
            } else if (bannerData.get(position).getConnect_type() == 7) {//知识
                Intent intent1 = new Intent(mActivity, KnowledgeDetailActivity.class);
                intent1.putExtra(KnowledgeDetailActivity.INTENT_TYPE, "SCIENCE");
                intent1.putExtra(KnowledgeDetailActivity.INTENT_KNOWLEDGE_ID, bannerData.get(position).getConnectid());
                startActivity(intent1);
                BGASwipeBackHelper.executeForwardAnim(mActivity);
            } else if (bannerData.get(position).getConnect_type() == 8) {//饮食
                Intent intent1 = new Intent(mActivity, KnowledgeDetailActivity.class);
                intent1.putExtra(KnowledgeDetailActivity.INTENT_TYPE, "DIET");
                intent1.putExtra(KnowledgeDetailActivity.INTENT_KNOWLEDGE_ID, bannerData.get(position).getConnectid());
                startActivity(intent1);
                BGASwipeBackHelper.executeForwardAnim(mActivity);
            }
        }).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).startTurning(2000);
    }

    /**
     * Fallback carousel of three bundled images. It has an empty click handler and turns every
     * 5000 ms, compared with 2000 ms for network banners.
     */
    private void initLocalBanner() {
        List<Integer> data = new ArrayList<>();
        data.add(R.mipmap.banner_2);
        data.add(R.mipmap.banner_3);
        data.add(R.mipmap.banner_2);

        indicator.setCount(data.size());
        indicator.setSelection(0);
        banner.setPages(() -> new LocalImageHolderView(10), data)
                .setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {

                    }

                    @Override
                    public void onPageSelected(int i) {
                        indicator.setSelection(i);
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {

                    }
                }).setOnItemClickListener(position -> {
        }).startTurning(5000);
    }

    /**
     * Handles the clicks wired by the binding class. Back goes through the swipe-back helper. Each
     * option header turns blue with an up arrow and toggles its popup. Headers do nothing until
     * their filter list has arrived and built the popup.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                mSwipeBackHelper.backward();
                break;
            case R.id.rl_option1:
                if (popupWindow1 != null) {
                    tvOption1.setTextColor(color(R.color.app_blue));
                    ivOption1.setImageResource(R.mipmap.arrow_solid_up_blue);
                    // When the popup is already open, dismiss fires the dismiss listener, which
                    // immediately reverts the colour just set above.
                    if (popupWindow1.isShowing()) {
                        popupWindow1.dismiss();
                    } else {
                        popupWindow1.showAsDropDown(view);
                        grayLayout.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case R.id.rl_option2:
                if (popupWindow2 != null) {
                    tvOption2.setTextColor(color(R.color.app_blue));
                    ivOption2.setImageResource(R.mipmap.arrow_solid_up_blue);
                    if (popupWindow2.isShowing()) {
                        popupWindow2.dismiss();
                    } else {
                        popupWindow2.showAsDropDown(view);
                        grayLayout.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }
    }
}
