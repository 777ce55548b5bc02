/*
 * Screen where the user picks an area, then a hospital, then a doctor, and submits a request to
 * bind to that doctor. Each choice depends on the one before it: hospitals are fetched by the
 * chosen province, city and district ids, doctors by the chosen hospital id, and changing an
 * earlier choice clears the later ones. Fetched names and ids are kept in parallel lists so that
 * one picker index maps to both. A list is fetched only while it is empty and is then reused. The
 * presenter calls setHospital, setDoctor and bindSuccess when its requests finish.
 */
package com.calladex.motherbook.ui.doctor.bind.view;

import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.dl.common.address.AddressPickerView;
import com.dl.common.manager.ClickManager;
import com.dl.common.utils.ToastUtil;
import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpActivity;
import com.calladex.motherbook.ui.doctor.bean.DoctorBean;
import com.calladex.motherbook.ui.doctor.bean.HospitalBean;
import com.calladex.motherbook.ui.doctor.bind.contract.IDoctorBindContract;
import com.calladex.motherbook.ui.doctor.bind.presenter.DoctorBindPresenter;
import com.calladex.motherbook.util.UserInfoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 *  医生绑定界面
 */
public class DoctorBindActivity extends BaseMvpActivity<IDoctorBindContract.View, IDoctorBindContract.Presenter> implements IDoctorBindContract.View {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_hospital)
    TextView tvHospital;
    @BindView(R.id.tv_doctor)
    TextView tvDoctor;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * 省
     */
    private String mProvince = "";
    private String mCity = "";
    private String mDistrict = "";

    /**
     * Ids returned by the address picker. A non-empty mProvince_id is what the hospital check and
     * the submit check treat as an area having been chosen.
     */
    private String mProvince_id = "";
    private String mCity_id = "";
    private String mDistrict_id = "";

    /**
     * Empty until a hospital is picked. While it is empty, the doctor picker and submission are
     * both blocked.
     */
    private String hospital_id = "";

    private OptionsPickerView pickerView;

    /**
     * Parallel to hospitals_ids: index i holds the name and the id of the same hospital, so one
     * picker position reads both.
     */
    private ArrayList<String> hospitals = new ArrayList<>();
    private ArrayList<String> hospitals_ids = new ArrayList<>();

    /**
     * Parallel in the same way: index i of doctors and of doctors_ids describe the same doctor.
     */
    private ArrayList<String> doctors = new ArrayList<>();
    private ArrayList<String> doctors_ids = new ArrayList<>();

    /**
     * Starts as null and is later reset to an empty string. TextUtils.isEmpty treats both as no
     * doctor chosen.
     */
    private String doctor_id;

    @Override
    public void init(Bundle savedInstanceState) {
        titleName.setText("医生签约");
        // Submit is wired through ClickManager's singleClick here, while the other controls use
        // the @OnClick handler below.
        listener();
    }

    private void listener() {
        // The checks run in the order of the choices, so the toast names the first missing step.
        // The bind request is sent with the current user's uid only when area, hospital and doctor
        // are all set.
        ClickManager.getInstance().singleClick(tvSubmit, () -> {
            //提交申请
            if (TextUtils.isEmpty(mProvince_id)) {
                ToastUtil.success("请先选择省市区");
                return;
            }
            if (TextUtils.isEmpty(hospital_id)) {
                ToastUtil.success("请先选择医院");
                return;
            }
            if (TextUtils.isEmpty(doctor_id)) {
                ToastUtil.success("请选择签约医生");
                return;
            }
            mPresenter.bindDoctor(UserInfoUtils.getUid(mActivity), doctor_id);
        });
    }

    @Override
    public IDoctorBindContract.Presenter createPresenter() {
        return new DoctorBindPresenter();
    }

    @Override
    public IDoctorBindContract.View createView() {
        return this;
    }

    @Override
    public int getContentViewId() {
        return R.layout.doctor_bind_activity;
    }

    @OnClick({R.id.title_back, R.id.ll_area, R.id.ll_hospital, R.id.ll_doctor})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                mSwipeBackHelper.backward();
                break;
            case R.id.ll_area:
                showAddressDialog();
                break;
            case R.id.ll_hospital:
                // Once an area is chosen, the first tap fetches hospitals and setHospital opens
                // the picker when they arrive. Later taps reuse the cached list until the area
                // changes.
                if (!TextUtils.isEmpty(mProvince_id)) {
                    if (hospitals.size() == 0) {
                        mPresenter.getHospital(mProvince_id, mCity_id, mDistrict_id);
                    } else {
                        showHosPicker(tvHospital);
                    }
                } else {
                    ToastUtil.success("请先选择省市区");
                }
                break;
            case R.id.ll_doctor:
                if (!TextUtils.isEmpty(hospital_id)) {
                    // Same pattern for doctors: fetch on the first tap, then reuse the list until
                    // the hospital changes.
                    if (doctors.size() == 0) {
                        mPresenter.getDoctor(hospital_id);
                    } else {
                        showDoctorPicker(tvDoctor);
                    }
                } else {
                    ToastUtil.success("请先选择医院");
                }
                break;
        }
    }

    /**
     * 显示医院
     */
    private void showHosPicker(TextView view) {
        // options1 indexes the parallel lists. The other two wheel indexes are unused because only
        // one list is given to the picker.
        pickerView = new OptionsPickerBuilder(mActivity, (options1, option2, options3, v) -> {
            // The comparison runs before hospital_id is overwritten, which is how a change is
            // detected. Picking a different hospital discards the cached doctors and the chosen
            // doctor, so the next doctor tap refetches for the new hospital. The old lists are
            // replaced with new ones rather than cleared.
            if (!hospitals_ids.get(options1).equals(hospital_id)) { //改变了医院，数据重新初始化
                doctors = new ArrayList<>();
                doctors_ids = new ArrayList<>();
                doctor_id = "";
                tvDoctor.setText("");
            }
            view.setText(hospitals.get(options1));
            hospital_id = hospitals_ids.get(options1);
        })
                .setContentTextSize(18)
                .setTitleSize(18)
                .setTitleText("选择医院")
                .setTitleColor(ContextCompat.getColor(mActivity, R.color.white))
                .setSubmitColor(ContextCompat.getColor(mActivity, R.color.white))
                .setCancelColor(ContextCompat.getColor(mActivity, R.color.white))
                .setTitleBgColor(ContextCompat.getColor(mActivity, R.color.appMainColor))
                .setCyclic(false, false, false)
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        pickerView.setPicker(hospitals);
        pickerView.show();
    }

    /**
     * 显示医生
     */
    private void showDoctorPicker(TextView view) {
        pickerView = new OptionsPickerBuilder(mActivity, (options1, option2, options3, v) -> {
            view.setText(doctors.get(options1));
            doctor_id = doctors_ids.get(options1);
        })
                .setContentTextSize(18)
                .setTitleSize(18)
                .setTitleText("选择医生")
                .setTitleColor(ContextCompat.getColor(mActivity, R.color.white))
                .setSubmitColor(ContextCompat.getColor(mActivity, R.color.white))
                .setCancelColor(ContextCompat.getColor(mActivity, R.color.white))
                .setTitleBgColor(ContextCompat.getColor(mActivity, R.color.appMainColor))
                .setCyclic(false, false, false)
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        pickerView.setPicker(doctors);
        pickerView.show();
    }

    private void showAddressDialog() {
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.pop_address_picker, null, false);
        AddressPickerView apvAddress = (AddressPickerView) view.findViewById(R.id.apvAddress);
        apvAddress.setPickerType(0);
        // Reopening the dialog preselects the names chosen last time. Before any choice has been
        // made it opens blank.
        if (!TextUtils.isEmpty(mProvince)) {
            apvAddress.setPreData(mProvince, mCity, mDistrict);
        }
        apvAddress.setOnAddressPickerSure((province, city, area, province_id, city_id, area_id) -> {
            // Only a different district id counts as a change. In that case the hospital and
            // doctor choices, their labels and both cached lists are dropped, so the next taps
            // refetch for the new area. For example, confirming the same district again keeps the
            // cached hospitals.
            if (!area_id.equals(mDistrict_id)) { //改变了地区。数据重新初始化
                hospital_id = "";
                tvHospital.setText("");
                tvDoctor.setText("");
                doctor_id = "";
                hospitals = new ArrayList<>();
                hospitals_ids = new ArrayList<>();
                doctors = new ArrayList<>();
                doctors_ids = new ArrayList<>();
            }
            tvArea.setText(province + "/" + city + "/" + area);
            this.mProvince = province;
            this.mCity = city;
            this.mDistrict = area;

            // The ids are stored after the comparison above because that comparison needs the old
            // mDistrict_id.
            this.mProvince_id = province_id;
            this.mCity_id = city_id;
            this.mDistrict_id = area_id;

            dialog.dismiss();
        });

        dialog.setContentView(view);
        dialog.show();
    }

    @Override
    public void setHospital(List<HospitalBean> data) {
        // An empty result only shows a warning. The list stays empty, so the next hospital tap
        // requests again.
        if (data.size() == 0) {
            ToastUtil.warn("该省市区暂无医院");
            return;
        }
        // Names and ids are appended together to keep the lists aligned, and the picker opens
        // once, after the last item. For example, three hospitals fill indexes 0 to 2 and the
        // picker opens when i == 2.
        for (int i = 0; i < data.size(); i++) {
            hospitals.add(data.get(i).getHospitalName());
            // Concatenation turns the hospital id into a string to match hospital_id and the
            // request parameter.
            hospitals_ids.add(data.get(i).getHospitalId() + "");
            if (i == data.size() - 1) {
                showHosPicker(tvHospital);
            }
        }
    }

    @Override
    public void setDoctor(List<DoctorBean> data) {
        if (data.size() == 0) {
            ToastUtil.warn("该医院暂无医生");
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            doctors.add(data.get(i).getRealName());
            doctors_ids.add(data.get(i).getDoctorId());
            if (i == data.size() - 1) {
                showDoctorPicker(tvDoctor);
            }
        }
    }

    @Override
    public void bindSuccess() {
        // After a successful bind the screen closes through the swipe-back helper, the same exit
        // the back button uses.
        ToastUtil.normal("申请已提交,等待医生同意");
        mSwipeBackHelper.backward();
    }
}
