/*
 * Shows a city list and, for the chosen city, a tab strip of areas. Each tab is a
 * DepartmentItemFragment listing places of the kind given by the "type" intent extra. Start-up
 * loads cities for a fixed provinceId. A non-empty result fills the list and at once requests
 * areas for the first city, which matches the adapter's default highlight at index 0. Clicking a
 * city moves the highlight and requests that city's areas, and each area result rebuilds every tab
 * and fragment.
 */
package com.calladex.motherbook.ui.department.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.dl.common.adapter.TabPageIndicatorAdapter;
import com.dl.common.widget.LoadingLayout;
import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpActivity;
import com.calladex.motherbook.ui.department.adapter.DepartmentAreaAdapter;
import com.calladex.motherbook.ui.department.contract.IDepartmentContract;
import com.calladex.motherbook.ui.department.presenter.DepartmentPresenter;
import com.calladex.motherbook.ui.home.bean.CityBean;

import java.util.ArrayList;
import java.util.List;

public class DepartmentActivity extends BaseMvpActivity<IDepartmentContract.View, IDepartmentContract.Presenter> implements IDepartmentContract.View {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.area_list)
    RecyclerView areaList;
    @BindView(R.id.tab_layout)
    XTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.ll_right)
    LinearLayout llRight;

    private DepartmentAreaAdapter areaAdapter;
    private int type;
    private List<CityBean> cityBeans;
    private List<CityBean> areaBeans;
    private List<Fragment> list_fragment;
    private List<String> list_title;
    private TabPageIndicatorAdapter indicatorAdapter;


    @Override
    public void init(Bundle savedInstanceState) {
        // initList must run before any city result arrives, because setCityList writes into
        // areaAdapter; initView also sets up mLoadingLayout, which setCityList uses.
        initView();
        initList();
        loadData();
    }


    /**
     * 初始化view
     */
    private void initView() {
        // A missing extra falls back to 1. Values outside 1 to 4 leave the title unchanged but are
        // still passed on to each fragment as a string.
        type = getIntent().getIntExtra("type", 1);
        switch (type) {
            case 1:
                titleName.setText("建册机构");
                break;
            case 2:
                titleName.setText("避孕药具");
                break;
            case 3:
                titleName.setText("助产机构");
                break;
            case 4:
                titleName.setText("疫苗接种机构");
                break;
            default:
                break;

        }
        // Wrapping llContent lets setCityList show the empty state over the content area, and
        // retry repeats the city request.
        mLoadingLayout = LoadingLayout.wrap(llContent);
        mLoadingLayout.setRetryListener(view -> loadData());
    }

    private void loadData() {
        // The provinceId is a fixed value, so the screen always starts from the same province's
        // cities.
        mPresenter.getCityList("330000");
    }


    /**
     * 初始化list
     */
    private void initList() {
        areaAdapter = new DepartmentAreaAdapter(areaList);
        areaList.setAdapter(areaAdapter);
        // position indexes cityBeans, the same list given to the adapter in setCityList, so a
        // click maps to the city shown in that row.
        areaAdapter.setOnRVItemClickListener((parent, itemView, position) -> {
            areaAdapter.setmPosition(position);
            mPresenter.getAreaList(cityBeans.get(position).getId());
        });
    }


    private void initTab(List<CityBean> list) {
        // New lists and a new pager adapter are built on every call, so each area result replaces
        // all earlier tabs. For example, two areas give two titles and two fragments that share
        // the same type string.
        list_title = new ArrayList<>();
        list_fragment = new ArrayList<>();
        for (CityBean data : list) {
            list_title.add(data.getName());
            DepartmentItemFragment fragment = DepartmentItemFragment.newInstance(data.getId(), String.valueOf(type));
            list_fragment.add(fragment);
        }
        indicatorAdapter = new TabPageIndicatorAdapter(getSupportFragmentManager(), list_fragment, list_title);
        viewpager.setAdapter(indicatorAdapter);
        tabLayout.setupWithViewPager(viewpager);
    }



    @Override
    public IDepartmentContract.Presenter createPresenter() {
        return new DepartmentPresenter();
    }


    @OnClick(R.id.title_back)
    public void onClick() {
        mSwipeBackHelper.backward();
    }


    @Override
    public IDepartmentContract.View createView() {
        return this;
    }


    @Override
    public void setCityList(List<CityBean> cityBeans) {
        // An empty list switches the page to its empty state and leaves cityBeans and the
        // adapter's rows as they were.
        if (cityBeans.size() == 0) {
            mLoadingLayout.showEmpty();
        } else {
            this.cityBeans = cityBeans;
            areaAdapter.setData(this.cityBeans);
            // Requesting the first city's areas here lines up with the adapter's default highlight
            // of 0, so the highlighted row and the shown tabs refer to the same city.
            mPresenter.getAreaList(this.cityBeans.get(0).getId());
        }
    }

    @Override
    public void setAreaList(List<CityBean> areaBeans) {
        if (areaBeans.size() == 0) {
            // With no areas the right panel is hidden, and the pager keeps whatever adapter it had
            // before.
            llRight.setVisibility(View.GONE);
        } else {
            llRight.setVisibility(View.VISIBLE);
            this.areaBeans = areaBeans;
            initTab(this.areaBeans);
        }

    }

    @Override
    public int getContentViewId() {
        return R.layout.department_activity_contraception;
    }
}
