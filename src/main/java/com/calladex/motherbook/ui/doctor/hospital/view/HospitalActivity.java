/*
 * Shows the areas of the current or user-selected city and the hospitals in the chosen area, and
 * lets the user call a hospital or start navigation in an installed map app. Loading starts with
 * loadData, which asks the presenter for areas. When areas arrive, setArea stores them, selects
 * the first area's id and calls loadHospital, whose result lands in setHospital. areaData,
 * hospitalBeans and areaId are shared between these callbacks and the click listeners, which read
 * them by adapter position.
 */
package com.calladex.motherbook.ui.doctor.hospital.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.bingoogolapple.baseadapter.BGADivider;

import com.dl.common.constant.Gps;
import com.dl.common.utils.CheckUtil;
import com.dl.common.utils.DialogUtil;
import com.dl.common.utils.ToastUtil;
import com.dl.common.widget.LoadingLayout;
import com.dl.common.widget.dialog.DialogVertical;
import com.calladex.motherbook.MyApp;
import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpActivity;
import com.calladex.motherbook.ui.department.adapter.DepartmentAreaAdapter;
import com.calladex.motherbook.ui.doctor.adapter.HospitalAdapter;
import com.calladex.motherbook.ui.doctor.bean.HospitalBean;
import com.calladex.motherbook.ui.doctor.hospital.contract.IHospitalContract;
import com.calladex.motherbook.ui.doctor.hospital.presenter.HospitalPresenter;
import com.calladex.motherbook.ui.home.bean.CityBean;

import java.util.List;

public class HospitalActivity extends BaseMvpActivity<IHospitalContract.View, IHospitalContract.Presenter> implements IHospitalContract.View {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.area_list)
    RecyclerView areaList;
    @BindView(R.id.retry_button)
    TextView retryButton;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.place_list)
    RecyclerView placeList;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    private DepartmentAreaAdapter areaAdapter;
    private HospitalAdapter hospitalAdapter;
    /**
     * Set by setArea or setAreaList only when the result is non-empty; the area click listener
     * indexes it by position.
     */
    private List<CityBean> areaData;
    /**
     * Set by setHospital only for non-empty results; hospital row clicks read it by adapter
     * position.
     */
    private List<HospitalBean> hospitalBeans;
    /**
     * wayString is the mode parameter of the first map app's URI, and wayType is the t parameter
     * of the second's.
     */
    private String wayString = "driving";
    private int wayType;
    /**
     * Area id sent with every hospital request; it is set to the first area on load and to the
     * tapped area on click.
     */
    private String areaId="";

    @Override
    public void init(Bundle savedInstanceState) {
        initView();
        initList();
        loadData();
    }

    private void initView() {
        titleName.setText("医院列表");
        // The loading layout wraps llContent. Its retry reruns loadData, starting again from the
        // area request, whereas retry_button reloads only hospitals.
        mLoadingLayout = LoadingLayout.wrap(llContent);
        mLoadingLayout.setRetryListener(view ->
                loadData()
        );
    }


    private void loadHospital() {
        // A coordinate of exactly 0 counts as no fix: if either value is 0, both are sent as empty
        // strings.
        if (Gps.LONGITUDE!=0 && Gps.LATITUDE!=0){
            mPresenter.getHospital(Gps.LONGITUDE + "", Gps.LATITUDE + "",areaId);
        }else {
            mPresenter.getHospital("", "",areaId);
        }
    }

    private void loadData() {
        // With no city selected, areas are requested by the app's current city name; otherwise
        // they are requested by the selected city's id.
        if (TextUtils.isEmpty(MyApp.getInstance().getSelectCity())){
            mPresenter.getArea(MyApp.getInstance().getCity());
        }else {
            mPresenter.getAreaList(MyApp.getInstance().getSelectCityId());
        }

    }

    private void initList() {
        areaAdapter = new DepartmentAreaAdapter(areaList);
        areaList.setAdapter(areaAdapter);

        hospitalAdapter = new HospitalAdapter(placeList);
        placeList.addItemDecoration(BGADivider.newShapeDivider()
                .setSizeDp(1)
                .setColor(color(R.color.dividerCommon), true)
                .setBothMarginDp(15));
        placeList.setAdapter(hospitalAdapter);

        areaAdapter.setOnRVItemClickListener((parent, itemView, position) -> {
            // Marks the tapped area in the adapter, then reloads hospitals for its id.
            areaAdapter.setmPosition(position);
            areaId =areaData.get(position).getId();
            loadHospital();
        });

        hospitalAdapter.setOnItemChildClickListener((parent, childView, position) -> {
            // Only the GPS icon and the phone text of a row act; other child ids are ignored.
            switch (childView.getId()) {
                case R.id.iv_gps:
                    // getLat and getLan become nav's lat and lon, passed as the strings the bean
                    // holds.
                    nav(hospitalBeans.get(position).getLat(), hospitalBeans.get(position).getLan(),hospitalBeans.get(position).getHospitalName());
                    break;
                case R.id.tv_mobile:
                    showTelDialog(hospitalBeans.get(position).getHospitalPhone());
                    break;
                default:
                    break;
            }
        });
    }

    //导航选择
    private void nav(String lat, String lon,String poi) {
        //用于记录当前手机是否安装有高德地图和百度地图，0:都没安装，1：安装有百度地图，2：安装有高德地图，3：两者都安装
        switch (CheckUtil.isMapInstall(mActivity)) {
            case 0:
                //没有安装高德或百度
                ToastUtil.warn("本机未安装百度或高德地图");
                break;
            // Builds a direction URI from the poi name, the lat,lon pair and wayString, and hands
            // it to the system as ACTION_VIEW; the values are concatenated as given, without
            // encoding.
            case 1:
                //安装有百度地图
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("baidumap://map/direction?" + "destination=name" + poi + "|latlng:" + lat + "," + lon + "&mode=" + wayString + "&src=andr.baidu.openAPIdemo")));
                break;
            // This route URI leaves the start coordinates empty and fills in the destination
            // coordinates, the poi name and wayType.
            case 2:
                //安装有高德地图
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("amapuri://route/plan/?sourceApplication=母子健康手册&slat=&slon=&sname=我的位置&dlat=" + lat + "&dlon=" + lon + "&dname=" + poi + "&dev=0&t=" + wayType)));
                break;
            case 3:
                //两个都有，选择导航
                DialogVertical dialog =  DialogUtil.buildDialogVertical(this,"选择导航地图","使用百度地图导航","使用高德地图导航");
                // Each button launches the same URI as the matching single-app case, then
                // dismisses the dialog.
                dialog.setOnBtn1Listener(view -> {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("baidumap://map/direction?" + "destination=name" + poi + "|latlng:" + lat + "," + lon + "&mode=" + wayString + "&src=andr.baidu.openAPIdemo")));
                    dialog.dismiss();
                });
                dialog.setOnBtn2Listener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("amapuri://route/plan/?sourceApplication=母子健康手册&slat=&slon=&sname=我的位置&dlat=" + lat + "&dlon=" + lon + "&dname=" + poi + "&dev=0&t=" + wayType));
                        startActivity(intent);
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
            default:
                break;

        }

    }

    @Override
    public IHospitalContract.Presenter createPresenter() {
        return new HospitalPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.doctor_hospital_activity;
    }

    @OnClick({R.id.title_back, R.id.retry_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                mSwipeBackHelper.backward();
                break;
            case R.id.retry_button:
                // Retries only the hospital request with the current areaId, not the area list.
                loadHospital();
                break;
        }
    }

    @Override
    public void setHospital(List<HospitalBean> hospitalBeans) {
        // An empty result only toggles visibility: hospitalBeans and the adapter keep their
        // earlier contents behind the empty view.
        if (hospitalBeans.size() == 0) {
            llEmpty.setVisibility(View.VISIBLE);
            placeList.setVisibility(View.GONE);
        } else {
            llEmpty.setVisibility(View.GONE);
            placeList.setVisibility(View.VISIBLE);
            this.hospitalBeans =hospitalBeans;
            hospitalAdapter.setData(this.hospitalBeans);
        }
    }

    @Override
    public void setArea(List<CityBean> areaData) {
        // An empty area list shows the loading layout's empty state and starts no hospital
        // request.
        if (areaData.size() == 0) {
            mLoadingLayout.showEmpty();
        } else {
            this.areaData = areaData;
            areaAdapter.setData(this.areaData);
            // The first area becomes the default selection, so a non-empty area result immediately
            // triggers the hospital request for it.
            areaId =this.areaData.get(0).getId();
            loadHospital();
        }
    }

    @Override
    public void setAreaList(List<CityBean> areaData) {
        if (areaData.size() == 0) {
            mLoadingLayout.showEmpty();
        } else {
            this.areaData = areaData;
            areaAdapter.setData(this.areaData);
            areaId =this.areaData.get(0).getId();
            loadHospital();
        }
    }

    @Override
    public IHospitalContract.View createView() {
        return this;
    }



}
