/*
 * Runs a four-tab prenatal record form that either shows an existing record read-only or collects
 * a new one and hands it to the presenter. loadData asks the presenter for the city list and the
 * user's record. The record comes back through setDocumentInfo, which sets isSubmit and then calls
 * initList. A non-null record fills and locks the fields, and null leaves an empty, editable form.
 * The isSubmit flag decides whether pickers, radio buttons and the ten history lists respond to
 * taps. On submit, the listener's validation collects the required fields, submit() adds every
 * optional field with a default, and the presenter receives one flat string map.
 */
package com.calladex.motherbook.ui.document.activity.view;

import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.bingoogolapple.baseadapter.BGADivider;
import cn.bingoogolapple.swipebacklayout.BGAKeyboardUtil;

import com.androidkun.xtablayout.XTabLayout;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.dl.common.address.AddressPickerView;
import com.dl.common.manager.ClickManager;
import com.dl.common.manager.EditTextManager;
import com.dl.common.utils.CheckUtil;
import com.dl.common.utils.DisplayUtil;
import com.dl.common.utils.TimeUtil;
import com.dl.common.utils.ToastUtil;
import com.calladex.motherbook.MyApp;
import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpActivity;
import com.calladex.motherbook.ui.document.activity.adapter.ChoiceAdapter;
import com.calladex.motherbook.ui.document.activity.contract.IDocumentContract;
import com.calladex.motherbook.ui.document.activity.presenter.DocumentPresenter;
import com.calladex.motherbook.ui.document.bean.DocumentBean;
import com.calladex.motherbook.ui.home.adapter.CityAdapter;
import com.calladex.motherbook.ui.home.bean.CityBean;
import com.calladex.motherbook.util.UserInfoUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DocumentActivity extends BaseMvpActivity<IDocumentContract.View, IDocumentContract.Presenter> implements IDocumentContract.View {
    /**
     * ButterKnife binds every field below by view id; several EditText fields are bound to ids
     * that start with tv_, so a layout id does not tell whether the view is editable.
     */
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tab_layout)
    XTabLayout tabLayout;
    @BindView(R.id.tv_name)
    EditText etName;
    @BindView(R.id.tv_identity)
    EditText etIdentity;
    @BindView(R.id.tv_mobile)
    EditText etMobile;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_blood_type)
    TextView tvBloodType;
    @BindView(R.id.tv_rh_blood)
    TextView tvRhBlood;
    @BindView(R.id.tv_husband_name)
    EditText etHusbandName;
    @BindView(R.id.tv_next_1)
    TextView tvNext1;
    @BindView(R.id.tv_next_2)
    TextView tvNext2;
    @BindView(R.id.tv_next_3)
    TextView tvNext3;
    @BindView(R.id.layout_1)
    NestedScrollView layout1;
    @BindView(R.id.layout_2)
    NestedScrollView layout2;
    @BindView(R.id.layout_3)
    NestedScrollView layout3;
    @BindView(R.id.layout_4)
    NestedScrollView layout4;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_belong_area)
    TextView tvBelongArea;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.tv_pregnancy_area)
    TextView tvPregnancyArea;
    @BindView(R.id.tv_marry)
    TextView tvMarry;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_insurance)
    TextView tvInsurance;
    @BindView(R.id.iv_radio_1)
    ImageView ivRadio1;
    @BindView(R.id.iv_radio_2)
    ImageView ivRadio2;
    @BindView(R.id.et_age)
    EditText etAge;
    @BindView(R.id.et_days)
    EditText etDays;
    @BindView(R.id.et_cycle)
    EditText etCycle;
    @BindView(R.id.tv_volume)
    TextView tvVolume;
    @BindView(R.id.tv_painful)
    TextView tvPainful;
    @BindView(R.id.tv_last_date)
    TextView tvLastDate;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.iv_radio_3)
    ImageView ivRadio3;
    @BindView(R.id.iv_radio_4)
    ImageView ivRadio4;
    @BindView(R.id.et_time_1)
    EditText etTime1;
    @BindView(R.id.et_time_2)
    EditText etTime2;
    @BindView(R.id.et_time_3)
    EditText etTime3;
    @BindView(R.id.et_time_4)
    EditText etTime4;
    @BindView(R.id.et_time_5)
    EditText etTime5;
    @BindView(R.id.et_time_6)
    EditText etTime6;
    @BindView(R.id.et_time_7)
    EditText etTime7;
    @BindView(R.id.et_time_8)
    EditText etTime8;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.tv_end_way)
    TextView tvEndWay;
    @BindView(R.id.root_layout)
    LinearLayout rootLayout;
    @BindView(R.id.recycler_1)
    RecyclerView recycler1;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.et_11)
    EditText et11;
    @BindView(R.id.et_12)
    EditText et12;
    @BindView(R.id.recycler_2)
    RecyclerView recycler2;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.recycler_3)
    RecyclerView recycler3;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.recycler_4)
    RecyclerView recycler4;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.recycler_5)
    RecyclerView recycler5;
    @BindView(R.id.tv_5)
    TextView tv5;
    @BindView(R.id.recycler_6)
    RecyclerView recycler6;
    @BindView(R.id.tv_6)
    TextView tv6;
    @BindView(R.id.recycler_7)
    RecyclerView recycler7;
    @BindView(R.id.tv_7)
    TextView tv7;
    @BindView(R.id.recycler_8)
    RecyclerView recycler8;
    @BindView(R.id.tv_8)
    TextView tv8;
    @BindView(R.id.recycler_9)
    RecyclerView recycler9;
    @BindView(R.id.tv_9)
    TextView tv9;
    @BindView(R.id.recycler_10)
    RecyclerView recycler10;
    @BindView(R.id.tv_10)
    TextView tv10;
    @BindView(R.id.et_department)
    EditText etDepartment;
    @BindView(R.id.tv_city)
    TextView tvCity;

    /**
     * Option lists for the single-column pickers and the history lists; initData fills them in
     * init() before any of them are read.
     */
    private ArrayList<String> bloodData = new ArrayList<>();                            //血型
    private ArrayList<String> rhBloodData = new ArrayList<>();                          //RH血型
    private ArrayList<String> belongData = new ArrayList<>();                           //归属地
    private ArrayList<String> marryData = new ArrayList<>();                            //婚姻状况
    private ArrayList<String> levelData = new ArrayList<>();                            //文化程度
    private ArrayList<String> insuranceData = new ArrayList<>();                        //保险类别
    private ArrayList<String> volumeData = new ArrayList<>();                           //月经量
    private ArrayList<String> painData = new ArrayList<>();                             //痛经情况
    private ArrayList<String> wayData = new ArrayList<>();                              //终止方式
    /**
     * The history lists are the candidate entries for the ten multi-select lists in initList; each
     * starts with an entry containing 无 (none), which submit mode shows as the default header
     * text.
     */
    private ArrayList<String> history1Data = new ArrayList<>();                          //孕产史
    private ArrayList<String> history2Data = new ArrayList<>();                          //疾病史
    /**
     * One shared source for the father, mother, sibling and child lists; initList copies it for
     * each of those four, so this list itself keeps no "none" entry.
     */
    private ArrayList<String> history3Data = new ArrayList<>();                          //家族史
    private ArrayList<String> history4Data = new ArrayList<>();                          //过敏史
    private ArrayList<String> history5Data = new ArrayList<>();                          //丈夫史
    private ArrayList<String> history6Data = new ArrayList<>();                          //手术史
    private ArrayList<String> history7Data = new ArrayList<>();                          //遗传病史

    /**
     * Adapters of the ten expandable history lists, index n pairing with recyclerN, tvN, isShowN
     * and historyN row clicks; created in initList, so they are null until setDocumentInfo has
     * run.
     */
    private ChoiceAdapter adapter1, adapter2, adapter3, adapter4, adapter5, adapter6, adapter7, adapter8, adapter9, adapter10;
    /**
     * Whether tapping history header row n may expand its list: always true in submit mode, and in
     * view mode only when the stored value does not contain 无.
     */
    private boolean isShow1, isShow2, isShow3, isShow4, isShow5, isShow6, isShow7, isShow8, isShow9, isShow10;
    /**
     * False until setDocumentInfo runs, so every picker and radio button ignores taps while the
     * record request is pending; true only when no record exists.
     */
    private boolean isSubmit;
    /**
     * Null until setCityList stores the presenter's result; the city row checks this to decide
     * between opening the dialog and requesting the list again.
     */
    private List<CityBean> cityData;
    /**
     * City sent as cityId on submit; seeded from the app's current selection in loadData and
     * replaced whenever the user picks a city in the dialog.
     */
    private String submitCityId, submitCityName;
    /**
     * Sent as isagriculture; the first radio button sets "0" and the second sets "1", starting at
     * "0" to match the first button being the default.
     */
    private String isFarmer = "0";
    /**
     * Sent as isfolacin, set by the third ("0") and fourth ("1") radio buttons the same way as
     * isFarmer.
     */
    private String isFolacin = "0";

    /**
     * Index of the highlighted city in cityData, or -1 when none matched; kept across dialogs so a
     * reopened city list highlights the last choice.
     */
    private int tempCityPosition = -1;

    /**
     * Order matters: initData must fill the option lists before the record reply reaches initList,
     * and listener must attach before loadData can trigger a retry.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        initView();
        initData();
        initTab();
        listener();
        loadData();
    }

    /**
     * Also the retry target of the loading layout, so it must stay safe to repeat; each call
     * re-reads the app's selected city and re-requests both lists.
     */
    private void loadData() {
        submitCityId = MyApp.getInstance().getSelectCityId();
        submitCityName = MyApp.getInstance().getSelectCity();
        // The city list is always requested with the fixed code 330000, whatever city is currently
        // selected.
        mPresenter.getCityList("330000");
        // With no selected city id the record request falls back to the same fixed code as the
        // city list; submitCityId still holds the unchecked value read above.
        if (TextUtils.isEmpty(MyApp.getInstance().getSelectCityId())){
            mPresenter.getDocument(UserInfoUtils.getUid(mActivity), "330000");
        }else {
            mPresenter.getDocument(UserInfoUtils.getUid(mActivity), MyApp.getInstance().getSelectCityId());
        }
    }

    /**
     * Builds the ten history lists; bean is read only in view mode, so null (the submit case from
     * setDocumentInfo) is fine. Each block wires one RecyclerView, its header text and its isShow
     * flag. In submit mode the header shows the first, "none" entry and the list offers all
     * options. In view mode the stored comma-joined text is split back into the list. Clicks
     * recompute the header text, which submit() later sends unchanged as that history field.
     */
    private void initList(DocumentBean bean) {
        //孕产史 初始化
        adapter1 = new ChoiceAdapter(recycler1);
        // A 1dp divider between entries; the same decoration, scrolling and focus setup repeats
        // for all ten lists.
        recycler1.addItemDecoration(BGADivider.newShapeDivider().setSizeDp(1).setColor(color(R.color.dividerCommon), true));
        // Nested scrolling is off so the list scrolls with the surrounding layout4 scroll view
        // instead of on its own; changeRecyclerUI depends on that when it scrolls layout4.
        recycler1.setNestedScrollingEnabled(false);
        // Keeps the list from taking focus, so showing it does not pull focus away from the form.
        recycler1.setFocusable(false);
        recycler1.setAdapter(adapter1);
        if (isSubmit) {//提交
            isShow1 = true;
            tv1.setText(history1Data.get(0));
            adapter1.setData(history1Data);
        } else {//查看
            // Any stored value containing 无 takes the no-history branch and shows the text as is
            // with expansion disabled; the default first entries of every history list all contain
            // 无.
            if (bean.getGestationhistory().contains("无")) {//没得病
                isShow1 = false;
                tv1.setText(bean.getGestationhistory());
            } else {//得了病
                isShow1 = true;
                tv1.setText("点击查看");
                // The stored value is the comma-joined header text built by the click listener
                // below, so splitting on commas restores the individual entries; for example
                // "高血压,糖尿病" becomes two rows.
                String[] ss = bean.getGestationhistory().split(",");
                adapter1.setData(Arrays.asList(ss));
            }
        }
        adapter1.setSubmit(isSubmit);
        // Toggles the tapped entry, then rebuilds the header from every selected entry in adapter
        // order; each is prefixed with a comma and substring(1) drops the first one. For example,
        // selecting positions 1 and 3 gives ",产前出血,妊娠期高血压疾病", shown as "产前出血,妊娠期高血压疾病". View mode
        // ignores taps because of the isSubmit check.
        adapter1.setOnRVItemClickListener((parent, itemView, position) -> {
            if (isSubmit) {
                adapter1.setSelect(position, !adapter1.getSelect(position));
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < adapter1.getData().size(); i++) {
                    if (adapter1.getSelect(i)) {
                        sb.append("," + adapter1.getData().get(i));
                    }
                }
                tv1.setText(sb.substring(1));
            }
        });

        //病史 初始化
        history2Data.add(0, "无疾病史");
        adapter2 = new ChoiceAdapter(recycler2);
        recycler2.addItemDecoration(BGADivider.newShapeDivider().setSizeDp(1).setColor(color(R.color.dividerCommon), true));
        recycler2.setNestedScrollingEnabled(false);
        recycler2.setFocusable(false);
        recycler2.setAdapter(adapter2);
        if (isSubmit) {//提交
            isShow2 = true;
            tv2.setText(history2Data.get(0));
            adapter2.setData(history2Data);
        } else {//查看
            if (bean.getPastmedicalhistory().contains("无")) {//没得病
                isShow2 = false;
                tv2.setText(bean.getPastmedicalhistory());
            } else {//得了病
                isShow2 = true;
                tv2.setText("点击查看");
                String[] ss = bean.getPastmedicalhistory().split(",");
                adapter2.setData(Arrays.asList(ss));
            }
        }
        adapter2.setSubmit(isSubmit);
        adapter2.setOnRVItemClickListener((parent, itemView, position) -> {
            if (isSubmit) {
                adapter2.setSelect(position, !adapter2.getSelect(position));
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < adapter2.getData().size(); i++) {
                    if (adapter2.getSelect(i)) {
                        sb.append("," + adapter2.getData().get(i));
                    }
                }
                tv2.setText(sb.substring(1));
            }
        });

        //父方史 初始化
        adapter3 = new ChoiceAdapter(recycler3);
        recycler3.addItemDecoration(BGADivider.newShapeDivider().setSizeDp(1).setColor(color(R.color.dividerCommon), true));
        recycler3.setNestedScrollingEnabled(false);
        recycler3.setFocusable(false);
        recycler3.setAdapter(adapter3);
        // A fresh list is built so that inserting this list's own "none" label does not change the
        // shared history3Data used by the next three lists.
        if (isSubmit) {//提交
            isShow3 = true;
            List<String> list = new ArrayList<>();
            list.addAll(history3Data);
            list.add(0, "无父亲疾病史");
            tv3.setText(list.get(0));
            adapter3.setData(list);
        } else {//查看
            if (bean.getFamilyhistoryfather().contains("无")) {//没得病
                isShow3 = false;
                tv3.setText(bean.getFamilyhistoryfather());
            } else {//得了病
                isShow3 = true;
                tv3.setText("点击查看");
                String[] ss = bean.getFamilyhistoryfather().split(",");
                adapter3.setData(Arrays.asList(ss));
            }
        }
        adapter3.setSubmit(isSubmit);
        adapter3.setOnRVItemClickListener((parent, itemView, position) -> {
            if (isSubmit) {
                adapter3.setSelect(position, !adapter3.getSelect(position));
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < adapter3.getData().size(); i++) {
                    if (adapter3.getSelect(i)) {
                        sb.append("," + adapter3.getData().get(i));
                    }
                }
                tv3.setText(sb.substring(1));
            }
        });

        //母方史 初始化
        adapter4 = new ChoiceAdapter(recycler4);
        recycler4.addItemDecoration(BGADivider.newShapeDivider().setSizeDp(1).setColor(color(R.color.dividerCommon), true));
        recycler4.setNestedScrollingEnabled(false);
        recycler4.setFocusable(false);
        recycler4.setAdapter(adapter4);
        // The mother list starts from the same shared history3Data with its own "none" label at
        // the front.
        if (isSubmit) {//提交
            isShow4 = true;
            List<String> list = new ArrayList<>();
            list.addAll(history3Data);
            list.add(0, "无母亲疾病史");
            tv4.setText(list.get(0));
            adapter4.setData(list);
        } else {//查看
            if (bean.getFamilyhistorymother().contains("无")) {//没得病
                isShow4 = false;
                tv4.setText(bean.getFamilyhistorymother());
            } else {//得了病
                isShow4 = true;
                tv4.setText("点击查看");
                String[] ss = bean.getFamilyhistorymother().split(",");
                adapter4.setData(Arrays.asList(ss));
            }
        }
        adapter4.setSubmit(isSubmit);
        adapter4.setOnRVItemClickListener((parent, itemView, position) -> {
            if (isSubmit) {
                adapter4.setSelect(position, !adapter4.getSelect(position));
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < adapter4.getData().size(); i++) {
                    if (adapter4.getSelect(i)) {
                        sb.append("," + adapter4.getData().get(i));
                    }
                }
                tv4.setText(sb.substring(1));
            }
        });

        //兄弟姐妹史 初始化
        adapter5 = new ChoiceAdapter(recycler5);
        recycler5.addItemDecoration(BGADivider.newShapeDivider().setSizeDp(1).setColor(color(R.color.dividerCommon), true));
        recycler5.setNestedScrollingEnabled(false);
        recycler5.setFocusable(false);
        recycler5.setAdapter(adapter5);
        // Same shared source as the father and mother lists, with a sibling-specific "none" label.
        if (isSubmit) {//提交
            isShow5 = true;
            List<String> list = new ArrayList<>();
            list.addAll(history3Data);
            list.add(0, "无兄弟姐妹疾病史");
            tv5.setText(list.get(0));
            adapter5.setData(list);
        } else {//查看
            if (bean.getFamilyhistorybrother().contains("无")) {//没得病
                isShow5 = false;
                tv5.setText(bean.getFamilyhistorybrother());
            } else {//得了病
                isShow5 = true;
                tv5.setText("点击查看");
                String[] ss = bean.getFamilyhistorybrother().split(",");
                adapter5.setData(Arrays.asList(ss));
            }
        }
        adapter5.setSubmit(isSubmit);
        adapter5.setOnRVItemClickListener((parent, itemView, position) -> {
            if (isSubmit) {
                adapter5.setSelect(position, !adapter5.getSelect(position));
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < adapter5.getData().size(); i++) {
                    if (adapter5.getSelect(i)) {
                        sb.append("," + adapter5.getData().get(i));
                    }
                }
                tv5.setText(sb.substring(1));
            }
        });

        //子女史 初始化
        adapter6 = new ChoiceAdapter(recycler6);
        recycler6.addItemDecoration(BGADivider.newShapeDivider().setSizeDp(1).setColor(color(R.color.dividerCommon), true));
        recycler6.setNestedScrollingEnabled(false);
        recycler6.setFocusable(false);
        recycler6.setAdapter(adapter6);
        // Same shared source again, with a child-specific "none" label.
        if (isSubmit) {//提交
            isShow6 = true;
            List<String> list = new ArrayList<>();
            list.addAll(history3Data);
            list.add(0, "无子女疾病史");
            tv6.setText(list.get(0));
            adapter6.setData(list);
        } else {//查看
            if (bean.getFamilyhistorychild().contains("无")) {//没得病
                isShow6 = false;
                tv6.setText(bean.getFamilyhistorychild());
            } else {//得了病
                isShow6 = true;
                tv6.setText("点击查看");
                String[] ss = bean.getFamilyhistorychild().split(",");
                adapter6.setData(Arrays.asList(ss));
            }
        }
        adapter6.setSubmit(isSubmit);
        adapter6.setOnRVItemClickListener((parent, itemView, position) -> {
            if (isSubmit) {
                adapter6.setSelect(position, !adapter6.getSelect(position));
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < adapter6.getData().size(); i++) {
                    if (adapter6.getSelect(i)) {
                        sb.append("," + adapter6.getData().get(i));
                    }
                }
                tv6.setText(sb.substring(1));
            }
        });

        //过敏史 初始化
        adapter7 = new ChoiceAdapter(recycler7);
        recycler7.addItemDecoration(BGADivider.newShapeDivider().setSizeDp(1).setColor(color(R.color.dividerCommon), true));
        recycler7.setNestedScrollingEnabled(false);
        recycler7.setFocusable(false);
        recycler7.setAdapter(adapter7);
        // Uses history4Data directly; its first entry is the no-allergy label shown as the default
        // header.
        if (isSubmit) {//提交
            isShow7 = true;
            tv7.setText(history4Data.get(0));
            adapter7.setData(history4Data);
        } else {//查看
            if (bean.getAllergyhistory().contains("无")) {//没得病
                isShow7 = false;
                tv7.setText(bean.getAllergyhistory());
            } else {//得了病
                isShow7 = true;
                tv7.setText("点击查看");
                String[] ss = bean.getAllergyhistory().split(",");
                adapter7.setData(Arrays.asList(ss));
            }
        }
        adapter7.setSubmit(isSubmit);
        adapter7.setOnRVItemClickListener((parent, itemView, position) -> {
            if (isSubmit) {
                adapter7.setSelect(position, !adapter7.getSelect(position));
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < adapter7.getData().size(); i++) {
                    if (adapter7.getSelect(i)) {
                        sb.append("," + adapter7.getData().get(i));
                    }
                }
                tv7.setText(sb.substring(1));
            }
        });

        //丈夫史 初始化
        adapter8 = new ChoiceAdapter(recycler8);
        recycler8.addItemDecoration(BGADivider.newShapeDivider().setSizeDp(1).setColor(color(R.color.dividerCommon), true));
        recycler8.setNestedScrollingEnabled(false);
        recycler8.setFocusable(false);
        recycler8.setAdapter(adapter8);
        // Uses history5Data, whose first entry is the bare 无.
        if (isSubmit) {//提交
            isShow8 = true;
            tv8.setText(history5Data.get(0));
            adapter8.setData(history5Data);
        } else {//查看
            if (bean.getHusfamilyhistory().contains("无")) {//没得病
                isShow8 = false;
                tv8.setText(bean.getHusfamilyhistory());
            } else {//得了病
                isShow8 = true;
                tv8.setText("点击查看");
                String[] ss = bean.getHusfamilyhistory().split(",");
                adapter8.setData(Arrays.asList(ss));
            }
        }
        adapter8.setSubmit(isSubmit);
        adapter8.setOnRVItemClickListener((parent, itemView, position) -> {
            if (isSubmit) {
                adapter8.setSelect(position, !adapter8.getSelect(position));
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < adapter8.getData().size(); i++) {
                    if (adapter8.getSelect(i)) {
                        sb.append("," + adapter8.getData().get(i));
                    }
                }
                tv8.setText(sb.substring(1));
            }
        });

        //手术史 初始化
        adapter9 = new ChoiceAdapter(recycler9);
        recycler9.addItemDecoration(BGADivider.newShapeDivider().setSizeDp(1).setColor(color(R.color.dividerCommon), true));
        recycler9.setNestedScrollingEnabled(false);
        recycler9.setFocusable(false);
        recycler9.setAdapter(adapter9);
        // Uses history6Data, which holds only the no-surgery label and 其他.
        if (isSubmit) {//提交
            isShow9 = true;
            tv9.setText(history6Data.get(0));
            adapter9.setData(history6Data);
        } else {//查看
            if (bean.getOperationhistory().contains("无")) {//没得病
                isShow9 = false;
                tv9.setText(bean.getOperationhistory());
            } else {//得了病
                isShow9 = true;
                tv9.setText("点击查看");
                String[] ss = bean.getOperationhistory().split(",");
                adapter9.setData(Arrays.asList(ss));
            }
        }
        adapter9.setSubmit(isSubmit);
        adapter9.setOnRVItemClickListener((parent, itemView, position) -> {
            if (isSubmit) {
                adapter9.setSelect(position, !adapter9.getSelect(position));
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < adapter9.getData().size(); i++) {
                    if (adapter9.getSelect(i)) {
                        sb.append("," + adapter9.getData().get(i));
                    }
                }
                tv9.setText(sb.substring(1));
            }
        });

        //遗传病史 初始化
        adapter10 = new ChoiceAdapter(recycler10);
        recycler10.addItemDecoration(BGADivider.newShapeDivider().setSizeDp(1).setColor(color(R.color.dividerCommon), true));
        recycler10.setNestedScrollingEnabled(false);
        recycler10.setFocusable(false);
        recycler10.setAdapter(adapter10);
        // Uses history7Data, which holds only the no-hereditary-disease label and 其他.
        if (isSubmit) {//提交
            isShow10 = true;
            tv10.setText(history7Data.get(0));
            adapter10.setData(history7Data);
        } else {//查看
            if (bean.getInheritancehistory().contains("无")) {//没得病
                isShow10 = false;
                tv10.setText(bean.getInheritancehistory());
            } else {//得了病
                isShow10 = true;
                tv10.setText("点击查看");
                String[] ss = bean.getInheritancehistory().split(",");
                adapter10.setData(Arrays.asList(ss));
            }
        }
        adapter10.setSubmit(isSubmit);
        adapter10.setOnRVItemClickListener((parent, itemView, position) -> {
            if (isSubmit) {
                adapter10.setSelect(position, !adapter10.getSelect(position));
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < adapter10.getData().size(); i++) {
                    if (adapter10.getSelect(i)) {
                        sb.append("," + adapter10.getData().get(i));
                    }
                }
                tv10.setText(sb.substring(1));
            }
        });
    }

    /**
     * Sets the title, hides the title divider and applies the shared input rules; names use 6, the
     * identity field 18, and the address and department fields use the overload without a number.
     */
    private void initView() {
        titleName.setText("自助建档");
        line.setVisibility(View.GONE);
        EditTextManager.setInputRule(etName, 6);
        EditTextManager.setInputRule(etIdentity, 18);
        EditTextManager.setInputRule(etHusbandName, 6);
        EditTextManager.setInputRule(etAddress);
        EditTextManager.setInputRule(etDepartment);
    }

    /**
     * Tab order has to match changeLayout and the next buttons: tab 0 shows layout1 and tab 3
     * shows layout4, and tv_next_1..3 select tabs 1..3.
     */
    private void initTab() {
        List<String> list = new ArrayList<>();
        list.add("基本信息");
        list.add("完善信息");
        list.add("孕产资料");
        list.add("既往史");
        for (int i = 0; i < list.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(list.get(i)));
        }

        tabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // The keyboard is closed first so it does not stay open over a page that no longer
                // has the focused field.
                BGAKeyboardUtil.closeKeyboard(mActivity);
                changeLayout(tab.getPosition());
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
     * Shows the one page for the tab index and hides the other three; any index outside 0..3
     * leaves the visibility as it was.
     */
    private void changeLayout(int position) {
        if (position == 0) {
            layout1.setVisibility(View.VISIBLE);
            layout2.setVisibility(View.GONE);
            layout3.setVisibility(View.GONE);
            layout4.setVisibility(View.GONE);
        } else if (position == 1) {
            layout1.setVisibility(View.GONE);
            layout2.setVisibility(View.VISIBLE);
            layout3.setVisibility(View.GONE);
            layout4.setVisibility(View.GONE);
        } else if (position == 2) {
            layout1.setVisibility(View.GONE);
            layout2.setVisibility(View.GONE);
            layout3.setVisibility(View.VISIBLE);
            layout4.setVisibility(View.GONE);
        } else if (position == 3) {
            layout1.setVisibility(View.GONE);
            layout2.setVisibility(View.GONE);
            layout3.setVisibility(View.GONE);
            layout4.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Wires the loading layout's retry and the submit button; ClickManager's singleClick wraps the
     * submit action.
     */
    private void listener() {
        mLoadingLayout.setRetryListener(v -> loadData());

        // Required fields are checked in order and the chain stops at the first failing test, so
        // each tap shows at most one warning and submits nothing until every test passes.
        ClickManager.getInstance().singleClick(tvSubmit, () -> {
            String name = etName.getText().toString();
            String identity = etIdentity.getText().toString();
            String mobile = etMobile.getText().toString();
            String lastDate = tvLastDate.getText().toString();
            String yujuDate = tvDate.getText().toString();
            if (TextUtils.isEmpty(name)) {
                ToastUtil.warn("姓名不能为空");
            } else if (TextUtils.isEmpty(identity)) {
                ToastUtil.warn("身份证号不能为空");
            } else if (!CheckUtil.checkIdCard(identity)) {
                ToastUtil.warn("请输入正确的身份证号");
            } else if (!CheckUtil.checkMobile(mobile)) {

            } else if (TextUtils.isEmpty(lastDate)) {
                ToastUtil.warn("末次月经时间不能为空");
            } else if (TextUtils.isEmpty(yujuDate)) {
                ToastUtil.warn("预产期不能为空");
            } else {
                // Only the required fields and the two radio values go into the map here; submit()
                // adds everything optional.
                Map<String, String> map = new HashMap<>();
                map.put("userid", UserInfoUtils.getUid(mActivity));
                map.put("name", name);
                map.put("cardid", identity);
                map.put("mobile", mobile);
                map.put("lastmenstruation", lastDate);
                map.put("edoc", yujuDate);
                map.put("isagriculture", isFarmer);//是否是农村居民
                map.put("isfolacin", isFolacin);
                submit(map);
            }
        });
    }

    /**
     * Adds each optional field with a default: blank text fields become "未填写", and the eight
     * pregnancy count fields (gravidity through mole) become "0". The ten history fields are sent
     * exactly as their header text, either the default "none" entry or the comma-joined selection
     * from initList.
     */
    private void submit(Map<String, String> map) {
        map.put("birthday", TextUtils.isEmpty(tvBirthday.getText().toString()) ? "未填写" : tvBirthday.getText().toString());
        map.put("blood", TextUtils.isEmpty(tvBloodType.getText().toString()) ? "未填写" : tvBloodType.getText().toString());
        map.put("rhblood", TextUtils.isEmpty(tvRhBlood.getText().toString()) ? "未填写" : tvRhBlood.getText().toString());
        map.put("husbandname", TextUtils.isEmpty(etHusbandName.getText().toString()) ? "未填写" : etHusbandName.getText().toString());
        map.put("address", TextUtils.isEmpty(tvBelongArea.getText().toString()) ? "未填写" : tvBelongArea.getText().toString());
        map.put("liveaddress", TextUtils.isEmpty(tvAddress.getText().toString()) ? "未填写" : tvAddress.getText().toString());
        map.put("liveaddressdetail", TextUtils.isEmpty(etAddress.getText().toString()) ? "未填写" : etAddress.getText().toString());
        map.put("addressforrest", TextUtils.isEmpty(tvPregnancyArea.getText().toString()) ? "未填写" : tvPregnancyArea.getText().toString());
        map.put("mechanism",TextUtils.isEmpty(etDepartment.getText().toString()) ? "未填写" : etDepartment.getText().toString());
        map.put("marriagestate", TextUtils.isEmpty(tvMarry.getText().toString()) ? "未填写" : tvMarry.getText().toString());
        map.put("education", TextUtils.isEmpty(tvLevel.getText().toString()) ? "未填写" : tvLevel.getText().toString());
        map.put("insurancetype", TextUtils.isEmpty(tvInsurance.getText().toString()) ? "未填写" : tvInsurance.getText().toString());
        map.put("firstage", TextUtils.isEmpty(etAge.getText().toString()) ? "未填写" : etAge.getText().toString());
        map.put("days", TextUtils.isEmpty(etDays.getText().toString()) ? "未填写" : etDays.getText().toString());
        map.put("weeks", TextUtils.isEmpty(etCycle.getText().toString()) ? "未填写" : etCycle.getText().toString());
        map.put("menstruationtype", TextUtils.isEmpty(tvVolume.getText().toString()) ? "未填写" : tvVolume.getText().toString());
        map.put("dysmenorrheatype", TextUtils.isEmpty(tvPainful.getText().toString()) ? "未填写" : tvPainful.getText().toString());
        map.put("gravidity", TextUtils.isEmpty(etTime1.getText().toString()) ? "0" : etTime1.getText().toString());
        map.put("parity", TextUtils.isEmpty(etTime2.getText().toString()) ? "0" : etTime2.getText().toString());
        map.put("pedestrianflow", TextUtils.isEmpty(etTime3.getText().toString()) ? "0" : etTime3.getText().toString());
        map.put("naturalabortion", TextUtils.isEmpty(etTime4.getText().toString()) ? "0" : etTime4.getText().toString());
        map.put("medicalabortion", TextUtils.isEmpty(etTime5.getText().toString()) ? "0" : etTime5.getText().toString());
        map.put("intermediateabortion", TextUtils.isEmpty(etTime6.getText().toString()) ? "0" : etTime6.getText().toString());
        map.put("exfetation", TextUtils.isEmpty(etTime7.getText().toString()) ? "0" : etTime7.getText().toString());
        map.put("mole", TextUtils.isEmpty(etTime8.getText().toString()) ? "0" : etTime8.getText().toString());
        map.put("lastgestation", TextUtils.isEmpty(tvEndDate.getText().toString()) ? "未填写" : tvEndDate.getText().toString());
        map.put("types", TextUtils.isEmpty(tvEndWay.getText().toString()) ? "未填写" : tvEndWay.getText().toString());
        map.put("gestationhistory", tv1.getText().toString());
        map.put("pastmedicalhistory", tv2.getText().toString());
        map.put("familyhistoryfather", tv3.getText().toString());
        map.put("familyhistorymother", tv4.getText().toString());
        map.put("familyhistorybrother", tv5.getText().toString());
        map.put("familyhistorychild", tv6.getText().toString());
        map.put("allergyhistory", tv7.getText().toString());
        map.put("husfamilyhistory", tv8.getText().toString());
        map.put("operationhistory", tv9.getText().toString());
        map.put("inheritancehistory", tv10.getText().toString());
        map.put("poisonhistory", TextUtils.isEmpty(et11.getText().toString()) ? "未填写" : et11.getText().toString());
        map.put("gynecologicalsurgery", TextUtils.isEmpty(et12.getText().toString()) ? "未填写" : et12.getText().toString());
        // The city comes from the app selection or the last pick in the city dialog.
        map.put("cityId", submitCityId);
        mPresenter.submitDocument(map);
    }

    /**
     * Hook called by the MVP base class to obtain this screen's presenter.
     */
    @Override
    public IDocumentContract.Presenter createPresenter() {
        return new DocumentPresenter();
    }

    /**
     * One handler for every tappable row bound by ButterKnife; each listed id needs a matching
     * case below or its tap does nothing. Rows that open an editor check isSubmit first, so in
     * view mode they stay inert even though their TextViews are not disabled.
     */
    @OnClick({R.id.title_back, R.id.ll_belong_area, R.id.ll_address, R.id.ll_pregnancy_area,//基本信息
            R.id.ll_marry, R.id.ll_level, R.id.ll_insurance, R.id.iv_radio_1, R.id.iv_radio_2,//完善信息
            R.id.ll_volume, R.id.ll_painful, R.id.ll_date, R.id.iv_radio_3, R.id.iv_radio_4,//孕产资料
            R.id.ll_end_date, R.id.ll_end_way,
            R.id.ll_birthday, R.id.ll_blood_type, R.id.ll_rh_blood, R.id.tv_next_1, R.id.tv_next_2, R.id.tv_next_3,//其他
            R.id.ll_1, R.id.ll_2, R.id.ll_3, R.id.ll_4, R.id.ll_5, R.id.ll_6, R.id.ll_7, R.id.ll_8, R.id.ll_9, R.id.ll_10,
            R.id.ll_last_date,
            R.id.ll_city})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                mSwipeBackHelper.backward();
                break;
            // Before the city list has arrived the tap only requests it again; setCityList stores
            // the result without opening the dialog, so the user has to tap once more.
            case R.id.ll_city:
                if (cityData != null) {
                    showCityDialog();
                } else {
                    mPresenter.getCityList("330000");
                }
                break;
            // The first and second radio buttons form one pair, and the third and fourth another.
            // Each tap stores its "0"/"1" value and swaps both icons so exactly one of the pair
            // looks checked.
            case R.id.iv_radio_1:
                if (isSubmit) {
                    isFarmer = "0";
                    ivRadio2.setImageResource(R.mipmap.radio_oval_uncheck);
                    ivRadio1.setImageResource(R.mipmap.radio_oval_check);
                }
                break;
            case R.id.iv_radio_2:
                if (isSubmit) {
                    isFarmer = "1";
                    ivRadio1.setImageResource(R.mipmap.radio_oval_uncheck);
                    ivRadio2.setImageResource(R.mipmap.radio_oval_check);
                }
                break;
            case R.id.iv_radio_3:
                if (isSubmit) {
                    isFolacin = "0";
                    ivRadio4.setImageResource(R.mipmap.radio_oval_uncheck);
                    ivRadio3.setImageResource(R.mipmap.radio_oval_check);
                }
                break;
            case R.id.iv_radio_4:
                if (isSubmit) {
                    isFolacin = "1";
                    ivRadio3.setImageResource(R.mipmap.radio_oval_uncheck);
                    ivRadio4.setImageResource(R.mipmap.radio_oval_check);
                }
                break;
            // The next buttons select a tab rather than calling changeLayout directly, so the tab
            // listener also closes the keyboard and the tab strip stays in sync.
            case R.id.tv_next_1:
                tabLayout.getTabAt(1).select();
                break;
            case R.id.tv_next_2:
                tabLayout.getTabAt(2).select();
                break;
            case R.id.tv_next_3:
                tabLayout.getTabAt(3).select();
                break;
            // History header rows expand only when isShow allows it; in view mode a "none" record
            // leaves its row inert.
            case R.id.ll_1:
                if (isShow1) {
                    changeRecyclerUI(1);
                }
                break;
            case R.id.ll_2:
                if (isShow2) {
                    changeRecyclerUI(2);
                }
                break;
            case R.id.ll_3:
                if (isShow3) {
                    changeRecyclerUI(3);
                }
                break;
            case R.id.ll_4:
                if (isShow4) {
                    changeRecyclerUI(4);
                }
                break;
            case R.id.ll_5:
                if (isShow5) {
                    changeRecyclerUI(5);
                }
                break;
            case R.id.ll_6:
                if (isShow6) {
                    changeRecyclerUI(6);
                }
                break;
            case R.id.ll_7:
                if (isShow7) {
                    changeRecyclerUI(7);
                }
                break;
            case R.id.ll_8:
                if (isShow8) {
                    changeRecyclerUI(8);
                }
                break;
            case R.id.ll_9:
                if (isShow9) {
                    changeRecyclerUI(9);
                }
                break;
            case R.id.ll_10:
                if (isShow10) {
                    changeRecyclerUI(10);
                }
                break;
            // The home address and the pregnancy-period address share one address dialog, each
            // writing to its own TextView.
            case R.id.ll_address:
                if (isSubmit) {
                    showAddressDialog(tvAddress);
                }
                break;
            case R.id.ll_belong_area:
                if (isSubmit) {
                    showPicker("选择归属地", belongData, tvBelongArea);
                }
                break;
            case R.id.ll_birthday:
                if (isSubmit) {
                    initDatePicker("选择生日", tvBirthday);
                }
                break;
            case R.id.ll_blood_type:
                if (isSubmit) {
                    showPicker("选择血型", bloodData, tvBloodType);
                }
                break;
            case R.id.ll_rh_blood:
                if (isSubmit) {
                    showPicker("选择RH血型", rhBloodData, tvRhBlood);
                }
                break;
            case R.id.ll_marry:
                if (isSubmit) {
                    showPicker("选择婚姻状况", marryData, tvMarry);
                }
                break;
            case R.id.ll_level:
                if (isSubmit) {
                    showPicker("选择文化程度", levelData, tvLevel);
                }
                break;
            case R.id.ll_insurance:
                if (isSubmit) {
                    showPicker("选择保险类别", insuranceData, tvInsurance);
                }
                break;
            case R.id.ll_volume:
                if (isSubmit) {
                    showPicker("选择月经量", volumeData, tvVolume);
                }
                break;
            case R.id.ll_painful:
                if (isSubmit) {
                    showPicker("选择痛经情况", painData, tvPainful);
                }
                break;
            case R.id.ll_last_date:
                if (isSubmit) {
                    initDatePicker("选择末次月经时间", tvLastDate);
                }
                break;
            // The due date uses the no-argument overload, whose range starts tomorrow instead of
            // running up to today.
            case R.id.ll_date:
                if (isSubmit) {
                    initDatePicker();
                }
                break;
            case R.id.ll_end_date:
                if (isSubmit) {
                    initDatePicker("选择前次妊娠终止日", tvEndDate);
                }
                break;
            case R.id.ll_end_way:
                if (isSubmit) {
                    showPicker("选择终止方式", wayData, tvEndWay);
                }
                break;
            case R.id.ll_pregnancy_area:
                if (isSubmit) {
                    showAddressDialog(tvPregnancyArea);
                }
                break;
        }
    }

    /**
     * Works like an accordion over the ten history lists. The tapped list toggles and every other
     * list is hidden, so at most one is open. Opening also scrolls layout4 so the tapped header
     * sits near the top, and closing scrolls back to 0.
     */
    private void changeRecyclerUI(int position) {
        // ll1's measured height stands for the height of every header row; it is 0 until layout
        // has measured it, which would make every offset count only the dividers.
        int height = ll1.getMeasuredHeight();
        int line = DisplayUtil.dp2px(mActivity, 1);

        if (position == 1) {
            // isShown also requires visible ancestors, but layout4 is the visible page whenever
            // these rows can be tapped, so in practice it reflects the list's own visibility.
            if (recycler1.isShown()) {
                layout4.scrollTo(0, 0);
                recycler1.setVisibility(View.GONE);
            } else {
                layout4.scrollTo(0, 0);
                recycler1.setVisibility(View.VISIBLE);
            }
        } else {
            recycler1.setVisibility(View.GONE);
        }

        if (position == 2) {
            if (recycler2.isShown()) {
                layout4.scrollTo(0, 0);
                recycler2.setVisibility(View.GONE);
            } else {
                // The offset skips the header rows above this one: (position - 1) rows of the
                // measured height plus a 1dp divider each. For a 150px row and 1dp = 3px, position
                // 4 scrolls to 3 * 150 + 3 * 3 = 459px.
                layout4.scrollTo(0, height * (position - 1) + line * (position - 1));
                recycler2.setVisibility(View.VISIBLE);
            }
        } else {
            recycler2.setVisibility(View.GONE);
        }

        if (position == 3) {
            if (recycler3.isShown()) {
                layout4.scrollTo(0, 0);
                recycler3.setVisibility(View.GONE);
            } else {
                layout4.scrollTo(0, height * (position - 1) + line * (position - 1));
                recycler3.setVisibility(View.VISIBLE);
            }
        } else {
            recycler3.setVisibility(View.GONE);
        }

        if (position == 4) {
            if (recycler4.isShown()) {
                layout4.scrollTo(0, 0);
                recycler4.setVisibility(View.GONE);
            } else {
                layout4.scrollTo(0, height * (position - 1) + line * (position - 1));
                recycler4.setVisibility(View.VISIBLE);
            }
        } else {
            recycler4.setVisibility(View.GONE);
        }

        if (position == 5) {
            if (recycler5.isShown()) {
                layout4.scrollTo(0, 0);
                recycler5.setVisibility(View.GONE);
            } else {
                layout4.scrollTo(0, height * (position - 1) + line * (position - 1));
                recycler5.setVisibility(View.VISIBLE);
            }
        } else {
            recycler5.setVisibility(View.GONE);
        }

        if (position == 6) {
            if (recycler6.isShown()) {
                layout4.scrollTo(0, 0);
                recycler6.setVisibility(View.GONE);
            } else {
                layout4.scrollTo(0, height * (position - 1) + line * (position - 1));
                recycler6.setVisibility(View.VISIBLE);
            }
        } else {
            recycler6.setVisibility(View.GONE);
        }

        if (position == 7) {
            if (recycler7.isShown()) {
                layout4.scrollTo(0, 0);
                recycler7.setVisibility(View.GONE);
            } else {
                // Rows 7 to 10 add a further 10dp to the same formula; with the sizes above,
                // position 8 scrolls to 7 * 150 + 7 * 3 + 30 = 1101px.
                layout4.scrollTo(0, height * (position - 1) + line * (position - 1) + DisplayUtil.dp2px(mActivity, 10));
                recycler7.setVisibility(View.VISIBLE);
            }
        } else {
            recycler7.setVisibility(View.GONE);
        }

        if (position == 8) {
            if (recycler8.isShown()) {
                layout4.scrollTo(0, 0);
                recycler8.setVisibility(View.GONE);
            } else {
                layout4.scrollTo(0, height * (position - 1) + line * (position - 1) + DisplayUtil.dp2px(mActivity, 10));
                recycler8.setVisibility(View.VISIBLE);
            }
        } else {
            recycler8.setVisibility(View.GONE);
        }

        if (position == 9) {
            if (recycler9.isShown()) {
                layout4.scrollTo(0, 0);
                recycler9.setVisibility(View.GONE);
            } else {
                layout4.scrollTo(0, height * (position - 1) + line * (position - 1) + DisplayUtil.dp2px(mActivity, 10));
                recycler9.setVisibility(View.VISIBLE);
            }
        } else {
            recycler9.setVisibility(View.GONE);
        }

        if (position == 10) {
            if (recycler10.isShown()) {
                layout4.scrollTo(0, 0);
                recycler10.setVisibility(View.GONE);
            } else {
                layout4.scrollTo(0, height * (position - 1) + line * (position - 1) + DisplayUtil.dp2px(mActivity, 10));
                recycler10.setVisibility(View.VISIBLE);
            }
        } else {
            recycler10.setVisibility(View.GONE);
        }
    }

    /**
     * Past-date picker used for birthday, last menstruation and end of the previous pregnancy. The
     * range runs from the first day of 1900 to now, with now preselected. The choice is written to
     * textView as yyyy.MM.dd, the format the record then stores and submits.
     */
    private void initDatePicker(String title, TextView textView) {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Month 0 is January because Calendar months are zero-based; endDate keeps the current
        // moment, so future dates cannot be chosen.
        startDate.set(1900, 0, 1);

        TimePickerView pickerView = new TimePickerBuilder(mActivity, (date, v) -> {//选中事件回调
            textView.setText(TimeUtil.timeFormat(date, "yyyy.MM.dd"));
        })
                .setType(new boolean[]{true, true, true, false, false, false})//只显示年月日
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(18)//滚轮文字大小
                .setTitleSize(18)//标题文字大小
                .setTitleText(title)//标题文字
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setTitleColor(ContextCompat.getColor(mActivity, R.color.white))//标题文字颜色
                .setSubmitColor(ContextCompat.getColor(mActivity, R.color.white))//确定按钮文字颜色
                .setCancelColor(ContextCompat.getColor(mActivity, R.color.white))//取消按钮文字颜色
                .setTitleBgColor(ContextCompat.getColor(mActivity, R.color.appMainColor))//标题背景颜色 Night mode
                .setBgColor(ContextCompat.getColor(mActivity, R.color.white))//滚轮背景颜色 Night mode
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setDate(endDate)//默认选中
                .setLabel("年", "月", "日", "时", "分", "秒")//默认设置为年月日时分秒
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))//必须是andorid.R.id.content
                .build();
        pickerView.show();
    }

    /**
     * Due-date picker: the range runs from tomorrow to ten months from today, with tomorrow
     * preselected, and the result goes to tvDate in the same yyyy.MM.dd format.
     */
    private void initDatePicker() {
        Calendar startDate = Calendar.getInstance();
        startDate.add(Calendar.DATE, 1);
        Calendar endDate = Calendar.getInstance();
        // Calendar.add clamps the day when the target month is shorter, so a month-end start day
        // ends on that month's last day ten months later.
        endDate.add(Calendar.MONTH, 10);
        Calendar selectDate = Calendar.getInstance();
        selectDate.add(Calendar.DATE, 1);

        TimePickerView pickerView = new TimePickerBuilder(mActivity, (date, v) -> {//选中事件回调
            tvDate.setText(TimeUtil.timeFormat(date, "yyyy.MM.dd"));
        })
                .setType(new boolean[]{true, true, true, false, false, false})//只显示年月日
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(18)//滚轮文字大小
                .setTitleSize(18)//标题文字大小
                .setTitleText("设置预产期")//标题文字
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setTitleColor(ContextCompat.getColor(mActivity, R.color.white))//标题文字颜色
                .setSubmitColor(ContextCompat.getColor(mActivity, R.color.white))//确定按钮文字颜色
                .setCancelColor(ContextCompat.getColor(mActivity, R.color.white))//取消按钮文字颜色
                .setTitleBgColor(ContextCompat.getColor(mActivity, R.color.appMainColor))//标题背景颜色 Night mode
                .setBgColor(ContextCompat.getColor(mActivity, R.color.white))//滚轮背景颜色 Night mode
                .setDate(selectDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")//默认设置为年月日时分秒
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))//必须是andorid.R.id.content
                .build();
        pickerView.show();
    }

    /**
     * Single-column options picker; only options1 is used, an index into list, and the chosen
     * string is copied into textView. The list and the view are captured by the lambda, so one
     * method serves every option row.
     */
    private void showPicker(String title, List<String> list, TextView textView) {
        OptionsPickerView pickerView = new OptionsPickerBuilder(mActivity, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            textView.setText(list.get(options1));
        })
                .setContentTextSize(18)//滚轮文字大小
                .setTitleSize(18)//标题文字大小
                .setTitleText(title)//标题文字
                .setTitleColor(ContextCompat.getColor(mActivity, R.color.white))//标题文字颜色
                .setSubmitColor(ContextCompat.getColor(mActivity, R.color.white))//确定按钮文字颜色
                .setCancelColor(ContextCompat.getColor(mActivity, R.color.white))//取消按钮文字颜色
                .setTitleBgColor(ContextCompat.getColor(mActivity, R.color.appMainColor))//标题背景颜色 Night mode
                .setCyclic(false, false, false)//循环与否
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))//必须是andorid.R.id.content
                .build();
        pickerView.setPicker(list);
        pickerView.show();
    }

    /**
     * Opens a bottom-sheet address picker and writes the chosen province, city and county into
     * textView joined by "-". The three region codes the callback also delivers are ignored.
     */
    private void showAddressDialog(TextView textView) {
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_address_picker, null, false);
        AddressPickerView apvAddress = (AddressPickerView) contentView.findViewById(R.id.apvAddress);
        apvAddress.setPickerType(0);
        apvAddress.setOnAddressPickerSure((address_Province, address_City, address_County, provinceCode, cityCode, countyCode) -> {
            textView.setText(address_Province + "-" + address_City + "-" + address_County);
            dialog.dismiss();
        });
        dialog.setContentView(contentView);
        dialog.show();
    }

    /**
     * Builds a new full-screen popup and adapter on every call, highlighting tempCityPosition.
     * Picking a city updates the label, the name, the id used on submit and the remembered index
     * before closing. The cancel icon closes the popup without changing any of them.
     */
    private void showCityDialog() {
        View contentView = LayoutInflater.from(mActivity).inflate(R.layout.home_pop_dialog_city_layout, null);
        ImageView ivCancel = (ImageView) contentView.findViewById(R.id.iv_cancel);
        RecyclerView cityRecycler = (RecyclerView) contentView.findViewById(R.id.city_recycler);
        CityAdapter adapter = new CityAdapter(cityRecycler);
        cityRecycler.setAdapter(adapter);
        adapter.setData(cityData);
        adapter.setmPosition(tempCityPosition);
        // The popup is created focusable and full-size, and is shown anchored at rootLayout's
        // top-left corner.
        PopupWindow mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setBackgroundDrawable(null);
        mPopupWindow.setAnimationStyle(R.style.showPopupAnimationBottom);
        mPopupWindow.showAtLocation(rootLayout, Gravity.NO_GRAVITY, 0, 0);
        adapter.setOnRVItemClickListener((parent, itemView, position) -> {
            tempCityPosition = position;
            tvCity.setText(cityData.get(position).getName());
            submitCityName = cityData.get(position).getName();
            submitCityId = cityData.get(position).getId();
            adapter.setmPosition(position);
            mPopupWindow.dismiss();
        });
        ivCancel.setOnClickListener(v -> {
            mPopupWindow.dismiss();
        });
    }

    /**
     * Fills the static option lists once per activity instance; initList and the pickers read them
     * afterwards without copying, apart from the family lists.
     */
    private void initData() {
        bloodData.add("AB型");
        bloodData.add("O型");
        bloodData.add("A型");
        bloodData.add("B型");
        bloodData.add("不详");

        rhBloodData.add("Rh(+)型");
        rhBloodData.add("Rh(-)型");
        rhBloodData.add("不详");

        belongData.add("本市");
        belongData.add("本省外市");
        belongData.add("外省");
        belongData.add("婚假到本市");

        marryData.add("未说明的婚姻状况");
        marryData.add("未婚");
        marryData.add("已婚");
        marryData.add("离婚");
        marryData.add("丧偶");

        levelData.add("研究生");
        levelData.add("研究生毕业");
        levelData.add("研究生肄业");
        levelData.add("大学本科");
        levelData.add("大学毕业");
        levelData.add("相当大学毕业");
        levelData.add("大学肄业");
        levelData.add("大学专科和专科学校");
        levelData.add("专科毕业");
        levelData.add("相当专科毕业");
        levelData.add("中等专业学校或中等技术学校");
        levelData.add("中专毕业");
        levelData.add("中技毕业");
        levelData.add("相当中专或中技毕业");
        levelData.add("中专或中技肄业");
        levelData.add("技工学校");
        levelData.add("技工学校毕业");
        levelData.add("技工学校肄业");
        levelData.add("高中");
        levelData.add("高中毕业");
        levelData.add("职业高中毕业");
        levelData.add("农业高中毕业");
        levelData.add("相当高中毕业");
        levelData.add("高中肄业");
        levelData.add("初中");
        levelData.add("初中毕业");
        levelData.add("职业初中毕业");
        levelData.add("农业初中毕业");
        levelData.add("相当初中毕业");
        levelData.add("初中肄业");
        levelData.add("小学");
        levelData.add("小学毕业");
        levelData.add("相当小学毕业");
        levelData.add("小学肄业");
        levelData.add("文盲或半文盲");
        levelData.add("未分类");

        insuranceData.add("市级医保");
        insuranceData.add("省级医保");
        insuranceData.add("县市医保");
        insuranceData.add("商业医疗保险");
        insuranceData.add("贫困救助");
        insuranceData.add("全自费");
        insuranceData.add("其他");

        volumeData.add("多");
        volumeData.add("中");
        volumeData.add("少");

        painData.add("无");
        painData.add("轻");
        painData.add("重");
        painData.add("中");

        wayData.add("自然流产");
        wayData.add("负压吸引、钳刮术流产");
        wayData.add("药物流产");
        wayData.add("会阴切开");
        wayData.add("会阴未切");
        wayData.add("产钳助产");
        wayData.add("臀围助产");
        wayData.add("抬头吸引");
        wayData.add("其他阴道手术助产");
        wayData.add("剖宫产");
        wayData.add("其他");

        history1Data.add("无");
        history1Data.add("产前出血");
        history1Data.add("母子血型不合");
        history1Data.add("妊娠期高血压疾病");
        history1Data.add("双胎巨大儿");
        history1Data.add("胎动");
        history1Data.add("胎儿宫内生长受限");
        history1Data.add("胎膜早破");
        history1Data.add("胎位不正");
        history1Data.add("胎心");
        history1Data.add("先兆早产");
        history1Data.add("延期、过期妊娠");
        history1Data.add("羊水量异常");
        history1Data.add("先兆流产");

        history2Data.add("高血压");
        history2Data.add("糖尿病");
        history2Data.add("冠心病");
        history2Data.add("慢性阻塞性肺疾病");
        history2Data.add("恶性肿瘤");
        history2Data.add("脑卒中");
        history2Data.add("重性精神疾病");
        history2Data.add("结核病");
        history2Data.add("肝炎");

        // The copy is taken before history2Data gets its 其他 entry, so history3Data ends with the
        // three family-only items and its own 其他: 9 diseases + 3 = 12 entries.
        history3Data.addAll(history2Data);
        history2Data.add("其他");

        history3Data.add("先天畸形");
        history3Data.add("智障");
        history3Data.add("其他");

        history4Data.add("无药物过敏史");
        history4Data.add("青霉素");
        history4Data.add("磺胺");
        history4Data.add("链霉素");
        history4Data.add("其他");

        history5Data.add("无");
        history5Data.add("遗传性疾病史");
        history5Data.add("精神病史");
        history5Data.add("智障");
        history5Data.add("畸形");
        history5Data.add("其他");

        history6Data.add("无手术史");
        history6Data.add("其他");

        history7Data.add("无家族遗传病史");
        history7Data.add("其他");
    }

    /**
     * Hook for the MVP base class; the activity itself is the view the presenter reports to.
     */
    @Override
    public IDocumentContract.View createView() {
        return this;
    }

    @Override
    public int getContentViewId() {
        return R.layout.document_activity;
    }

    /**
     * Contract callback for a successful submission: a success toast, then the screen closes
     * through the swipe-back helper.
     */
    @Override
    public void submitSuccess() {
        ToastUtil.success("提交成功");
        mSwipeBackHelper.backward();
    }

    /**
     * The record reply decides the mode of the whole screen. A non-null bean fills every field,
     * disables the EditTexts, hides submit and relabels the next buttons. Null shows submit and
     * enables the pickers. Either way initList runs last, because it reads isSubmit and the bean.
     */
    @Override
    public void setDocumentInfo(DocumentBean bean) {
        if (bean != null) {//有建档，查看
            tvNext1.setText("下一页");
            tvNext2.setText("下一页");
            tvNext3.setText("下一页");
            tvSubmit.setVisibility(View.GONE);
            // Set before initList runs, since the history lists read it both when built and in
            // their click listeners.
            isSubmit = false;
            etName.setText(bean.getName());
            etName.setEnabled(false);
            etIdentity.setText(bean.getCardid());
            etIdentity.setEnabled(false);
            etMobile.setText(bean.getMobile());
            etMobile.setEnabled(false);
            tvBirthday.setText(bean.getBirthday());
            tvBloodType.setText(bean.getBlood());
            tvRhBlood.setText(bean.getRhblood());
            etHusbandName.setText(bean.getHusbandname());
            etHusbandName.setEnabled(false);
            tvBelongArea.setText(bean.getAddress());
            tvAddress.setText(bean.getLiveaddress());
            etAddress.setText(bean.getLiveaddressdetail());
            etAddress.setEnabled(false);
            tvPregnancyArea.setText(bean.getAddressforrest());
            etDepartment.setText(bean.getMechanism());
            etDepartment.setEnabled(false);
            tvMarry.setText(bean.getMarriagestate());
            tvLevel.setText(bean.getEducation());
            tvInsurance.setText(bean.getInsurancetype());
            etAge.setText(bean.getFirstage());
            etAge.setEnabled(false);
            etDays.setText(bean.getDays());
            etDays.setEnabled(false);
            etCycle.setText(bean.getWeeks());
            etCycle.setEnabled(false);
            tvVolume.setText(bean.getMenstruationtype());
            tvPainful.setText(bean.getDysmenorrheatype());
            tvLastDate.setText(bean.getLastmenstruation());
            tvDate.setText(bean.getEdoc());
            etTime1.setText(bean.getGravidity());
            etTime1.setEnabled(false);
            etTime2.setText(bean.getParity());
            etTime2.setEnabled(false);
            etTime3.setText(bean.getPedestrianflow());
            etTime3.setEnabled(false);
            etTime4.setText(bean.getNaturalabortion());
            etTime4.setEnabled(false);
            etTime5.setText(bean.getMedicalabortion());
            etTime5.setEnabled(false);
            etTime6.setText(bean.getIntermediateabortion());
            etTime6.setEnabled(false);
            etTime7.setText(bean.getExfetation());
            etTime7.setEnabled(false);
            etTime8.setText(bean.getMole());
            etTime8.setEnabled(false);
            tvEndDate.setText(bean.getLastgestation());
            tvEndWay.setText(bean.getTypes());
            et11.setText(bean.getPoisonhistory());
            et11.setEnabled(false);
            et12.setText(bean.getGynecologicalsurgery());
            et12.setEnabled(false);
            // Only "0" counts as the first choice and any other value checks the second icon;
            // isFarmer and isFolacin are left unchanged because view mode never submits.
            if (bean.getIsagriculture().equals("0")){
                ivRadio2.setImageResource(R.mipmap.radio_oval_uncheck);
                ivRadio1.setImageResource(R.mipmap.radio_oval_check);
            }else {
                ivRadio2.setImageResource(R.mipmap.radio_oval_check);
                ivRadio1.setImageResource(R.mipmap.radio_oval_uncheck);
            }
            if (bean.getIsfolacin().equals("0")){
                ivRadio4.setImageResource(R.mipmap.radio_oval_uncheck);
                ivRadio3.setImageResource(R.mipmap.radio_oval_check);
            }else {
                ivRadio4.setImageResource(R.mipmap.radio_oval_check);
                ivRadio3.setImageResource(R.mipmap.radio_oval_uncheck);
            }
        } else {//没有建档，提交
            tvNext1.setText("下一步");
            tvNext2.setText("下一步");
            tvNext3.setText("下一步");
            tvSubmit.setVisibility(View.VISIBLE);
            isSubmit = true;
        }
        initList(bean);
    }

    /**
     * Stores the list for the city dialog and preselects the first city whose name contains the
     * current city name, showing it in tvCity. If none matches, tempCityPosition and the label
     * stay as they were. submitCityId is not touched here; it keeps the value from loadData.
     */
    @Override
    public void setCityList(List<CityBean> result) {
        cityData = result;
        for (int i = 0; i < cityData.size(); i++) {
            CityBean cityBean = cityData.get(i);
            if (cityBean.getName().contains(submitCityName)) {
                tempCityPosition = i;
                tvCity.setText(cityBean.getName());
                break;
            }
        }
    }
}
