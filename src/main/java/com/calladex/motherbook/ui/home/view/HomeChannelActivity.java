/*
 * Lets the user pick and order the shortcut channels shown on the home screen, using
 * HomeChannelBean rows in a greenDAO database filtered by the user's mobile number and a home type
 * taken from preferences. On start, rows flagged as selected fill the draggable "my channel" grid
 * and unselected rows fill four category grids. When the store has exactly seven selected rows and
 * no unselected ones for this user and type, a fixed set of 19 rows is inserted first. Outside
 * edit mode a tap opens the matching screen. In edit mode a tap moves an item between the home
 * grid and the category grids in memory only, and nothing reaches the database until refreshData
 * rewrites every row's sort and selected flag and rebuilds the lists and adapters from fresh
 * queries.
 */
package com.calladex.motherbook.ui.home.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dl.common.recyclerview.RecyItemTouchHelperCallback;
import com.dl.common.utils.DialogUtil;
import com.dl.common.utils.LogUtil;
import com.dl.common.utils.PreferencesUtil;
import com.dl.common.utils.ToastUtil;
import com.dl.common.widget.dialog.DialogNormal;
import com.calladex.motherbook.MyApp;
import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpActivity;
import com.calladex.motherbook.ui.audio.music.sort.view.MusicSortListActivity;
import com.calladex.motherbook.ui.book.bean.StageBean;
import com.calladex.motherbook.ui.community.bean.DaoSession;
import com.calladex.motherbook.ui.department.view.DepartmentActivity;
import com.calladex.motherbook.ui.discover.article.view.ArticleActivity;
import com.calladex.motherbook.ui.discover.calender.view.CalenderActivity;
import com.calladex.motherbook.ui.discover.check.view.CheckListActivity;
import com.calladex.motherbook.ui.discover.count.view.MoveCountActivity;
import com.calladex.motherbook.ui.discover.diary.view.DiaryListActivity;
import com.calladex.motherbook.ui.discover.height.HeightActivity;
import com.calladex.motherbook.ui.discover.monitor.JumpMonitorActivity;
import com.calladex.motherbook.ui.discover.prepare.PrepareInfoActivity;
import com.calladex.motherbook.ui.discover.vaccine.view.VaccineListActivity;
import com.calladex.motherbook.ui.doctor.hospital.view.HospitalActivity;
import com.calladex.motherbook.ui.document.activity.view.DocumentActivity;
import com.calladex.motherbook.ui.food.diet.view.FoodListActivity;
import com.calladex.motherbook.ui.health.view.ChildHealthCareActivity;
import com.calladex.motherbook.ui.home.adapter.IconAdapter;
import com.calladex.motherbook.ui.home.adapter.IconDragAdapter;
import com.calladex.motherbook.ui.home.bean.HomeChannelBean;
import com.calladex.motherbook.ui.home.bean.HomeChannelBeanDao;
import com.calladex.motherbook.ui.home.contract.IHomeChannelContract;
import com.calladex.motherbook.ui.home.presenter.HomeChannelPresenter;
import com.calladex.motherbook.ui.personal.activity.view.PersonalActivity;
import com.calladex.motherbook.ui.personal.baby.view.BabyManageActivity;
import com.calladex.motherbook.ui.record.view.HospitalInspectionRecordActivity;
import com.calladex.motherbook.ui.report.view.ImageReportActivity;
import com.calladex.motherbook.ui.report.view.InspectionReportActivity;
import com.calladex.motherbook.util.UserInfoUtils;

import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Acts as both the activity and its own contract view, since createView returns this. Within this
 * class the presenter is used only by the "婴儿记录" branch of goToIntent.
 */
public class HomeChannelActivity extends BaseMvpActivity<IHomeChannelContract.View, IHomeChannelContract.Presenter>
        implements IHomeChannelContract.View {

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.title_left)
    TextView titleLeft;
    @BindView(R.id.tv_tip_top)
    TextView tvTipTop;
    @BindView(R.id.rv_my_channel)
    RecyclerView rvMyChannel;
    @BindView(R.id.rv_all_channel)
    RecyclerView rvAllChannel;
    @BindView(R.id.ll_all_preparation_for_pregnancy)
    LinearLayout llAllPreparationForPregnancy;
    @BindView(R.id.rv_all_preparation_for_pregnancy)
    RecyclerView rvAllPreparationForPregnancy;
    @BindView(R.id.ll_all_pregnancy)
    LinearLayout llAllPregnancy;
    @BindView(R.id.rv_all_pregnancy)
    RecyclerView rvAllPregnancy;
    @BindView(R.id.rv_all_parenting)
    RecyclerView rvAllParenting;
    @BindView(R.id.rv_all_other)
    RecyclerView rvAllOther;
    @BindView(R.id.ll_all_parenting)
    LinearLayout llAllParenting;
    @BindView(R.id.ll_rv_all_other)
    LinearLayout llRvAllOther;

    /**
     * These four hold the read-only grids of unselected channels, one per category. In edit mode a
     * tap on one of their items moves it into the home grid.
     */
    private IconAdapter preparationForPregnancyAdapter;
    private IconAdapter pregnancyAdapter;
    private IconAdapter parentingAdapter;
    private IconAdapter otherAdapter;
    /**
     * Adapter for the home grid and the only one connected to drag reordering, through mCallback
     * and mItemTouchHelper.
     */
    private IconDragAdapter iconDragAdapter;
    /**
     * Rebuilt on every initRv call. changeUI turns its long-press drag on and resetUI turns it
     * off, so the drag handling follows the edit-mode flag.
     */
    private RecyItemTouchHelperCallback mCallback;
    /**
     * Kept in a field so that initRv can detach the helper from the previous run before attaching
     * a new one.
     */
    private ItemTouchHelper mItemTouchHelper;

    /**
     * Unselected rows for each category, in ascending Sort order. Edit mode changes these lists in
     * memory, and refreshData writes them back, using each row's index as its new Sort value.
     */
    private List<HomeChannelBean> preparationForPregnancyChannelData;
    private List<HomeChannelBean> pregnancyChannelData;
    private List<HomeChannelBean> parentingChannelData;
    private List<HomeChannelBean> otherChannelData;
    /**
     * Selected rows in ascending Sort order. When refreshData saves, each row's position in this
     * list becomes its stored Sort value, so drag reordering only lasts if refreshData runs.
     */
    private List<HomeChannelBean> myChannelData;
    /**
     * True between changeUI and resetUI. Every tap handler in initRv checks it to choose between
     * opening a screen and moving the item.
     */
    private boolean isEditMode;
    /**
     * Obtained from the application's DaoSession in initDataBase. Every query in this class goes
     * through it, while inserts and updates go through daoSession directly.
     */
    private HomeChannelBeanDao homeDao;
    private DaoSession daoSession;
    /**
     * Filter used in every query and value stored on every seeded row. The default given here
     * applies only until init reads the "homeType" preference.
     */
    private String type = "PregnancyAndChildbirth";

    @Override
    public void init(Bundle savedInstanceState) {
        // An empty or missing "homeType" preference falls back to "PregnancyAndChildbirth",
        // because TextUtils.isEmpty treats null as empty. The type must be set before initDataBase
        // runs, since all of its queries filter on it.
        type = TextUtils.isEmpty(PreferencesUtil.getString(mActivity, "homeType"))
                ? "PregnancyAndChildbirth" : PreferencesUtil.getString(mActivity, "homeType");
        // Loading and building both start from here, so all five lists exist before any click
        // handler can fire.
        initDataBase();
    }

    /**
     * Loads the selected and unselected rows for the current user and type, then either seeds
     * default rows or builds the grids straight away. The "直接退出" branch of the exit dialog calls
     * this again so that unsaved moves made only in memory are discarded.
     */
    private void initDataBase() {
        // The DAO is only taken when the application returns a session.
        daoSession = MyApp.getInstance().getDaoSession();
        if (null != daoSession) {
            homeDao = daoSession.getHomeChannelBeanDao();
        }

        //我的栏目
        myChannelData = homeDao.queryBuilder()
                .where(HomeChannelBeanDao.Properties.Mobile.eq(UserInfoUtils.getMobile(mActivity)),
                        HomeChannelBeanDao.Properties.Type.eq(type),
                        HomeChannelBeanDao.Properties.IsSelect.eq(true))
                .orderAsc(HomeChannelBeanDao.Properties.Sort).list();

        // initData has to run before the check below, because that check reads the four category
        // lists initData fills.
        initData();
        // Seeding runs only when no unselected row exists for this user and type and exactly seven
        // selected rows do. For example, 7 selected and 0 unselected goes to initData(type), while
        // 7 selected and 2 unselected goes straight to initRv. A store with no rows at all also
        // goes to initRv, because its selected count is 0, not 7.
        if (preparationForPregnancyChannelData.size() == 0 &&
                pregnancyChannelData.size() == 0 &&
                parentingChannelData.size() == 0 &&
                otherChannelData.size() == 0 && myChannelData.size() == 7) {
            // initData(type) inserts the rows, re-queries the category lists and calls initRv
            // itself, so both branches end with the grids built.
            initData(type);
        } else {
            initRv();
        }

    }

    /**
     * Inserts 19 rows for the given type, one per loop index. Each row gets a null id, its name
     * and icon, the loop index i, false, the current user's mobile, the type and one of the
     * category strings queried in initData. The three branches differ only in which names appear,
     * their order and their categories.
     */
    private void initData(String type) {
        switch (type) {
            // No row in this branch has the category "备孕工具". After seeding, the category split is
            // 8 "其他工具", 6 "孕期工具" and 5 "育儿工具", so the preparation section stays hidden unless rows
            // of that category already exist.
            case "PrePregnancy":
                // The if-chain gives each index in 0..18 exactly one row, so the index also fixes
                // the seeded order inside each category.
                for (int i = 0; i < 19; i++) {
                    if (i == 0) {
                        HomeChannelBean homeChannelBean = new HomeChannelBean(null, "助产机构",
                                R.mipmap.home_icon_help_department, i, false, UserInfoUtils.getMobile(mActivity), type, "其他工具");
                        // Each insert is written right away through the session, before the
                        // re-query at the end of this method reads it back.
                        daoSession.insert(homeChannelBean);
                    } else if (i == 1) {
                        HomeChannelBean homeChannelBean = new HomeChannelBean(null, "避孕药具",
                                R.mipmap.home_icon_contraception_department, i, false, UserInfoUtils.getMobile(mActivity), type, "其他工具");
                        daoSession.insert(homeChannelBean);
                    } else if (i == 2) {
                        HomeChannelBean homeChannelBean = new HomeChannelBean(null, "胎心监护",
                                R.mipmap.home_icon_monitor, i, false, UserInfoUtils.getMobile(mActivity), type, "孕期工具");
                        daoSession.insert(homeChannelBean);
                    } else if (i == 3) {
                        HomeChannelBean homeChannelBean = new HomeChannelBean(null, "生活服务",
                                R.mipmap.home_icon_life_service, i, false, UserInfoUtils.getMobile(mActivity), type, "其他工具");
                        daoSession.insert(homeChannelBean);
                    } else if (i == 4) {
                        HomeChannelBean homeChannelBean = new HomeChannelBean(null, "胎动计数",
                                R.mipmap.home_icon_move_count, i, false, UserInfoUtils.getMobile(mActivity), type, "孕期工具");
                        daoSession.insert(homeChannelBean);
                    } else if (i == 5) {
                        HomeChannelBean homeChannelBean = new HomeChannelBean(null, "待产包",
                                R.mipmap.home_icon_wait_package, i, false, UserInfoUtils.getMobile(mActivity), type, "孕期工具");
                        daoSession.insert(homeChannelBean);
                    } else if (i == 6) {
                        HomeChannelBean homeChannelBean = new HomeChannelBean(null, "胎儿音乐",
                                R.mipmap.home_icon_music, i, false, UserInfoUtils.getMobile(mActivity), type, "育儿工具");
                        daoSession.insert(homeChannelBean);
                    } else if (i == 7) {
                        HomeChannelBean homeChannelBean = new HomeChannelBean(null, "疫苗接种",
                                R.mipmap.home_icon_vaccine, i, false, UserInfoUtils.getMobile(mActivity), type, "育儿工具");
                        daoSession.insert(homeChannelBean);
                    } else if (i == 8) {
                        HomeChannelBean homeChannelBean = new HomeChannelBean(null, "婴儿记录",
                                R.mipmap.home_icon_height_weight, i, false, UserInfoUtils.getMobile(mActivity), type, "育儿工具");
                        daoSession.insert(homeChannelBean);
                    } else if (i == 9) {
                        HomeChannelBean homeChannelBean = new HomeChannelBean(null, "影像报告",
                                R.mipmap.home_icon_b_mode, i, false, UserInfoUtils.getMobile(mActivity), type, "其他工具");
                        daoSession.insert(homeChannelBean);
                    } else if (i == 10) {
                        HomeChannelBean homeChannelBean = new HomeChannelBean(null, "育儿百科",
                                R.mipmap.home_icon_baby_article, i, false, UserInfoUtils.getMobile(mActivity), type, "育儿工具");
                        daoSession.insert(homeChannelBean);
                    } else if (i == 11) {
                        HomeChannelBean homeChannelBean = new HomeChannelBean(null, "预约挂号",
                                R.mipmap.home_icon_online_register, i, false, UserInfoUtils.getMobile(mActivity), type, "其他工具");
                        daoSession.insert(homeChannelBean);
                    } else if (i == 12) {
                        HomeChannelBean homeChannelBean = new HomeChannelBean(null, "心理辅导",
                                R.mipmap.home_icon_can_eat, i, false, UserInfoUtils.getMobile(mActivity), type, "其他工具");
                        daoSession.insert(homeChannelBean);
                    } else if (i == 13) {
                        HomeChannelBean homeChannelBean = new HomeChannelBean(null, "信息动态",
                                R.mipmap.home_icon_can_do, i, false, UserInfoUtils.getMobile(mActivity), type, "其他工具");
                        daoSession.insert(homeChannelBean);
                    } else if (i == 14) {
                        HomeChannelBean homeChannelBean = new HomeChannelBean(null, "产检记录",
                                R.mipmap.home_icon_production_inspection_record, i, false, UserInfoUtils.getMobile(mActivity), type, "孕期工具");
                        daoSession.insert(homeChannelBean);
                    } else if (i == 15) {
                        HomeChannelBean homeChannelBean = new HomeChannelBean(null, "儿童保健",
                                R.mipmap.home_icon_child_health_care, i, false, UserInfoUtils.getMobile(mActivity), type, "育儿工具");
                        daoSession.insert(homeChannelBean);
                    } else if (i == 16) {
                        HomeChannelBean homeChannelBean = new HomeChannelBean(null, "产检时间",
                                R.mipmap.home_icon_check_time, i, false, UserInfoUtils.getMobile(mActivity), type, "孕期工具");
                        daoSession.insert(homeChannelBean);
                    } else if (i == 17) {
                        HomeChannelBean homeChannelBean = new HomeChannelBean(null, "检查报告",
                                R.mipmap.home_icon_report_search, i, false, UserInfoUtils.getMobile(mActivity), type, "孕期工具");
                        daoSession.insert(homeChannelBean);
                    } else if (i == 18) {
                        HomeChannelBean homeChannelBean = new HomeChannelBean(null, "自助建档",
                                R.mipmap.home_icon_document, i, false, UserInfoUtils.getMobile(mActivity), type, "其他工具");
                        daoSession.insert(homeChannelBean);
                    }
                }
                break;
            // This branch contains "医生咨询" and "政策法规", which no other branch inserts. Its category
            // split is 12 "其他工具", 1 "孕期工具", 1 "备孕工具" and 5 "育儿工具".
            case "PregnancyAndChildbirth":
                for (int i = 0; i < 19; i++) {
                    if (i == 0) {
                        HomeChannelBean homeChannelBean = new HomeChannelBean(null, "医院列表",
                                R.mipmap.home_icon_hospital, i, false, UserInfoUtils.getMobile(mActivity), type, "其他工具");
                        daoSession.insert(homeChannelBean);
                    } else if (i == 1) {
                        HomeChannelBean homeChannelBean = new HomeChannelBean(null, "建册机构",
                                R.mipmap.home_icon_create_department, i, false, UserInfoUtils.getMobile(mActivity), type, "其他工具");
                        daoSession.insert(homeChannelBean);
                    } else if (i == 2) {
                        HomeChannelBean homeChannelBean = new HomeChannelBean(null, "助产机构",
                                R.mipmap.home_icon_help_department, i, false, UserInfoUtils.getMobile(mActivity), type, "其他工具");
                        daoSession.insert(homeChannelBean);
                    } else if (i == 3) {
                        HomeChannelBean homeChannelBean = new HomeChannelBean(null, "避孕药具",
                                R.mipmap.home_icon_contraception_department, i, false, UserInfoUtils.getMobile(mActivity), type, "其他工具");
                        daoSession.insert(homeChannelBean);
                    } else if (i == 4) {
                        HomeChannelBean homeChannelBean = new HomeChannelBean(null, "检查报告",
                                R.mipmap.home_icon_report_search, i, false, UserInfoUtils.getMobile(mActivity), type, "孕期工具");
                        daoSession.insert(homeChannelBean);
                    } else if (i == 5) {
                        HomeChannelBean homeChannelBean = new HomeChannelBean(null, "生活服务",
                                R.mipmap.home_icon_life_service, i, false, UserInfoUtils.getMobile(mActivity), type, "其他工具");
                        daoSession.insert(homeChannelBean);
                    } else if (i == 6) {
                        HomeChannelBean homeChannelBean = new HomeChannelBean(null, "备孕日历",
                                R.mipmap.home_icon_calendar, i, false, UserInfoUtils.getMobile(mActivity), type, "备孕工具");
                        daoSession.insert(homeChannelBean);
                    } else if (i == 7) {
                        HomeChannelBean homeChannelBean = new HomeChannelBean(null, "医生咨询",
                                R.mipmap.home_icon_doctor_ask, i, false, UserInfoUtils.getMobile(mActivity), type, "其他工具");
                        daoSession.insert(homeChannelBean);
                    } else if (i == 8) {
                        HomeChannelBean homeChannelBean = new HomeChannelBean(null, "胎儿音乐",
                                R.mipmap.home_icon_music, i, false, UserInfoUtils.getMobile(mActivity), type, "育儿工具");
                        daoSession.insert(homeChannelBean);
                    } else if (i == 9) {
                        HomeChannelBean homeChannelBean = new HomeChannelBean(null, "疫苗接种",
                                R.mipmap.home_icon_vaccine, i, false, UserInfoUtils.getMobile(mActivity), type, "育儿工具");
                        daoSession.insert(homeChannelBean);
                    } else if (i == 10) {
                        HomeChannelBean homeChannelBean = new HomeChannelBean(null, "婴儿记录",
                                R.mipmap.home_icon_height_weight, i, false, UserInfoUtils.getMobile(mActivity), type, "育儿工具");
                        daoSession.insert(homeChannelBean);
                    } else if (i == 11) {
                        HomeChannelBean homeChannelBean = new HomeChannelBean(null, "影像报告",
                                R.mipmap.home_icon_b_mode, i, false, UserInfoUtils.getMobile(mActivity), type, "其他工具");
                        daoSession.insert(homeChannelBean);
                    } else if (i == 12) {
                        HomeChannelBean homeChannelBean = new HomeChannelBean(null, "育儿百科",
                                R.mipmap.home_icon_baby_article, i, false, UserInfoUtils.getMobile(mActivity), type, "育儿工具");
                        daoSession.insert(homeChannelBean);
                    } else if (i == 13) {
                        HomeChannelBean homeChannelBean = new HomeChannelBean(null, "预约挂号",
                                R.mipmap.home_icon_online_register, i, false, UserInfoUtils.getMobile(mActivity), type, "其他工具");
                        daoSession.insert(homeChannelBean);
                    } else if (i == 14) {
                        HomeChannelBean homeChannelBean = new HomeChannelBean(null, "心理辅导",
                                R.mipmap.home_icon_can_eat, i, false, UserInfoUtils.getMobile(mActivity), type, "其他工具");
                        daoSession.insert(homeChannelBean);
                    } else if (i == 15) {
                        HomeChannelBean homeChannelBean = new HomeChannelBean(null, "信息动态",
                                R.mipmap.home_icon_can_do, i, false, UserInfoUtils.getMobile(mActivity), type, "其他工具");
                        daoSession.insert(homeChannelBean);
                    } else if (i == 16) {
                        HomeChannelBean homeChannelBean = new HomeChannelBean(null, "政策法规",
                                R.mipmap.home_icon_regulation, i, false, UserInfoUtils.getMobile(mActivity), type, "其他工具");
                        daoSession.insert(homeChannelBean);
                    } else if (i == 17) {
                        HomeChannelBean homeChannelBean = new HomeChannelBean(null, "儿童保健",
                                R.mipmap.home_icon_child_health_care, i, false, UserInfoUtils.getMobile(mActivity), type, "育儿工具");
                        daoSession.insert(homeChannelBean);
                    } else if (i == 18) {
                        HomeChannelBean homeChannelBean = new HomeChannelBean(null, "自助建档",
                                R.mipmap.home_icon_document, i, false, UserInfoUtils.getMobile(mActivity), type, "其他工具");
                        daoSession.insert(homeChannelBean);
                    }
                }
                break;
            // Used for any type string other than the two above. Its category split is 10 "其他工具",
            // 6 "孕期工具", 1 "备孕工具" and 2 "育儿工具", for 19 rows in total.
            default:
                for (int i = 0; i < 19; i++) {
                    if (i == 0) {
                        HomeChannelBean homeChannelBean = new HomeChannelBean(null, "医院列表",
                                R.mipmap.home_icon_hospital, i, false, UserInfoUtils.getMobile(mActivity), type, "其他工具");
                        daoSession.insert(homeChannelBean);
                    } else if (i == 1) {
                        HomeChannelBean homeChannelBean = new HomeChannelBean(null, "建册机构",
                                R.mipmap.home_icon_create_department, i, false, UserInfoUtils.getMobile(mActivity), type, "其他工具");
                        daoSession.insert(homeChannelBean);
                    } else if (i == 2) {
                        HomeChannelBean homeChannelBean = new HomeChannelBean(null, "助产机构",
                                R.mipmap.home_icon_help_department, i, false, UserInfoUtils.getMobile(mActivity), type, "其他工具");
                        daoSession.insert(homeChannelBean);
                    } else if (i == 3) {
                        HomeChannelBean homeChannelBean = new HomeChannelBean(null, "避孕药具",
                                R.mipmap.home_icon_contraception_department, i, false, UserInfoUtils.getMobile(mActivity), type, "其他工具");
                        daoSession.insert(homeChannelBean);
                    } else if (i == 4) {
                        HomeChannelBean homeChannelBean = new HomeChannelBean(null, "胎心监护",
                                R.mipmap.home_icon_monitor, i, false, UserInfoUtils.getMobile(mActivity), type, "孕期工具");
                        daoSession.insert(homeChannelBean);
                    } else if (i == 5) {
                        HomeChannelBean homeChannelBean = new HomeChannelBean(null, "生活服务",
                                R.mipmap.home_icon_life_service, i, false, UserInfoUtils.getMobile(mActivity), type, "其他工具");
                        daoSession.insert(homeChannelBean);
                    } else if (i == 6) {
                        HomeChannelBean homeChannelBean = new HomeChannelBean(null, "胎动计数",
                                R.mipmap.home_icon_move_count, i, false, UserInfoUtils.getMobile(mActivity), type, "孕期工具");
                        daoSession.insert(homeChannelBean);
                    } else if (i == 7) {
                        HomeChannelBean homeChannelBean = new HomeChannelBean(null, "备孕日历",
                                R.mipmap.home_icon_calendar, i, false, UserInfoUtils.getMobile(mActivity), type, "备孕工具");
                        daoSession.insert(homeChannelBean);
                    } else if (i == 8) {
                        HomeChannelBean homeChannelBean = new HomeChannelBean(null, "待产包",
                                R.mipmap.home_icon_wait_package, i, false, UserInfoUtils.getMobile(mActivity), type, "孕期工具");
                        daoSession.insert(homeChannelBean);
                    } else if (i == 9) {
                        HomeChannelBean homeChannelBean = new HomeChannelBean(null, "胎儿音乐",
                                R.mipmap.home_icon_music, i, false, UserInfoUtils.getMobile(mActivity), type, "育儿工具");
                        daoSession.insert(homeChannelBean);
                    } else if (i == 10) {
                        HomeChannelBean homeChannelBean = new HomeChannelBean(null, "影像报告",
                                R.mipmap.home_icon_b_mode, i, false, UserInfoUtils.getMobile(mActivity), type, "其他工具");
                        daoSession.insert(homeChannelBean);
                    } else if (i == 11) {
                        HomeChannelBean homeChannelBean = new HomeChannelBean(null, "育儿百科",
                                R.mipmap.home_icon_baby_article, i, false, UserInfoUtils.getMobile(mActivity), type, "育儿工具");
                        daoSession.insert(homeChannelBean);
                    } else if (i == 12) {
                        HomeChannelBean homeChannelBean = new HomeChannelBean(null, "预约挂号",
                                R.mipmap.home_icon_online_register, i, false, UserInfoUtils.getMobile(mActivity), type, "其他工具");
                        daoSession.insert(homeChannelBean);
                    } else if (i == 13) {
                        HomeChannelBean homeChannelBean = new HomeChannelBean(null, "心理辅导",
                                R.mipmap.home_icon_can_eat, i, false, UserInfoUtils.getMobile(mActivity), type, "其他工具");
                        daoSession.insert(homeChannelBean);
                    } else if (i == 14) {
                        HomeChannelBean homeChannelBean = new HomeChannelBean(null, "信息动态",
                                R.mipmap.home_icon_can_do, i, false, UserInfoUtils.getMobile(mActivity), type, "其他工具");
                        daoSession.insert(homeChannelBean);
                    } else if (i == 15) {
                        HomeChannelBean homeChannelBean = new HomeChannelBean(null, "产检记录",
                                R.mipmap.home_icon_production_inspection_record, i, false, UserInfoUtils.getMobile(mActivity), type, "孕期工具");
                        daoSession.insert(homeChannelBean);
                    } else if (i == 16) {
                        HomeChannelBean homeChannelBean = new HomeChannelBean(null, "检查报告",
                                R.mipmap.home_icon_report_search, i, false, UserInfoUtils.getMobile(mActivity), type, "孕期工具");
                        daoSession.insert(homeChannelBean);
                    } else if (i == 17) {
                        HomeChannelBean homeChannelBean = new HomeChannelBean(null, "产检时间",
                                R.mipmap.home_icon_check_time, i, false, UserInfoUtils.getMobile(mActivity), type, "孕期工具");
                        daoSession.insert(homeChannelBean);
                    } else if (i == 18) {
                        HomeChannelBean homeChannelBean = new HomeChannelBean(null, "自助建档",
                                R.mipmap.home_icon_document, i, false, UserInfoUtils.getMobile(mActivity), type, "其他工具");
                        daoSession.insert(homeChannelBean);
                    }

                }
                break;
        }
        // Re-queries so that the newly inserted unselected rows appear in the category lists.
        // myChannelData is not read again here, so the home grid keeps what initDataBase loaded.
        initData();
        // Builds the grids only after both lists are current, because initRv reads all five lists
        // to decide section visibility.
        initRv();
    }

    /**
     * Fills the four category lists with this user's unselected rows of the current type. Each
     * list is filtered by one category string and sorted ascending by Sort. A row whose category
     * matches none of the four strings appears in no list, so these strings must stay identical to
     * the ones in the seeding branches and in the switch in initRv.
     */
    private void initData() {
        preparationForPregnancyChannelData = homeDao.queryBuilder()
                .where(HomeChannelBeanDao.Properties.Mobile.eq(UserInfoUtils.getMobile(mActivity)),
                        HomeChannelBeanDao.Properties.Type.eq(type),
                        HomeChannelBeanDao.Properties.Category.eq("备孕工具"),
                        HomeChannelBeanDao.Properties.IsSelect.eq(false))
                .orderAsc(HomeChannelBeanDao.Properties.Sort).list();
        pregnancyChannelData = homeDao.queryBuilder()
                .where(HomeChannelBeanDao.Properties.Mobile.eq(UserInfoUtils.getMobile(mActivity)),
                        HomeChannelBeanDao.Properties.Type.eq(type),
                        HomeChannelBeanDao.Properties.Category.eq("孕期工具"),
                        HomeChannelBeanDao.Properties.IsSelect.eq(false))
                .orderAsc(HomeChannelBeanDao.Properties.Sort).list();
        parentingChannelData = homeDao.queryBuilder()
                .where(HomeChannelBeanDao.Properties.Mobile.eq(UserInfoUtils.getMobile(mActivity)),
                        HomeChannelBeanDao.Properties.Type.eq(type),
                        HomeChannelBeanDao.Properties.Category.eq("育儿工具"),
                        HomeChannelBeanDao.Properties.IsSelect.eq(false))
                .orderAsc(HomeChannelBeanDao.Properties.Sort).list();
        otherChannelData = homeDao.queryBuilder()
                .where(HomeChannelBeanDao.Properties.Mobile.eq(UserInfoUtils.getMobile(mActivity)),
                        HomeChannelBeanDao.Properties.Type.eq(type),
                        HomeChannelBeanDao.Properties.Category.eq("其他工具"),
                        HomeChannelBeanDao.Properties.IsSelect.eq(false))
                .orderAsc(HomeChannelBeanDao.Properties.Sort).list();
    }

    /**
     * Creates all five adapters and their click handlers from the current lists. It runs after
     * every load and after every save, replacing the adapters, listeners and drag helper left by
     * earlier calls.
     */
    private void initRv() {
        //我的栏目
        iconDragAdapter = new IconDragAdapter(rvMyChannel);
        rvMyChannel.setAdapter(iconDragAdapter);
        rvMyChannel.setNestedScrollingEnabled(false);
        // The home grid is filled from the same list that the click handlers below change before
        // they send notify calls.
        iconDragAdapter.setData(myChannelData);
        // Tap handler for the home grid: it opens the channel in normal mode and sends the item
        // back to its category in edit mode.
        iconDragAdapter.setOnRVItemClickListener((group, view, position) -> {
            if (!isEditMode) {
                goToIntent(myChannelData, position);
            } else {
                // Removal is refused while three or fewer items remain, so this path never takes
                // the home grid below three. With 4 items, one removal leaves 3, and the next tap
                // only shows the warning.
                if (myChannelData.size() <= 3) {
                    ToastUtil.warn("首页至少保留3个");
                } else {
                    // The item is read before removal and placed at the front of the list for its
                    // own category.
                    HomeChannelBean channelBean = myChannelData.get(position);
                    String category = channelBean.getCategory();
                    switch (category) {
                        case "备孕工具":
                            preparationForPregnancyChannelData.add(0, channelBean);
                            // A size of 1 after the add means the section was empty and therefore
                            // hidden. It is shown and given the list again with setData, instead
                            // of a single insert notification to a hidden grid.
                            if (preparationForPregnancyChannelData.size() == 1) {
                                llAllPreparationForPregnancy.setVisibility(View.VISIBLE);
                                rvAllPreparationForPregnancy.setVisibility(View.VISIBLE);
                                preparationForPregnancyAdapter.setData(preparationForPregnancyChannelData);
                            } else {
                                // Position 0 matches the add(0, ...) above.
                                preparationForPregnancyAdapter.notifyItemInserted(0);
                            }
                            break;
                        case "孕期工具":
                            pregnancyChannelData.add(0, channelBean);
                            if (pregnancyChannelData.size() == 1) {
                                llAllPregnancy.setVisibility(View.VISIBLE);
                                rvAllPregnancy.setVisibility(View.VISIBLE);
                                pregnancyAdapter.setData(pregnancyChannelData);
                            } else {
                                pregnancyAdapter.notifyItemInserted(0);
                            }
                            break;
                        case "育儿工具":
                            parentingChannelData.add(0, channelBean);
                            if (parentingChannelData.size() == 1) {
                                llAllParenting.setVisibility(View.VISIBLE);
                                rvAllParenting.setVisibility(View.VISIBLE);
                                parentingAdapter.setData(parentingChannelData);
                            } else {
                                parentingAdapter.notifyItemInserted(0);
                            }
                            break;
                        case "其他工具":
                            otherChannelData.add(0, channelBean);
                            if (otherChannelData.size() == 1) {
                                llRvAllOther.setVisibility(View.VISIBLE);
                                rvAllOther.setVisibility(View.VISIBLE);
                                otherAdapter.setData(otherChannelData);
                            } else {
                                otherAdapter.notifyItemInserted(0);
                            }
                            break;
                    }
                    // The item is removed only after its category list has taken it. List.remove
                    // with an int argument removes by index, not by object.
                    myChannelData.remove(position);
                    // Uses the same position the tap reported, which matches the index just
                    // removed.
                    iconDragAdapter.notifyItemRemoved(position);
                }
            }

        });
        // This child-click listener reads the view id and does nothing else with it.
        iconDragAdapter.setOnItemChildClickListener((group, view, position) -> view.getId());
        // A fresh callback is bound to the adapter that was just created. That is why resetUI and
        // changeUI always act on the callback of the latest build.
        mCallback = new RecyItemTouchHelperCallback(iconDragAdapter);
        // Detaches the helper from the previous initRv run. Without this, each reload would attach
        // another drag handler to rvMyChannel.
        if (mItemTouchHelper != null) {
            mItemTouchHelper.attachToRecyclerView(null);
        }
        mItemTouchHelper = new ItemTouchHelper(mCallback);
        // Drag reordering changes only the home grid. Its new order is saved only when refreshData
        // runs.
        mItemTouchHelper.attachToRecyclerView(rvMyChannel);


        //备孕
        preparationForPregnancyAdapter = new IconAdapter(rvAllPreparationForPregnancy);
        // The four category grids below follow the same pattern: set the adapter, give it its
        // list, attach a move-or-open tap handler, then set the section visibility.
        rvAllPreparationForPregnancy.setAdapter(preparationForPregnancyAdapter);
        rvAllPreparationForPregnancy.setNestedScrollingEnabled(false);
        preparationForPregnancyAdapter.setData(preparationForPregnancyChannelData);
        // In edit mode the tapped item is appended to the end of the home grid and removed from
        // this category.
        preparationForPregnancyAdapter.setOnRVItemClickListener((group, view, position) -> {
            if (!isEditMode) {
                goToIntent(preparationForPregnancyChannelData, position);
            } else {
                HomeChannelBean channelBean = preparationForPregnancyChannelData.get(position);
                // The item is appended, so notifyItemInserted(myChannelData.size() - 1) after the
                // add points at the new last index. For example, with 5 home items the new one
                // lands at index 5.
                myChannelData.add(channelBean);
                preparationForPregnancyChannelData.remove(position);
                iconDragAdapter.notifyItemInserted(myChannelData.size() - 1);
                preparationForPregnancyAdapter.notifyItemRemoved(position);
                // The section is hidden once its last item has left, and the home-grid tap handler
                // shows it again when an item comes back.
                if (preparationForPregnancyChannelData.size() < 1) {
                    llAllPreparationForPregnancy.setVisibility(View.GONE);
                    rvAllPreparationForPregnancy.setVisibility(View.GONE);
                }
            }
        });
        // The visibility is set explicitly both ways because the header and grid views outlive
        // each initRv call. A section hidden during an earlier pass would otherwise stay GONE
        // after rows returned.
        if (preparationForPregnancyChannelData.size() < 1) {
            llAllPreparationForPregnancy.setVisibility(View.GONE);
            rvAllPreparationForPregnancy.setVisibility(View.GONE);
        } else {
            llAllPreparationForPregnancy.setVisibility(View.VISIBLE);
            rvAllPreparationForPregnancy.setVisibility(View.VISIBLE);
        }


        //孕期
        pregnancyAdapter = new IconAdapter(rvAllPregnancy);
        rvAllPregnancy.setAdapter(pregnancyAdapter);
        rvAllPregnancy.setNestedScrollingEnabled(false);
        pregnancyAdapter.setData(pregnancyChannelData);
        // Same move-or-open behaviour for the pregnancy section. The notify calls follow the list
        // changes in the same order as above.
        pregnancyAdapter.setOnRVItemClickListener((group, view, position) -> {
            if (!isEditMode) {
                goToIntent(pregnancyChannelData, position);
            } else {
                HomeChannelBean channelBean = pregnancyChannelData.get(position);
                myChannelData.add(channelBean);
                pregnancyChannelData.remove(position);
                iconDragAdapter.notifyItemInserted(myChannelData.size() - 1);
                pregnancyAdapter.notifyItemRemoved(position);
                if (pregnancyChannelData.size() < 1) {
                    llAllPregnancy.setVisibility(View.GONE);
                    rvAllPregnancy.setVisibility(View.GONE);
                }
            }
        });
        // Sets the initial visibility of the pregnancy section, for the same reason as the
        // preparation section.
        if (pregnancyChannelData.size() < 1) {
            llAllPregnancy.setVisibility(View.GONE);
            rvAllPregnancy.setVisibility(View.GONE);
        } else {
            llAllPregnancy.setVisibility(View.VISIBLE);
            rvAllPregnancy.setVisibility(View.VISIBLE);
        }


        //育儿
        parentingAdapter = new IconAdapter(rvAllParenting);
        rvAllParenting.setAdapter(parentingAdapter);
        rvAllParenting.setNestedScrollingEnabled(false);
        parentingAdapter.setData(parentingChannelData);
        // Tap handler for the parenting section. Besides hiding the section when it empties, it
        // also sets VISIBLE while items remain, which leaves an already visible section unchanged.
        parentingAdapter.setOnRVItemClickListener((group, view, position) -> {
            if (!isEditMode) {
                goToIntent(parentingChannelData, position);
            } else {
                HomeChannelBean channelBean = parentingChannelData.get(position);
                myChannelData.add(channelBean);
                parentingChannelData.remove(position);
                iconDragAdapter.notifyItemInserted(myChannelData.size() - 1);
                parentingAdapter.notifyItemRemoved(position);
                if (parentingChannelData.size() < 1) {
                    llAllParenting.setVisibility(View.GONE);
                    rvAllParenting.setVisibility(View.GONE);
                } else {
                    llAllParenting.setVisibility(View.VISIBLE);
                    rvAllParenting.setVisibility(View.VISIBLE);
                }
            }
        });
        // Sets the initial visibility of the parenting section, following the same rule as the
        // others.
        if (parentingChannelData.size() < 1) {
            llAllParenting.setVisibility(View.GONE);
            rvAllParenting.setVisibility(View.GONE);
        } else {
            llAllParenting.setVisibility(View.VISIBLE);
            rvAllParenting.setVisibility(View.VISIBLE);
        }


        //其他
        otherAdapter = new IconAdapter(rvAllOther);
        rvAllOther.setAdapter(otherAdapter);
        rvAllOther.setNestedScrollingEnabled(false);
        otherAdapter.setData(otherChannelData);
        // Tap handler for the "其他工具" section. Its header view is llRvAllOther, unlike the naming
        // used by the other three headers.
        otherAdapter.setOnRVItemClickListener((group, view, position) -> {
            if (!isEditMode) {
                goToIntent(otherChannelData, position);
            } else {
                HomeChannelBean channelBean = otherChannelData.get(position);
                myChannelData.add(channelBean);
                otherChannelData.remove(position);
                iconDragAdapter.notifyItemInserted(myChannelData.size() - 1);
                otherAdapter.notifyItemRemoved(position);
                if (otherChannelData.size() < 1) {
                    llRvAllOther.setVisibility(View.GONE);
                    rvAllOther.setVisibility(View.GONE);
                }
            }
        });
        // Sets the initial visibility of the other section, the last grid built in each pass.
        if (otherChannelData.size() < 1) {
            llRvAllOther.setVisibility(View.GONE);
            rvAllOther.setVisibility(View.GONE);
        } else {
            llRvAllOther.setVisibility(View.VISIBLE);
            rvAllOther.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Chooses the target by the channel's display name, so every name here must match a seeded
     * name exactly. A name with no branch does nothing when tapped.
     */
    private void goToIntent(List<HomeChannelBean> homeChannelBeans, int position) {
        String name = homeChannelBeans.get(position).getName();
        if (name.equals("医生咨询")) {
            mSwipeBackHelper.forward(DoctorConsultActivity.class);
        } else if (name.equals("预约挂号")) {
            mSwipeBackHelper.forward(OnlineRegisterActivity.class);
        } else if (name.equals("自助建档")) {
            // Goes through judgeLocation, which opens the screen only after a city has been
            // selected.
            judgeLocation(0);
        } else if (name.equals("检查报告")) {
            mSwipeBackHelper.forward(InspectionReportActivity.class);
        } else if (name.equals("产检时间")) {
            // With no value from UserInfoUtils.getDate, a dialog offers to open PersonalActivity
            // instead of the check list. Its confirm listener forwards to PersonalActivity and
            // then dismisses the dialog.
            if (TextUtils.isEmpty(UserInfoUtils.getDate(mActivity))) {
                DialogNormal dialogNormal = DialogUtil.buildDialogNormal(mActivity, "温馨提示", "设置预产期后即可查看产检时间,是否现在设置");
                dialogNormal.setSure("现在设置");
                dialogNormal.setCancel("我在等等");
                dialogNormal.setSureListener(mView -> {
                    mSwipeBackHelper.forward(PersonalActivity.class);
                    dialogNormal.dismiss();
                });
                dialogNormal.show();
            } else {
                mSwipeBackHelper.forward(CheckListActivity.class);
            }
        } else if (name.equals("我的日记")) {
            mSwipeBackHelper.forward(DiaryListActivity.class);
        } else if (name.equals("营养饮食")) {
            mSwipeBackHelper.forward(FoodListActivity.class);
        } else if (name.equals("医院列表")) {
            judgeLocation(1);
        } else if (name.equals("建册机构")) {
            // The three institution entries open the same DepartmentActivity and differ only in
            // the int "type" extra: 1, 3 and 2 in that order.
            Intent intent = new Intent(mActivity, DepartmentActivity.class);
            intent.putExtra("type", 1);
            mSwipeBackHelper.forward(intent);
        } else if (name.equals("助产机构")) {
            Intent intent = new Intent(mActivity, DepartmentActivity.class);
            intent.putExtra("type", 3);
            mSwipeBackHelper.forward(intent);
        } else if (name.equals("避孕药具")) {
            Intent intent = new Intent(mActivity, DepartmentActivity.class);
            intent.putExtra("type", 2);
            mSwipeBackHelper.forward(intent);
        } else if (name.equals("胎心监护")) {
            mSwipeBackHelper.forward(JumpMonitorActivity.class);
        } else if (name.equals("生活服务")) {
            mSwipeBackHelper.forward(JumpLifeActivity.class);
        } else if (name.equals("胎动计数")) {
            mSwipeBackHelper.forward(MoveCountActivity.class);
        } else if (name.equals("备孕日历")) {
            mSwipeBackHelper.forward(CalenderActivity.class);
        } else if (name.equals("待产包")) {
            mSwipeBackHelper.forward(PrepareInfoActivity.class);
        } else if (name.equals("胎儿音乐")) {
            mSwipeBackHelper.forward(MusicSortListActivity.class);
        } else if (name.equals("疫苗接种")) {
            mSwipeBackHelper.forward(VaccineListActivity.class);
        } else if (name.equals("婴儿记录")) {
            // Without a stored stage id, the user is warned and sent to BabyManageActivity.
            // Otherwise the presenter is asked for the stage list of the stored book, and no
            // screen is opened directly here.
            if (TextUtils.isEmpty(UserInfoUtils.getStageId(mActivity))) {
                ToastUtil.warn("添加儿童后即可管理婴儿记录");
                mSwipeBackHelper.forward(BabyManageActivity.class);
            } else {
                mPresenter.getStageList(UserInfoUtils.getBook(mActivity));
            }
        } else if (name.equals("影像报告")) {
            mSwipeBackHelper.forward(ImageReportActivity.class);
        } else if (name.equals("育儿百科")) {
            // NoticeActivity receives a String "type" extra equal to the channel name, unlike the
            // int "type" used for DepartmentActivity.
            Intent intent = new Intent(mActivity, NoticeActivity.class);
            intent.putExtra("type", "育儿百科");
            mSwipeBackHelper.forward(intent);
        } else if (name.equals("心理辅导")) {
            mSwipeBackHelper.forward(ArticleActivity.class);
        } else if (name.equals("信息动态")) {
            // "信息动态" and "政策法规" share RegulationsActivity and differ only in the "keyType" extra.
            Intent intent = new Intent(mActivity, RegulationsActivity.class);
            intent.putExtra("keyType", "typeInformation");
            mSwipeBackHelper.forward(intent);
        } else if (name.equals("政策法规")) {
            Intent intent = new Intent(mActivity, RegulationsActivity.class);
            intent.putExtra("keyType", "typeRegulation");
            mSwipeBackHelper.forward(intent);
        } else if (name.equals("产检记录")) {
            mSwipeBackHelper.forward(HospitalInspectionRecordActivity.class);
        } else if (name.equals("儿童保健")) {
            mSwipeBackHelper.forward(ChildHealthCareActivity.class);
        }
    }

    /**
     * Both location-bound entries need MyApp's selected city. With none set, a toast is shown and
     * nothing opens. An stype of 0 opens DocumentActivity, 1 opens HospitalActivity, and any other
     * value does nothing.
     */
    private void judgeLocation(int stype) {
        if (TextUtils.isEmpty(MyApp.getInstance().getSelectCity())) {
            ToastUtil.normal("超出浙江省，请选择城市后使用");
        } else {
            if (stype == 0) {
                mSwipeBackHelper.forward(DocumentActivity.class);
            } else if (stype == 1) {
                mSwipeBackHelper.forward(HospitalActivity.class);
            }
        }
    }

    /**
     * The left title button is made visible only by changeUI, so it offers the exit dialog only
     * during editing. The back arrow is shown only outside editing.
     */
    @OnClick({R.id.title_back, R.id.title_left, R.id.title_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                mSwipeBackHelper.backward();
                break;
            case R.id.title_left:
                showExitDialog();
                break;
            case R.id.title_right:
                // In edit mode the right button reads "完成" and saves the changes. resetUI runs
                // first, so isEditMode is already false when refreshData rebuilds the grids.
                if (isEditMode) {
                    resetUI();
                    refreshData();
                } else {
                    // Outside edit mode it only switches the UI. The lists and the database are
                    // left untouched.
                    changeUI();
                }
                break;
        }
    }

    /**
     * Reverses every change changeUI makes, so the two methods must stay in step, including the
     * adapter mType values 0 and 1. It acts on the adapters and callback that currently exist,
     * before any rebuild replaces them.
     */
    private void resetUI() {
        isEditMode = false;
        mCallback.setLongPressDrag(false);
        iconDragAdapter.setmType(0);
        preparationForPregnancyAdapter.setmType(0);
        pregnancyAdapter.setmType(0);
        parentingAdapter.setmType(0);
        otherAdapter.setmType(0);
        titleName.setText("全部频道");
        titleBack.setVisibility(View.VISIBLE);
        titleLeft.setVisibility(View.GONE);
        titleRight.setText("管理");
        titleRight.setTextColor(color(R.color.appMainColor));
        titleRight.setBackgroundResource(R.drawable.rec_pink_stroke);
        // Restores the normal-mode tip that changeUI replaced with the drag hint.
        tvTipTop.setText("首页最多显示7个");
    }

    /**
     * Enters edit mode by changing flags, adapter modes and title-bar views. The lists stay
     * exactly as loaded, so leaving without saving loses nothing stored.
     */
    private void changeUI() {
        isEditMode = true;
        iconDragAdapter.setmType(1);
        preparationForPregnancyAdapter.setmType(1);
        pregnancyAdapter.setmType(1);
        parentingAdapter.setmType(1);
        otherAdapter.setmType(1);
        // From here on, a long press on the home grid starts dragging through the helper attached
        // in initRv.
        mCallback.setLongPressDrag(true);
        tvTipTop.setText("长按拖动排序");
        titleName.setText("管理我的频道");
        titleBack.setVisibility(View.GONE);
        titleLeft.setVisibility(View.VISIBLE);
        titleRight.setText("完成");
        titleRight.setTextColor(color(R.color.white));
        titleRight.setBackgroundResource(R.drawable.rec_pink_r99);
    }

    /**
     * "保存" writes the current lists through refreshData. "直接退出" writes nothing and rebuilds the
     * views from the stored lists, which drops the edit.
     */
    private void showExitDialog() {
        DialogNormal dialogNormal = DialogUtil.buildDialogNormal(mActivity, "退出提示", "是否退出编辑模式并保存已修改内容?");
        dialogNormal.setSure("保存");
        dialogNormal.setCancel("直接退出");
        // Runs initDataBase again, which re-queries and rebuilds from stored rows. Moves made only
        // in the in-memory lists therefore vanish, and the seeding check in initDataBase runs once
        // more on this path.
        dialogNormal.setCancelListener(view -> {
            resetUI();
            initDataBase();
            dialogNormal.dismiss();
        });
        // Saves exactly as the "完成" button does, with resetUI before refreshData.
        dialogNormal.setSureListener(view -> {
            resetUI();
            refreshData();
            dialogNormal.dismiss();
        });
        dialogNormal.show();
    }

    /**
     * Saves the edited state. Each home row gets its list index as Sort and selected true, and
     * each category row gets its index within its own list and selected false. For example, home
     * [A, B, C] and pregnancy [D, E] store A=0, B=1, C=2 as selected and D=0, E=1 as unselected.
     * After writing, all lists are re-queried and the grids rebuilt.
     */
    private void refreshData() {
        // Sets the static HomeFragment.isNeedRefresh flag before any row is written.
        HomeFragment.isNeedRefresh = true;
        //我的选择栏目
        for (int i = 0; i < myChannelData.size(); i++) {
            HomeChannelBean homeChannelBean = myChannelData.get(i);
            homeChannelBean.setSort(i);
            homeChannelBean.setIsSelect(true);
            // greenDAO's update writes by the entity's key. That matches rows that came from the
            // queries or the seeding inserts above.
            daoSession.update(homeChannelBean);
        }
        LogUtil.e("HomeType" + myChannelData.toString());
        //备孕
        for (int i = 0; i < preparationForPregnancyChannelData.size(); i++) {
            HomeChannelBean homeChannelBean = preparationForPregnancyChannelData.get(i);
            homeChannelBean.setSort(i);
            // The selected flag is written for category rows too, so an item moved out of the home
            // grid is stored as unselected.
            homeChannelBean.setIsSelect(false);
            daoSession.update(homeChannelBean);
        }
        //孕期
        for (int i = 0; i < pregnancyChannelData.size(); i++) {
            HomeChannelBean homeChannelBean = pregnancyChannelData.get(i);
            homeChannelBean.setSort(i);
            homeChannelBean.setIsSelect(false);
            daoSession.update(homeChannelBean);
        }
        //育儿
        for (int i = 0; i < parentingChannelData.size(); i++) {
            HomeChannelBean homeChannelBean = parentingChannelData.get(i);
            homeChannelBean.setSort(i);
            homeChannelBean.setIsSelect(false);
            daoSession.update(homeChannelBean);
        }
        //其他
        for (int i = 0; i < otherChannelData.size(); i++) {
            HomeChannelBean homeChannelBean = otherChannelData.get(i);
            homeChannelBean.setSort(i);
            homeChannelBean.setIsSelect(false);
            daoSession.update(homeChannelBean);
        }
        // Re-queries with the same conditions as initDataBase, in a different order, so the home
        // list becomes the stored order rather than the in-memory one.
        myChannelData = homeDao.queryBuilder()
                .where(HomeChannelBeanDao.Properties.Type.eq(type),
                        HomeChannelBeanDao.Properties.Mobile.eq(UserInfoUtils.getMobile(mActivity)),
                        HomeChannelBeanDao.Properties.IsSelect.eq(true))
                .orderAsc(HomeChannelBeanDao.Properties.Sort).list();
        // The category lists are refreshed from the database as well, then initRv replaces every
        // adapter and drag helper.
        initData();
        initRv();
    }

    @Override
    public int getContentViewId() {
        return R.layout.home_activity_channel;
    }

    @Override
    public IHomeChannelContract.Presenter createPresenter() {
        return new HomeChannelPresenter();
    }

    /**
     * In edit mode the back key opens the exit dialog instead of leaving. The user then chooses
     * between saving and discarding.
     */
    @Override
    public void onBackPressed() {
        if (isEditMode) {
            showExitDialog();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Looks for the stage whose id equals the stored stage id and opens HeightActivity with that
     * StageBean as the "baby" extra, using startActivity rather than mSwipeBackHelper. A null or
     * empty list leads to a toast and BabyManageActivity. A non-empty list with no matching id
     * opens nothing.
     */
    @Override
    public void setStage(List<StageBean> data) {
        if (data != null) {
            if (data.size() > 0) {
                String stageId = UserInfoUtils.getStageId(mActivity);
                for (int i = 0; i < data.size(); i++) {
                    StageBean stageBean = data.get(i);
                    // Compares against the value read once before the loop, and the loop stops at
                    // the first match.
                    if (stageBean.getId().equals(stageId)) {
                        Intent intent = new Intent(mActivity, HeightActivity.class);
                        intent.putExtra("baby", data.get(i));
                        startActivity(intent);
                        break;
                    }
                }
            } else {
                ToastUtil.normal("添加儿童后即可管理婴儿记录");
                mSwipeBackHelper.forward(BabyManageActivity.class);
            }
        } else {
            ToastUtil.normal("添加儿童后即可管理婴儿记录");
            mSwipeBackHelper.forward(BabyManageActivity.class);
        }
    }

    /**
     * Returns the activity itself as the view, matching the interface this class implements.
     */
    @Override
    public IHomeChannelContract.View createView() {
        return this;
    }
}
