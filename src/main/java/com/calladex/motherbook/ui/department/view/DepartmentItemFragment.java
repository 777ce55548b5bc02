/*
 * Lists the places of one area and type, and lets the user call a place or start navigation to it.
 * newInstance stores the area id and type in the arguments, and managerArguments reads them back
 * into mAreaId and mType. Each time the fragment becomes visible in the pager, it requests the
 * list through DepartmentItemPresenter. A non-empty result is kept in departmentData and handed to
 * DepartmentPlaceAdapter. Child clicks look up the tapped row's bean there, then either open a
 * phone dialog or build a navigation intent for the map app CheckUtil reports as installed.
 */
package com.calladex.motherbook.ui.department.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.bingoogolapple.baseadapter.BGADivider;

import com.dl.common.utils.CheckUtil;
import com.dl.common.utils.DialogUtil;
import com.dl.common.utils.ToastUtil;
import com.dl.common.widget.LoadingLayout;
import com.dl.common.widget.dialog.DialogVertical;
import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpFragment;
import com.calladex.motherbook.ui.department.adapter.DepartmentPlaceAdapter;
import com.calladex.motherbook.ui.department.bean.DepartmentBean;
import com.calladex.motherbook.ui.department.contract.IDepartmentItemContract;
import com.calladex.motherbook.ui.department.presenter.DepartmentItemPresenter;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

public class DepartmentItemFragment extends BaseMvpFragment<IDepartmentItemContract.View, IDepartmentItemContract.Presenter>
    implements IDepartmentItemContract.View {
    @BindView(R.id.data_recycler)
    RecyclerView dataRecycler;
    @BindView(R.id.ptr_frame)
    PtrClassicFrameLayout pullToRefresh;
    private DepartmentPlaceAdapter placeAdapter;
    private String mAreaId;
    private String mType;
    private List<DepartmentBean> departmentData;
    /**
     * Route mode inserted into the mode parameter of the baidumap intent.
     */
    private String wayString = "driving";
    /**
     * Route type number inserted into the t parameter of the amapuri intent.
     */
    private int wayType = 0;


    @Override
    public int getLayoutRes() {
        return R.layout.common_viewpager_fragment_white;
    }

    @Override
    public void init() {
        // The loading layout wraps the pull-to-refresh frame, so the empty and retry states cover
        // the list area; the empty state uses its own custom text.
        mLoadingLayout = LoadingLayout.wrap(pullToRefresh);
        mLoadingLayout.setEmptyText("点我刷新");
        initList();
        // Mode NONE disables pulling, so the frame only hosts the list. Reloading happens through
        // retry or when the page becomes visible again.
        pullToRefresh.setMode(PtrFrameLayout.Mode.NONE);
        mLoadingLayout.setRetryListener(view -> loadData());
    }

    private void loadData() {
        // mAreaId and mType come from the arguments; when no arguments were set, both are null and
        // are sent that way.
        mPresenter.getDepartment(mAreaId,mType);
    }


    /**
     * 初始化list
     */
    private void initList() {
        placeAdapter = new DepartmentPlaceAdapter(dataRecycler);
        // Draws a one-dp divider in the shared divider colour with 15dp margins on both sides.
        dataRecycler.addItemDecoration(BGADivider.newShapeDivider().
                setSizeDp(1).setColor(color(R.color.dividerCommon), true).setBothMarginDp(15));
        dataRecycler.setAdapter(placeAdapter);
        // position indexes departmentData, which holds the same list given to the adapter. Rows
        // exist only after setDepartment has stored a non-empty list, so each click resolves to
        // the bean in the tapped row.
        placeAdapter.setOnItemChildClickListener((parent,childView, position) ->{
            switch (childView.getId()){
                case R.id.iv_gps:
                    // getDimension fills nav's latitude parameter and getLongitude its longitude
                    // parameter.
                    nav(departmentData.get(position).getDimension(),
                        departmentData.get(position).getLongitude(),
                            departmentData.get(position).getName());
                    break;
                case R.id.tv_mobile:
                    showTelDialog(departmentData.get(position).getTel());
                    break;
                default:
                    break;
            }
        });

    }

    /**
     * Picks a target from CheckUtil.isMapInstall. 0 shows a warning toast, 1 opens the baidumap
     * scheme, 2 opens the amapuri scheme, and 3 offers both in a dialog; any other value does
     * nothing. lat, lon and poi are concatenated straight into the URIs.
     */
    private void nav(String lat, String lon,String poi){
        switch (CheckUtil.isMapInstall(mActivity)){
            case 0:
                ToastUtil.warn("本机未安装百度或高德地图");
                break;
            // Builds a direction URI whose destination is the place name followed by its lat,lon
            // pair, plus the mode from wayString.
            case 1:
                //百度地图
                Intent intent_baidu = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("baidumap://map/direction?destination=name"+poi+
                                "|latlng:"+lat+","+lon+
                                "&mode="+wayString+"&src=andr.baidu.openAPIdemo"));
                startActivity(intent_baidu);
                break;
            // Start latitude and longitude are left empty with a fixed start name. Only the
            // destination takes the place's coordinates and name, followed by dev=0 and the route
            // type.
            case 2:
                //高德地图
                Intent intent_gaode = new android.content.Intent("android.intent.action.VIEW",
                        android.net.Uri.parse("amapuri://route/plan/?sourceApplication="+"母子健康手册"+
                                "&slat="+""+
                                "&slon="+""+
                                "&sname="+"我的位置"+
                                "&dlat="+lat+
                                "&dlon="+lon+
                                "&dname="+poi+
                                "&dev="+0+
                                "&t="+wayType));
                startActivity(intent_gaode);
                break;
            case 3:
                // Each button builds the same intent as case 1 or case 2 and dismisses the dialog
                // after starting the activity.
                DialogVertical dialog = DialogUtil.buildDialogVertical(mContext, "选择导航地图",
                        "使用百度地图导航", "使用高德地图导航");
                dialog.setOnBtn1Listener(v -> {
                    Intent intent_baidu1 = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("baidumap://map/direction?destination=name"+poi+
                                    "|latlng:"+lat+","+lon+
                                    "&mode="+wayString+"&src=andr.baidu.openAPIdemo"));
                    startActivity(intent_baidu1);
                    dialog.dismiss();
                });
                dialog.setOnBtn2Listener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //高德地图
                        Intent intent_gaode1 = new android.content.Intent("android.intent.action.VIEW",
                                android.net.Uri.parse("amapuri://route/plan/?sourceApplication="+"母子健康手册"+
                                        "&slat="+""+
                                        "&slon="+""+
                                        "&sname="+"我的位置"+
                                        "&dlat="+lat+
                                        "&dlon="+lon+
                                        "&dname="+poi+
                                        "&dev="+0+
                                        "&t="+wayType));
                        startActivity(intent_gaode1);
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
            default:
                break;
        }
    }


    /**
     * viewpager滑动切换fragment
     */
    @Override
    public void onFragmentVisibleChange(boolean isVisibleToUser) {
        super.onFragmentVisibleChange(isVisibleToUser);
        // A request is sent every time the page turns visible, so switching back to a tab fetches
        // its list again. For example, swiping from tab A to B and back to A sends two requests
        // for A.
        if (isVisibleToUser) {
            loadData();
            isFirst = false;
        }
    }

    /**
     * Arguments persist when the system recreates the fragment, unlike constructor fields. The
     * keys here must match those read in managerArguments.
     */
    public static DepartmentItemFragment newInstance(String areaId, String type) {
        Bundle bundle = new Bundle();
        bundle.putString("mAreaId",areaId);
        bundle.putString("mType",type);
        DepartmentItemFragment fragment = new DepartmentItemFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void managerArguments() {
        Bundle bundle = getArguments();
        // Without arguments, mAreaId and mType stay null.
        if (bundle != null) {
            mAreaId = bundle.getString("mAreaId");
            mType = bundle.getString("mType");
        }
    }

    @Override
    public IDepartmentItemContract.Presenter createPresenter() {
        return new DepartmentItemPresenter();
    }

    @Override
    public void setDepartment(List<DepartmentBean> departmentData) {
        // An empty result shows the empty state and leaves departmentData and the adapter's rows
        // unchanged.
        if (departmentData.size() == 0) {
            mLoadingLayout.showEmpty();
        } else {
            this.departmentData = departmentData;
            placeAdapter.setData(this.departmentData);
        }
    }

    @Override
    public IDepartmentItemContract.View createView() {
        return this;
    }
}
