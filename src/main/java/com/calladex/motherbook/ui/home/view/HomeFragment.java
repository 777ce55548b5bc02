/*
 * Drives the home tab. It reads the saved home mode and age from preferences, then builds the
 * header, the mode-picker dialog, the week strip, the icon grid from a local database table, the
 * banner and a four-tab pager, and asks the presenter for version, banner, stage, calendar, user
 * and message data. Presenter callbacks such as setStage, setTopBanner, setCityList and
 * setCalendar then repaint their part of the screen. The fields type, age and unit are shared
 * state: picking a mode in the dialog rewrites them, reloads the icon grid and passes unit and age
 * on to the forum and recommend tabs. init runs its steps in a fixed order because later steps use
 * adapters and fragments that earlier steps create.
 */
package com.calladex.motherbook.ui.home.view;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.ParseException;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.cw.showcase.showcaseview.ShowcaseView;
import com.dl.common.activity.WebHtmlActivity;
import com.dl.common.adapter.TabPageIndicatorAdapter;
import com.dl.common.bean.MsgEvent;
import com.dl.common.constant.Gps;
import com.dl.common.manager.ClickManager;
import com.dl.common.manager.GlideManager;
import com.dl.common.utils.DataUtil;
import com.dl.common.utils.DialogUtil;
import com.dl.common.utils.DisplayUtil;
import com.dl.common.utils.LogUtil;
import com.dl.common.utils.PreferencesUtil;
import com.dl.common.utils.TimeUtil;
import com.dl.common.utils.ToastUtil;
import com.dl.common.utils.VersionUtil;
import com.dl.common.widget.LoadingLayout;
import com.dl.common.widget.dialog.BaseDialog;
import com.dl.common.widget.dialog.DialogNormal;
import com.dl.common.widget.dialog.DialogSingle;
import com.calladex.motherbook.MyApp;
import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpFragment;
import com.calladex.motherbook.ui.audio.music.sort.view.MusicSortListActivity;
import com.calladex.motherbook.ui.audio.video.view.VideoDetailActivity;
import com.calladex.motherbook.ui.book.bean.StageBean;
import com.calladex.motherbook.ui.community.bean.DaoSession;
import com.calladex.motherbook.ui.department.view.DepartmentActivity;
import com.calladex.motherbook.ui.discover.article.view.ArticleActivity;
import com.calladex.motherbook.ui.discover.calender.bean.CalenderBean;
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
import com.calladex.motherbook.ui.home.adapter.CityAdapter;
import com.calladex.motherbook.ui.home.adapter.HomeCheckAdapter;
import com.calladex.motherbook.ui.home.adapter.HomeTitleDateAdapter;
import com.calladex.motherbook.ui.home.adapter.IconAdapter;
import com.calladex.motherbook.ui.home.bean.BabyBean;
import com.calladex.motherbook.ui.home.bean.CityBean;
import com.calladex.motherbook.ui.home.bean.HomeChannelBean;
import com.calladex.motherbook.ui.home.bean.HomeChannelBeanDao;
import com.calladex.motherbook.ui.home.bean.HomeCheckBean;
import com.calladex.motherbook.ui.home.bean.HomeTitleDateBean;
import com.calladex.motherbook.ui.home.contract.IHomeContract;
import com.calladex.motherbook.ui.home.fragment.view.HomeCommunityFragment;
import com.calladex.motherbook.ui.home.fragment.view.HomeForumFragment;
import com.calladex.motherbook.ui.home.fragment.view.HomePolicyFragment;
import com.calladex.motherbook.ui.home.fragment.view.HomeRecommendFragment;
import com.calladex.motherbook.ui.home.presenter.HomePresenter;
import com.calladex.motherbook.ui.knowledge.detail.view.KnowledgeDetailActivity;
import com.calladex.motherbook.ui.main.MainListener;
import com.calladex.motherbook.ui.main.view.MainActivity;
import com.calladex.motherbook.ui.message.list.view.MessageListActivity;
import com.calladex.motherbook.ui.personal.activity.view.PersonalActivity;
import com.calladex.motherbook.ui.personal.baby.view.AddBabyActivity;
import com.calladex.motherbook.ui.personal.baby.view.BabyManageActivity;
import com.calladex.motherbook.ui.personal.bean.VersionBean;
import com.calladex.motherbook.ui.record.view.HospitalInspectionRecordActivity;
import com.calladex.motherbook.ui.report.view.ImageReportActivity;
import com.calladex.motherbook.ui.report.view.InspectionReportActivity;
import com.calladex.motherbook.ui.school.bean.BannerBean;
import com.calladex.motherbook.ui.user.bean.UserBean;
import com.calladex.motherbook.util.DateUtil;
import com.calladex.motherbook.util.LocalImageHolderView;
import com.calladex.motherbook.util.NetImageHolderView;
import com.calladex.motherbook.util.UserInfoUtils;
import com.calladex.motherbook.widget.RoundNavigationIndicator;
import com.flyco.tablayout.SlidingTabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * describe : 首页
 */
public class HomeFragment extends BaseMvpFragment<IHomeContract.View, IHomeContract.Presenter> implements IHomeContract.View {

    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.iv_point)
    ImageView ivPoint;
    @BindView(R.id.tv_home_title_check)
    TextView tvHomeTitleCheck;
    @BindView(R.id.tv_home_title_tip)
    TextView tvHomeTitleTip;
    /**
     * Week strip of HomeTitleDateBean days. It is visible only in the "孕前篇" mode, and setCalendar
     * marks the days that have calendar entries.
     */
    @BindView(R.id.rv_home_title_date)
    RecyclerView rvHomeTitleDate;
    @BindView(R.id.iv_home_title_bg)
    ImageView ivHomeTitleBg;
    @BindView(R.id.ll_home_title_yc_no_set)
    LinearLayout llHomeTitleYcNoSet;
    @BindView(R.id.riv_home_head)
    RoundedImageView rivHomeHead;
    @BindView(R.id.tv_home_title_yc_title)
    TextView tvHomeTitleYcTitle;
    @BindView(R.id.tv_home_title_yc_day)
    TextView tvHomeTitleYcDay;
    @BindView(R.id.ll_home_title_yc_set)
    LinearLayout llHomeTitleYcSet;
    @BindView(R.id.ll_home_title_child)
    LinearLayout llHomeTitleChild;
    @BindView(R.id.ll_home_title_yc)
    LinearLayout llHomeTitleYc;
    @BindView(R.id.riv_home_child_head)
    RoundedImageView rivHomeChildHead;
    @BindView(R.id.tv_home_title_child_name)
    TextView tvHomeTitleChildName;
    @BindView(R.id.tv_home_title_child_age)
    TextView tvHomeTitleChildAge;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    /**
     * Icon grid rebuilt by initIcon: up to seven selected channels plus a trailing "更多" cell.
     */
    @BindView(R.id.icon_recycler)
    RecyclerView iconRecycler;
    /**
     * Dot indicator kept in step with the banner page by the page-change listeners in
     * initTopBanner and initLocalTopBanner.
     */
    @BindView(R.id.indicator)
    RoundNavigationIndicator indicator;
    /**
     * Wrapped by LoadingLayout in initView; its refresh animation is ended in dismissUILoading.
     */
    @BindView(R.id.pull_to_refresh)
    SmartRefreshLayout pullToRefresh;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.root_layout)
    FrameLayout rootLayout;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rl_banner)
    RelativeLayout rlBanner;
    @BindView(R.id.banner)
    ConvenientBanner banner;
    @BindView(R.id.interrogation_tl)
    SlidingTabLayout interrogationTl;
    @BindView(R.id.interrogation_vp)
    ViewPager interrogationVp;

    /**
     * fragments and titles are parallel lists filled once by initVP, so index n of one matches
     * index n of the other.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private BaseDialog homeCheckDialog;
    /**
     * Backs the mode dialog. Index 0 is "孕前篇" and index 1 is "孕产篇". After that comes either a
     * single "儿童篇" placeholder without a stage bean or one row per baby, and the last row is
     * always "添加宝宝".
     */
    private HomeCheckAdapter homeCheckAdapter;
    private RecyclerView homeCheckRv;
    /**
     * Checked row of the mode dialog. The child-header click uses it to pick the baby whose stage
     * bean is passed to AddBabyActivity.
     */
    private int curPosition;
    private HomeTitleDateAdapter homeTitleDateAdapter;
    /**
     * Null until setCityList gets a non-empty list. It gates the city popup and the city request
     * in the permission callback.
     */
    private List<CityBean> cityData;
    /**
     * Row highlighted in the city popup; -1 highlights none.
     */
    private int tempCityPosition = -1;
    /**
     * Host activity, cast in initView.
     */
    public MainListener mainListener;
    private DaoSession daoSession;
    private HomeChannelBeanDao homeDao;
    /**
     * What the icon grid shows; goToIntent indexes it with the tapped position.
     */
    private List<HomeChannelBean> iconData;
    /**
     * Selected channel rows for the current type and the user's mobile, in ascending Sort order.
     */
    private List<HomeChannelBean> dataBaseList;
    /**
     * One of "PrePregnancy", "PregnancyAndChildbirth" or "Children". It is persisted under the
     * preference key "homeType", and init restores it from there.
     */
    private String type = "PregnancyAndChildbirth";//首页初始状态
    private HomeForumFragment homeForumFragment;
    /**
     * The forum and recommend tabs are created in initVP rather than here, because their factory
     * methods need unit and age, which are only known after init has read preferences.
     */
    private HomeRecommendFragment recommendFragment;
    private HomePolicyFragment homePolicyFragment = new HomePolicyFragment();
    private HomeCommunityFragment homeCommunityFragment = new HomeCommunityFragment();
    /**
     * Static flag. When it is set, the next onResume re-queries the selected channels, rebuilds
     * the icon grid and clears the flag.
     */
    public static boolean isNeedRefresh;
    /**
     * Request code for AddBabyActivity; a RESULT_OK return reloads the stage list.
     */
    public static final int REQUEST_CODE_ADD_CHILD = 1;
    /**
     * Request code for the calendar opened from the week strip. onActivityResult has no case for
     * it.
     */
    public static final int REQUEST_CODE_ADD_DIARY = 2;
    /**
     * Row index waiting for deletion, saved when the user confirms and used by delStageSuccess.
     */
    private int delPosition;
    /**
     * Banner beans from the server. Banner page n maps to topData index n because initTopBanner
     * receives their image URLs in the same order.
     */
    private List<BannerBean> topData;
    /**
     * False until the first loadData finishes. init calls loadData before initVP, so the first
     * pass must skip the tab reloads because the forum and recommend fragments do not exist yet.
     */
    private boolean isLoad = false;
    /**
     * Age label sent to the tabs and to getHomeBaby. It is "" when no age is known, and every
     * change is also written to the "age" preference.
     */
    private String age;
    private String unit;

    /**
     * Maps type to the Chinese section label handed to the forum and recommend tabs. For any other
     * type, unit keeps its previous value.
     */
    private void setUnit() {
        switch (type) {
            case "PrePregnancy":
                unit = "孕前篇";
                break;
            case "PregnancyAndChildbirth"://孕产妇育前基本状态
                unit = "孕产篇";
                break;
            case "Children":
                unit = "儿童篇";
                break;
        }
    }

    /**
     * The order matters. setUnit must run before initVP, which builds tabs from unit and age.
     * initDialog and initTitleDate must run before loadData, whose callbacks fill their adapters.
     * loadData runs before initVP, which is why it relies on isLoad.
     */
    @Override
    public void init() {


        // Guide overlay pointing at the mode-switch label, keyed by MainActivity's simple name and
        // closed on touch.
        new ShowcaseView.Builder(getActivity()).setOnlyOneTag(MainActivity.class.getSimpleName())
                .setMaskColor("#80000000")
                .setDismissOnTouch(true).setDuration(1000, 1000)
                .setTargetPadding(5)
                .addTarget(tvHomeTitleCheck, 2)
                .addImage(R.mipmap.home_guide,4.5f,3.0f,1.0f,true)
                .build()
                .show();
        // An empty stored mode falls back to "PregnancyAndChildbirth"; any non-empty stored string
        // is used as is.
        type = TextUtils.isEmpty(PreferencesUtil.getString(mActivity, "homeType")) ? "PregnancyAndChildbirth" : PreferencesUtil.getString(mActivity, "homeType");
        LogUtil.e("HomeType=" + type);
        age = TextUtils.isEmpty(PreferencesUtil.getString(mActivity, "age")) ? "" : PreferencesUtil.getString(mActivity, "age");
        // The answer arrives in setVersion, which may show an update dialog.
        mPresenter.getVersion();
        setUnit();
        initView();
        initDialog();
        initTitleDate();
        initDataBase();
        initRefresh();
        loadData();
        initVP();
        listener();
    }

    /**
     * Asks for the user's calendar; setCalendar then flags the matching days in the week strip.
     */
    private void setDateFlag() {
        mPresenter.getCalendar(UserInfoUtils.getUid(mActivity));
    }

    /***
     * 设置孕前篇样式
     */
    private void setPrePregnancyState() {
        // Only this mode shows the week strip. It hides both the pregnancy and child headers and
        // the tip, and clears age in memory and in preferences so the tabs get no age.
        tvHomeTitleCheck.setText("孕前篇");
        ivHomeTitleBg.setImageResource(R.mipmap.home_pregnancy_bg);
        rvHomeTitleDate.setVisibility(View.VISIBLE);
        llHomeTitleChild.setVisibility(View.GONE);
        llHomeTitleYc.setVisibility(View.GONE);
        tvHomeTitleTip.setVisibility(View.GONE);
        age = "";
        PreferencesUtil.putString(mActivity, "age", age);
    }

    /***
     * 设置孕产妇样式
     */
    private void setPregnancyAndChildbirthState() {
        // Shows the pregnancy header; setEdc then chooses between its not-set and set layouts.
        tvHomeTitleCheck.setText("孕产篇");
        ivHomeTitleBg.setImageResource(R.mipmap.home_pre_bg);
        rvHomeTitleDate.setVisibility(View.GONE);
        llHomeTitleYc.setVisibility(View.VISIBLE);
        llHomeTitleChild.setVisibility(View.GONE);
        setEdc();
    }

    /***
     * 设置儿童篇样式
     */
    private void setChildbirthState() {
        // Shows the child header and fills it from the checked row of the mode dialog.
        tvHomeTitleCheck.setText("儿童篇");
        ivHomeTitleBg.setImageResource(R.mipmap.home_child_bg);
        rvHomeTitleDate.setVisibility(View.GONE);
        llHomeTitleYc.setVisibility(View.GONE);
        llHomeTitleChild.setVisibility(View.VISIBLE);
        LogUtil.e("Home" + homeCheckAdapter.getCheckedPosition());
        // At most four rows with no stage bean on the checked row means no baby has been added, as
        // in the default list whose index 2 is the placeholder. In that case the header prompts to
        // add a baby and age is cleared.
        if (homeCheckAdapter.getData().size() <= 4 && homeCheckAdapter.getData().get(homeCheckAdapter.getCheckedPosition()).getStageBean() == null) {
            tvHomeTitleChildName.setText("幸福孕期，快乐伴随");
            tvHomeTitleChildAge.setText("请添加宝宝信息");
            tvHomeTitleTip.setVisibility(View.GONE);
            rivHomeChildHead.setImageResource(R.mipmap.home_default_head);
            age = "";
            PreferencesUtil.putString(mActivity, "age", age);
        } else {
            // Age text built by DateUtil.getAge from the birthday in setStage.
            String curAge = homeCheckAdapter.getItem(homeCheckAdapter.getCheckedPosition()).getAge();
            tvHomeTitleChildName.setText(homeCheckAdapter.getItem(homeCheckAdapter.getCheckedPosition()).getName());
            tvHomeTitleChildAge.setText(curAge);
            tvHomeTitleTip.setBackgroundResource(R.mipmap.child_tip_bg);
            // Derives the age sent to the tabs. It cuts through the first "月", and if there is
            // none it cuts through "岁", else it uses "1个月". Examples: "2岁3个月" gives "2岁3个月", "2岁"
            // gives "2岁", and "5天" gives "1个月".
            int i = curAge.indexOf("月");
            int j = curAge.indexOf("岁");
            String str = curAge.substring(0, i + 1);
            if (TextUtils.isEmpty(str)) {
                if (j == -1) {
                    str = "1个月";
                } else {
                    str = curAge.substring(0, j + 1);
                }
            }
            age = str;
            PreferencesUtil.putString(mActivity, "age", age);
            // The tip text comes back in getHomeBabySuc.
            mPresenter.getHomeBaby(str);
            // With no avatar URL, the default head is picked by the sex char: '男' gets the male
            // image and anything else the female one.
            if (TextUtils.isEmpty(homeCheckAdapter.getItem(homeCheckAdapter.getCheckedPosition()).getImgUrl())) {
                if (homeCheckAdapter.getItem(homeCheckAdapter.getCheckedPosition()).getSex() == '男') {
                    rivHomeChildHead.setImageResource(R.mipmap.home_child_default_head_men);
                } else {
                    rivHomeChildHead.setImageResource(R.mipmap.home_child_default_head_women);
                }
            } else {
                GlideManager.loadHead(mContext, homeCheckAdapter.getItem(homeCheckAdapter.getCheckedPosition()).getImgUrl(), rivHomeChildHead);
            }
        }
    }

    /**
     * Builds the mode-picker dialog once. Its adapter is reused by setStage, delStageSuccess and
     * the header logic.
     */
    private void initDialog() {
        homeCheckDialog = new BaseDialog(mActivity);
        View view = View.inflate(mActivity, R.layout.dialog_home_check, null);
        homeCheckDialog.setContentView(view);
        Window window = homeCheckDialog.getWindow();
        // Clears the decor padding and sets a full-parent width with no margin, so the dialog
        // spans the whole screen width.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.FILL_PARENT;
        lp.horizontalMargin = 0f;
        window.setAttributes(lp);
        homeCheckRv = view.findViewById(R.id.rv_home_check);
        ((DefaultItemAnimator) homeCheckRv.getItemAnimator()).setSupportsChangeAnimations(false);
        homeCheckAdapter = new HomeCheckAdapter(homeCheckRv);
        homeCheckRv.setAdapter(homeCheckAdapter);
        // Default rows until setStage replaces them with real stage data.
        List<HomeCheckBean> data = new ArrayList<>();
        data.add(new HomeCheckBean("孕前篇", R.mipmap.home_check_pre_pregnancy_icon, "", ""));
        data.add(new HomeCheckBean("孕产篇", R.mipmap.home_check_pregnancy_icon, "", ""));
        data.add(new HomeCheckBean("儿童篇", R.mipmap.home_check_child_icon, "", ""));
        data.add(new HomeCheckBean("添加宝宝", 0, "", "", '男'));
        homeCheckAdapter.addNewData(data);
        // Child-click handler for the delete icon. After confirmation it sends delStage with the
        // row's stage id and remembers the row in delPosition for delStageSuccess.
        homeCheckAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            if (view1.getId() == R.id.iv_item_del) {
                DialogNormal dialog = DialogUtil.buildDialogNormal(mActivity, "温馨提示", "确定要删除此宝宝信息吗?");
                dialog.setSureListener(view2 -> {
                    dialog.dismiss();
                    delPosition = position;
                    Map<String, String> map = new HashMap<>();
                    // Only baby rows carry a stage bean, so this assumes the delete icon appears
                    // only on those rows.
                    map.put("id", homeCheckAdapter.getData().get(position).getStageBean().getId());
                    map.put("manualid", UserInfoUtils.getBook(mActivity));
                    map.put("basemanualstatus", "3");
                    map.put("isdelete", "1");
                    mPresenter.delStage(map);
                });
                dialog.show();
            }
        });
        // The last row, "添加宝宝", opens AddBabyActivity. Any other row switches the mode, but only
        // when it is not already checked; the dialog closes in every case.
        homeCheckAdapter.setOnRVItemClickListener((adapter, view1, position) -> {
            if (position != homeCheckAdapter.getData().size() - 1) {
                if (homeCheckAdapter.getCheckedPosition() != position) {
                    curPosition = position;
                    // Persists the checked row under the user id; setStage reads it back with 1 as
                    // the default.
                    PreferencesUtil.putInt(mActivity, UserInfoUtils.getUid(mActivity), position);
                    // Row 0 selects pre-pregnancy and row 1 pregnancy. Rows 2 and up, whether the
                    // placeholder or a baby, select the child mode. Each branch clears the channel
                    // list and reloads the grid for the new type.
                    switch (position) {
                        case 0:
                            homeCheckAdapter.setCheckedPosition(curPosition);
                            type = "PrePregnancy";
                            setPrePregnancyState();
                            PreferencesUtil.putString(mActivity, "homeType", "PrePregnancy");
                            dataBaseList.clear();
                            initDataBase();
                            break;
                        case 1:
                            homeCheckAdapter.setCheckedPosition(position);
                            type = "PregnancyAndChildbirth";
                            setPregnancyAndChildbirthState();
                            PreferencesUtil.putString(mActivity, "homeType", "PregnancyAndChildbirth");
                            dataBaseList.clear();
                            initDataBase();
                            break;
                        default:
                            // curPosition equals position here; keeping it lets the child-header
                            // click find the same baby later.
                            homeCheckAdapter.setCheckedPosition(curPosition);
                            type = "Children";
                            setChildbirthState();
                            PreferencesUtil.putString(mActivity, "homeType", "Children");
                            dataBaseList.clear();
                            initDataBase();
                            break;
                    }
                    // Recomputes unit for the new type, then reloads all four tabs. The forum and
                    // recommend tabs get the age that the state method just set.
                    setUnit();
                    homePolicyFragment.load();
                    homeCommunityFragment.load();
                    homeForumFragment.load(unit, age);
                    recommendFragment.load(unit, age);
                }
            } else {
                startActivityForResult(new Intent(getActivity(), AddBabyActivity.class), REQUEST_CODE_ADD_CHILD);
            }
            homeCheckDialog.dismiss();
        });
    }

    /***
     * 设置首页预产期
     */
    private void setEdc() {
        // An empty value or the literal text "null" both count as no due date set. That case shows
        // the not-set layout and clears age.
        String edc = UserInfoUtils.getEdcTime(mActivity);
        LogUtil.e("edcTime =" + edc);
        if (TextUtils.isEmpty(edc) || edc.equals("null")) {
            llHomeTitleYcNoSet.setVisibility(View.VISIBLE);
            llHomeTitleYcSet.setVisibility(View.GONE);
            tvHomeTitleTip.setVisibility(View.GONE);
            rivHomeHead.setImageResource(R.mipmap.home_default_head);
            age = "";
            PreferencesUtil.putString(mActivity, "age", age);
        } else {
            llHomeTitleYcNoSet.setVisibility(View.GONE);
            llHomeTitleYcSet.setVisibility(View.VISIBLE);
            tvHomeTitleTip.setBackgroundResource(R.mipmap.yc_tip_bg);
            setEdcInfo();
        }
    }

    /***
     * 设置首页预产期相关信息
     */
    private void setEdcInfo() {
        // calcResult[0] is the shown title. Its text before the first "+" is used for getHomeBaby
        // and as age; for example, a title "12+3" gives "12". calcResult[1] is parsed to an int
        // for setHead.
        String edcTime = UserInfoUtils.getEdcTime(mActivity);
        String[] calcResult = TimeUtil.calcPeriod(edcTime);
        mPresenter.getHomeBaby(calcResult[0].split("\\+")[0]);
        tvHomeTitleYcTitle.setText(calcResult[0]);
        // Day count text computed from the same due date by TimeUtil.calcDay.
        tvHomeTitleYcDay.setText(TimeUtil.calcDay(edcTime));
        try {
            setHead(Integer.parseInt(calcResult[1]));
            // age is stored only after setHead returns.
            age = calcResult[0].split("\\+")[0];
            PreferencesUtil.putString(mActivity, "age", age);
        } catch (ParseException e) {
            e.printStackTrace();
            setHead(0);
        }
    }

    /***
     * 设置首页胎儿头像
     */
    private void setHead(int i) {
        // Picks one of ten images in steps of four. Values of 4 or less give image 1, 5–8 give
        // image 2, and so on up to 37–40 for image 10; for example, 13 gives image 4. Values above
        // 40 leave the current image unchanged.
        if (i <= 4) {
            rivHomeHead.setImageResource(R.mipmap.fetus_head_1);
        } else if (i <= 8) {
            rivHomeHead.setImageResource(R.mipmap.fetus_head_2);
        } else if (i <= 12) {
            rivHomeHead.setImageResource(R.mipmap.fetus_head_3);
        } else if (i <= 16) {
            rivHomeHead.setImageResource(R.mipmap.fetus_head_4);
        } else if (i <= 20) {
            rivHomeHead.setImageResource(R.mipmap.fetus_head_5);
        } else if (i <= 24) {
            rivHomeHead.setImageResource(R.mipmap.fetus_head_6);
        } else if (i <= 28) {
            rivHomeHead.setImageResource(R.mipmap.fetus_head_7);
        } else if (i <= 32) {
            rivHomeHead.setImageResource(R.mipmap.fetus_head_8);
        } else if (i <= 36) {
            rivHomeHead.setImageResource(R.mipmap.fetus_head_9);
        } else if (i <= 40) {
            rivHomeHead.setImageResource(R.mipmap.fetus_head_10);
        }
    }

    /**
     * The week-strip adapter is created here and filled by loadData on each load.
     */
    private void initTitleDate() {
        homeTitleDateAdapter = new HomeTitleDateAdapter(rvHomeTitleDate);
        rvHomeTitleDate.setAdapter(homeTitleDateAdapter);
        rvHomeTitleDate.setNestedScrollingEnabled(false);
        // Opens the calendar with the tapped day's time as "clickTime".
        homeTitleDateAdapter.setOnRVItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getActivity(), CalenderActivity.class);
            intent.putExtra("clickTime", homeTitleDateAdapter.getData().get(position).getTime());
            startActivityForResult(intent, REQUEST_CODE_ADD_DIARY);
        });
    }

    /**
     * Tab order is policy, community, forum, recommend, matching the titles below. An offscreen
     * limit of 4 with four pages keeps every page alive, so the load calls in loadData and the
     * mode switch reach all tabs.
     */
    private void initVP() {
        fragments.add(homePolicyFragment);
        fragments.add(homeCommunityFragment);
        homeForumFragment = HomeForumFragment.newInstance(unit, age);
        fragments.add(homeForumFragment);
        recommendFragment = HomeRecommendFragment.newInstance(unit, age);
        fragments.add(recommendFragment);
        titles.add("政策法规");
        titles.add("亲子社区");
        titles.add("名师讲堂");
        titles.add("科普推荐");
        TabPageIndicatorAdapter adapter = new TabPageIndicatorAdapter(getChildFragmentManager(), fragments, titles);
        interrogationVp.setAdapter(adapter);
        interrogationVp.setOffscreenPageLimit(4);
        interrogationTl.setViewPager(interrogationVp);
    }

    private void initView() {
        // setMargin comes from the base class and is applied to the content layout.
        setMargin(mContext, llContent);
        mLoadingLayout = LoadingLayout.wrap(pullToRefresh);
        // Retry on the loading layout reruns the full loadData.
        mLoadingLayout.setRetryListener(view -> loadData());
        // The host activity must implement MainListener or this cast throws.
        mainListener = (MainListener) getActivity();
    }

    /**
     * Runs on every onResume and again after returning from settings with request code 122. When
     * permission is granted, the city list is fetched only while cityData is still null; when it
     * is denied, showDialog offers the settings screen.
     */
    private void initPermission() {
        Acp.getInstance(mActivity).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE
                        ).build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        if (cityData == null) {
                            mPresenter.getCityList("330000");
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        showDialog();
                    }
                });
    }

    /**
     * Opens this app's details page in system settings. The result comes back under request code
     * 122, and onActivityResult then asks for the permissions again.
     */
    private void showDialog() {
        DialogSingle dialog = DialogUtil.buildDialogSingle(mContext, "权限开启", "当前定位或存储权限被禁止,请开启后使用!");
        dialog.setSure("去开启");
        dialog.setSureListener(v1 -> {
            //打开设置页面
            Intent it = new Intent();
            it.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            Uri uri;
            uri = Uri.fromParts("package", mActivity.getPackageName(), null);
            it.setData(uri);
            startActivityForResult(it, 122);
            dialog.dismiss();
        });
        dialog.show();
    }

    private void initDataBase() {
        // If the session is null, homeDao keeps the value from an earlier call.
        daoSession = MyApp.getInstance().getDaoSession();
        if (daoSession != null) {
            homeDao = daoSession.getHomeChannelBeanDao();
        }
        // Selected channels for this mobile and type, sorted by Sort. An empty result seeds the
        // defaults through initData; otherwise the grid is built straight away.
        dataBaseList = homeDao.queryBuilder().where(HomeChannelBeanDao.Properties.Mobile.eq(UserInfoUtils.getMobile(mActivity)), HomeChannelBeanDao.Properties.Type.eq(type), HomeChannelBeanDao.Properties.IsSelect.eq(true)).orderAsc(HomeChannelBeanDao.Properties.Sort).list();
        LogUtil.e("HomeType第fei次数据 = " + dataBaseList.toString());
        if (dataBaseList.size() == 0) {
            initData();
        } else {
            initIcon();
        }
    }

    /**
     * Seeds seven default channels for the current type, with Sort 0–6, selected and tied to the
     * user's mobile, then re-queries and builds the grid. It runs only when the query found no
     * selected rows for this type. The default branch covers "Children" and any other type string.
     */
    private void initData() {
        switch (type) {
            case "PrePregnancy"://孕前基本状态
                LogUtil.e("HomeType-孕前篇-------------------------start");
                HomeChannelBean bean_02 = new HomeChannelBean(null, "备孕日历", R.mipmap.home_icon_calendar, 0, true, UserInfoUtils.getMobile(mActivity), type, "备孕工具");
                daoSession.insert(bean_02);
                HomeChannelBean bean_01 = new HomeChannelBean(null, "我的日记", R.mipmap.home_icon_my_diary, 1, true, UserInfoUtils.getMobile(mContext), type, "备孕工具");
                daoSession.insert(bean_01);
                HomeChannelBean bean_03 = new HomeChannelBean(null, "营养饮食", R.mipmap.home_icon_nutritious_food, 2, true, UserInfoUtils.getMobile(mContext), type, "其他工具");
                daoSession.insert(bean_03);
                HomeChannelBean bean_04 = new HomeChannelBean(null, "政策法规", R.mipmap.home_icon_regulation, 3, true, UserInfoUtils.getMobile(mActivity), type, "其他工具");
                daoSession.insert(bean_04);
                HomeChannelBean bean_05 = new HomeChannelBean(null, "医院列表", R.mipmap.home_icon_hospital, 4, true, UserInfoUtils.getMobile(mActivity), type, "其他工具");
                daoSession.insert(bean_05);
                HomeChannelBean bean_06 = new HomeChannelBean(null, "建册机构", R.mipmap.home_icon_create_department, 5, true, UserInfoUtils.getMobile(mActivity), type, "其他工具");
                daoSession.insert(bean_06);
                HomeChannelBean bean_07 = new HomeChannelBean(null, "医生咨询", R.mipmap.home_icon_doctor_ask, 6, true, UserInfoUtils.getMobile(mActivity), type, "其他工具");
                daoSession.insert(bean_07);
                LogUtil.e("HomeType-孕前篇-------------------------end");
                break;
            case "PregnancyAndChildbirth"://孕产妇育前基本状态
                LogUtil.e("HomeType-孕产篇-------------------------start");
                HomeChannelBean bean_11 = new HomeChannelBean(null, "产检时间", R.mipmap.home_icon_check_time, 0, true, UserInfoUtils.getMobile(mContext), type, "孕期工具");
                daoSession.insert(bean_11);
                HomeChannelBean bean_12 = new HomeChannelBean(null, "产检记录", R.mipmap.home_icon_production_inspection_record, 1, true, UserInfoUtils.getMobile(mActivity), type, "孕期工具");
                daoSession.insert(bean_12);
                HomeChannelBean bean_13 = new HomeChannelBean(null, "营养饮食", R.mipmap.home_icon_nutritious_food, 2, true, UserInfoUtils.getMobile(mContext), type, "其他工具");
                daoSession.insert(bean_13);
                HomeChannelBean bean_14 = new HomeChannelBean(null, "我的日记", R.mipmap.home_icon_my_diary, 3, true, UserInfoUtils.getMobile(mContext), type, "备孕工具");
                daoSession.insert(bean_14);
                HomeChannelBean bean_15 = new HomeChannelBean(null, "胎心监护", R.mipmap.home_icon_monitor, 4, true, UserInfoUtils.getMobile(mActivity), type, "孕期工具");
                daoSession.insert(bean_15);
                HomeChannelBean bean_16 = new HomeChannelBean(null, "胎动计数", R.mipmap.home_icon_move_count, 5, true, UserInfoUtils.getMobile(mActivity), type, "孕期工具");
                daoSession.insert(bean_16);
                HomeChannelBean bean_17 = new HomeChannelBean(null, "待产包", R.mipmap.home_icon_wait_package, 6, true, UserInfoUtils.getMobile(mActivity), type, "孕期工具");
                daoSession.insert(bean_17);
                LogUtil.e("HomeType-孕产篇-------------------------end");
                break;
            default://儿童
                LogUtil.e("HomeType-儿童篇-------------------------start");
                HomeChannelBean bean_21 = new HomeChannelBean(null, "疫苗接种", R.mipmap.home_icon_vaccine, 0, true, UserInfoUtils.getMobile(mActivity), type, "育儿工具");
                daoSession.insert(bean_21);
                HomeChannelBean bean_22 = new HomeChannelBean(null, "营养饮食", R.mipmap.home_icon_nutritious_food, 1, true, UserInfoUtils.getMobile(mContext), type, "其他工具");
                daoSession.insert(bean_22);
                HomeChannelBean bean_23 = new HomeChannelBean(null, "婴儿记录", R.mipmap.home_icon_height_weight, 2, true, UserInfoUtils.getMobile(mActivity), type, "育儿工具");
                daoSession.insert(bean_23);
                HomeChannelBean bean_24 = new HomeChannelBean(null, "政策法规", R.mipmap.home_icon_regulation, 3, true, UserInfoUtils.getMobile(mActivity), type, "其他工具");
                daoSession.insert(bean_24);
                HomeChannelBean bean_25 = new HomeChannelBean(null, "儿童保健", R.mipmap.home_icon_child_health_care, 4, true, UserInfoUtils.getMobile(mActivity), type, "育儿工具");
                daoSession.insert(bean_25);
                HomeChannelBean bean_26 = new HomeChannelBean(null, "我的日记", R.mipmap.home_icon_my_diary, 5, true, UserInfoUtils.getMobile(mContext), type, "备孕工具");
                daoSession.insert(bean_26);
                HomeChannelBean bean_27 = new HomeChannelBean(null, "医生咨询", R.mipmap.home_icon_doctor_ask, 6, true, UserInfoUtils.getMobile(mActivity), type, "其他工具");
                daoSession.insert(bean_27);
                LogUtil.e("HomeType-儿童篇-------------------------end");
                break;
        }
        // Same query as initDataBase, so the grid shows the rows just inserted in database order
        // rather than in insertion order.
        dataBaseList = homeDao.queryBuilder().where(HomeChannelBeanDao.Properties.Mobile.eq(UserInfoUtils.getMobile(mActivity)), HomeChannelBeanDao.Properties.Type.eq(type), HomeChannelBeanDao.Properties.IsSelect.eq(true)).orderAsc(HomeChannelBeanDao.Properties.Sort).list();
        LogUtil.e("HomeType第一次数据 = " + dataBaseList.toString());
        initIcon();
    }

    /**
     * Shows at most seven channels and then appends "更多". Ten selected rows give the first seven
     * plus "更多", which makes eight cells. The "更多" bean exists only in memory, with Sort -1. Each
     * call makes a new adapter.
     */
    private void initIcon() {
        iconData = new ArrayList<>();
        if (dataBaseList.size() > 7) {
            for (int i = 0; i < 7; i++) {
                iconData.add(dataBaseList.get(i));
            }
        } else {
            iconData.addAll(dataBaseList);
        }
        HomeChannelBean bean = new HomeChannelBean(null, "更多", R.mipmap.home_icon_more, -1, true, UserInfoUtils.getMobile(mContext), type, "");
        iconData.add(bean);
        IconAdapter adapter = new IconAdapter(iconRecycler);
        iconRecycler.setAdapter(adapter);
        adapter.setData(iconData);
        adapter.setOnRVItemClickListener((adapter1, view1, position) -> goToIntent(position));
    }

    /**
     * Dispatches on the channel's display name, so these strings must match the names stored in
     * the channel table. A name with no branch does nothing.
     */
    private void goToIntent(int position) {
        String title = iconData.get(position).getName();
        if (title.equals("医生咨询")) {
            startActivity(DoctorConsultActivity.class);
        } else if (title.equals("预约挂号")) {
            startActivity(OnlineRegisterActivity.class);
        } else if (title.equals("自助建档")) {
            // Mode 0 of judgeLocation opens DocumentActivity once a city is selected.
            judgeLocation(0);
        } else if (title.equals("检查报告")) {
            startActivity(InspectionReportActivity.class);
        } else if (title.equals("产检时间")) {
            // Without a stored date, a dialog offers PersonalActivity; otherwise the check list
            // opens.
            if (TextUtils.isEmpty(UserInfoUtils.getDate(mContext))) {
                DialogNormal dialog = DialogUtil.buildDialogNormal(mContext, "温馨提示", "设置预产期后即可查看产检时间,是否现在设置");
                dialog.setSure("现在设置");
                dialog.setCancel("我在等等");
                dialog.setSureListener(view -> {
                    startActivity(PersonalActivity.class);
                    dialog.dismiss();
                });
                dialog.show();
            } else {
                startActivity(CheckListActivity.class);
            }
        } else if (title.equals("我的日记")) {
            startActivity(DiaryListActivity.class);
        } else if (title.equals("营养饮食")) {
            startActivity(FoodListActivity.class);
        } else if (title.equals("更多")) {
            startActivity(HomeChannelActivity.class);
        } else if (title.equals("医院列表")) {
            // Mode 1 of judgeLocation opens HospitalActivity once a city is selected.
            judgeLocation(1);
        } else if (title.equals("建册机构")) {
            // The same activity serves three channels, told apart by the "type" extra: 1 here, 3
            // for "助产机构" and 2 for "避孕药具".
            startActivity(DepartmentActivity.class, "type", 1);
        } else if (title.equals("助产机构")) {
            startActivity(DepartmentActivity.class, "type", 3);
        } else if (title.equals("避孕药具")) {
            startActivity(DepartmentActivity.class, "type", 2);
        } else if (title.equals("胎心监护")) {
            startActivity(JumpMonitorActivity.class);
        } else if (title.equals("生活服务")) {
            startActivity(JumpLifeActivity.class);
        } else if (title.equals("胎动计数")) {
            startActivity(MoveCountActivity.class);
        } else if (title.equals("备孕日历")) {
            startActivity(CalenderActivity.class);
        } else if (title.equals("待产包")) {
            startActivity(PrepareInfoActivity.class);
        } else if (title.equals("胎儿音乐")) {
            startActivity(MusicSortListActivity.class);
        } else if (title.equals("疫苗接种")) {
            startActivity(VaccineListActivity.class);
        } else if (title.equals("婴儿记录")) {
            // Looks for the child entry whose stage id equals the stored stage id and opens its
            // height record. Without a match, nothing opens. Babies start at index 2; with none,
            // index 2 is the "儿童篇" placeholder without a stage bean.
            if (homeCheckAdapter.getData() != null) {
                if (homeCheckAdapter.getData().get(2).getStageBean() != null) {
                    String stageId = UserInfoUtils.getStageId(mContext);
                    for (int i = 2; i < homeCheckAdapter.getData().size() - 1; i++) {
                        if (homeCheckAdapter.getData().get(i).getStageBean().getId().equals(stageId)) {
                            Intent intent = new Intent(mContext, HeightActivity.class);
                            intent.putExtra("baby", homeCheckAdapter.getData().get(i).getStageBean());
                            startActivity(intent);
                            return;
                        }
                    }
                } else {
                    // Both no-baby paths show the same toast and open baby management.
                    ToastUtil.normal("添加儿童后即可管理身高体重");
                    startActivity(BabyManageActivity.class);
                }
            } else {
                ToastUtil.normal("添加儿童后即可管理身高体重");
                startActivity(BabyManageActivity.class);
            }
        } else if (title.equals("影像报告")) {
            startActivity(ImageReportActivity.class);
        } else if (title.equals("育儿百科")) {
            startActivity(NoticeActivity.class, "type", "育儿百科");
        } else if (title.equals("心理辅导")) {
            startActivity(ArticleActivity.class);
        } else if (title.equals("信息动态")) {
            // "信息动态" and "政策法规" open the same activity and differ only in the "keyType" extra.
            Intent intent = new Intent(mActivity, RegulationsActivity.class);
            intent.putExtra("keyType", "typeInformation");
            startActivity(intent);
        } else if (title.equals("政策法规")) {
            Intent intent = new Intent(mActivity, RegulationsActivity.class);
            intent.putExtra("keyType", "typeRegulation");
            startActivity(intent);
        } else if (title.equals("产检记录")) {
            startActivity(HospitalInspectionRecordActivity.class);
        } else if (title.equals("儿童保健")) {
            startActivity(ChildHealthCareActivity.class);
        }
    }

    /**
     * The parameter shadows the type field and means 0 for DocumentActivity or 1 for
     * HospitalActivity. With no selected city, the location tip is shown instead.
     */
    private void judgeLocation(int type) {
        if (TextUtils.isEmpty(MyApp.getInstance().getSelectCity())) {
            showLocationTip();
        } else {
            if (type == 0) {
                startActivity(DocumentActivity.class);
            } else if (type == 1) {
                startActivity(HospitalActivity.class);
            }
        }
    }

    /**
     * The confirm button opens the city popup only when cityData has loaded, but it closes this
     * dialog in both cases.
     */
    private void showLocationTip() {
        DialogNormal dialog = DialogUtil.buildDialogNormal(mActivity, "温馨提示", "当前定位城市超出浙江省,请手动切换城市");
        dialog.setSure("手动选择");
        dialog.setSureListener(v -> {
            if (cityData != null) {
                showCityDialog();
            }
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Load-more is off. A pull refreshes the user and reruns loadData, and dismissUILoading ends
     * the animation.
     */
    private void initRefresh() {
        pullToRefresh.setEnableLoadMore(false);
        pullToRefresh.setOnRefreshListener(refreshlayout -> {
            isRefresh = true;
            mPresenter.getUser(UserInfoUtils.getUid(mActivity));
            loadData();
        });
    }

    /**
     * Requests the banner and stage list, resets the week strip to DateUtil.getWeekDay and asks
     * for calendar flags. The four tabs are reloaded only from the second call on.
     */
    private void loadData() {
        mPresenter.getTopBanner();
        mPresenter.getStageList(UserInfoUtils.getBook(mActivity));
        List<HomeTitleDateBean> data = DateUtil.getWeekDay();
        // The strip is filled before setDateFlag so that setCalendar flags the new day list.
        homeTitleDateAdapter.setData(data);
        setDateFlag();
        if (isLoad) {
            homePolicyFragment.load();
            homeCommunityFragment.load();
            homeForumFragment.load(unit, age);
            recommendFragment.load(unit, age);
        }
        isLoad = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Permissions are re-requested on each resume; the city list request inside still runs
        // only once, while cityData is null.
        initPermission();
        if (isNeedRefresh) {
            isNeedRefresh = false;
            // Same filters as initDataBase, written in a different order.
            dataBaseList = homeDao.queryBuilder().where(HomeChannelBeanDao.Properties.Type.eq(type), HomeChannelBeanDao.Properties.Mobile.eq(UserInfoUtils.getMobile(mActivity)), HomeChannelBeanDao.Properties.IsSelect.eq(true)).orderAsc(HomeChannelBeanDao.Properties.Sort).list();
            initIcon();
        }
        // The user and the unread counts are refreshed on every resume; the results land in
        // saveUser and setMessage.
        mPresenter.getUser(UserInfoUtils.getUid(mActivity));
        mPresenter.getMessage(UserInfoUtils.getUid(mActivity));
    }

    /**
     * Registers every header click through ClickManager.singleClick.
     */
    private void listener() {
        // With no baby, the click opens an empty AddBabyActivity. Otherwise it passes the stage
        // bean of row curPosition as "bean" for editing.
        ClickManager.getInstance().singleClick(llHomeTitleChild, () -> {
            if (homeCheckAdapter.getData().size() <= 4 && homeCheckAdapter.getData().get(homeCheckAdapter.getCheckedPosition()).getStageBean() == null) {
                startActivity(AddBabyActivity.class);
            } else {
                Intent intent = new Intent(mActivity, AddBabyActivity.class);
                intent.putExtra("bean", homeCheckAdapter.getItem(curPosition).getStageBean());
                LogUtil.e("HomeBean" + homeCheckAdapter.getItem(curPosition).getStageBean().toString());
                startActivity(intent);
            }
        });
        // Opens the mode-picker dialog built in initDialog.
        ClickManager.getInstance().singleClick(tvHomeTitleCheck, () -> homeCheckDialog.show());
        ClickManager.getInstance().singleClick(ivMessage, () -> startActivity(MessageListActivity.class));
        ClickManager.getInstance().singleClick(tvHomeTitleTip, () -> startActivity(BabyChangesActivity.class));
        // The not-set and set due-date layouts open the same activity.
        ClickManager.getInstance().singleClick(llHomeTitleYcNoSet, () -> startActivity(ExpectedDateActivity.class));
        ClickManager.getInstance().singleClick(llHomeTitleYcSet, () -> startActivity(ExpectedDateActivity.class));
        ClickManager.getInstance().singleClick(tvCity, () -> {
            if (cityData != null) {
                showCityDialog();
            }
        });
    }

    /**
     * Full-screen popup listing cityData. It cannot be closed while no city is selected: the
     * dismiss listener shows it again, and the cancel icon only shows a toast.
     */
    private void showCityDialog() {
        View popView = LayoutInflater.from(mActivity).inflate(R.layout.home_pop_dialog_city_layout, null);
        ImageView ivCancel = popView.findViewById(R.id.iv_cancel);
        RecyclerView cityRecycler = popView.findViewById(R.id.city_recycler);
        CityAdapter adapter = new CityAdapter(cityRecycler);
        cityRecycler.setAdapter(adapter);
        adapter.setData(cityData);
        adapter.setmPosition(tempCityPosition);
        PopupWindow window = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        window.setBackgroundDrawable(null);
        //设置动画
        window.setAnimationStyle(R.style.showPopupAnimationBottom);
        window.showAtLocation(rootLayout, Gravity.NO_GRAVITY, 0, 0);
        adapter.setOnRVItemClickListener((adapter1, view, position) -> {
            tempCityPosition = position;
            // Row 0 is the "浙江省" entry that setCityList prepends. Choosing it stores "杭州市" with id
            // "330100" as the selected city while the label shows "浙江省".
            if (position == 0) {
                MyApp.getInstance().setSelectCity("杭州市");
                MyApp.getInstance().setSelectCityId("330100");
                tvCity.setText("浙江省");
            } else {
                tvCity.setText(cityData.get(position).getName());
                MyApp.getInstance().setSelectCity(cityData.get(position).getName());
                MyApp.getInstance().setSelectCityId(cityData.get(position).getId());
            }
            // Any pick closes the popup. By then a city is set, so the dismiss listener does not
            // reopen it.
            adapter.setmPosition(position);
            //推出弹窗
            window.dismiss();
        });
        // Also fires after an item pick; it reopens the popup only when no city name is stored.
        window.setOnDismissListener(() -> {
            if (TextUtils.isEmpty(MyApp.getInstance().getSelectCity())) {
                ToastUtil.normal("超出浙江省，请选择城市后使用");
                window.showAtLocation(rootLayout, Gravity.NO_GRAVITY, 0, 0);
            }
        });
        ivCancel.setOnClickListener(v -> {
            if (TextUtils.isEmpty(MyApp.getInstance().getSelectCity())) {
                ToastUtil.normal("超出浙江省，请选择城市后使用");
            } else
                window.dismiss();
        });
    }


    /**
     * Dot count equals the image count. A single image turns off looping and hides the dots. Pages
     * auto-turn every 2000 ms.
     */
    private void initTopBanner(List<String> images) {

        indicator.setLength(images.size());
        indicator.setSelected(0);
        indicator.draw();
        if (images.size() == 1) {
            banner.setCanLoop(false);
            indicator.setVisibility(View.GONE);
        } else {
            banner.setCanLoop(true);
            indicator.setVisibility(View.VISIBLE);
        }
        banner.setPages(() -> new NetImageHolderView(DisplayUtil.dp2px(mContext, 10)), images)
                .setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        if (indicator != null) {
                            indicator.setSelected(position);
                            indicator.draw();
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                })
                .setOnItemClickListener(position -> {
                    //H5打开
                    Intent intent = new Intent(mActivity, WebHtmlActivity.class);

                    // Clicks are routed by connect_type. Types 1 and 2 open the web page with
                    // "type" 0 or 1, type 6 opens the video, and types 7 and 8 open a knowledge
                    // detail as "SCIENCE" or "DIET". Any other type ignores the click.
                    if (topData.get(position).getConnect_type() == 1) {
                        intent.putExtra("type", 0);
                        intent.putExtra("data", topData.get(position).getConnectid());
                        intent.putExtra("title", topData.get(position).getTitle());
                        startActivity(intent);

                    } else if (topData.get(position).getConnect_type() == 2) {
                        intent.putExtra("type", 1);
                        intent.putExtra("data", topData.get(position).getConnectid());
                        intent.putExtra("title", topData.get(position).getTitle());
                        startActivity(intent);
                    } else if (topData.get(position).getConnect_type() == 6) {
                        Intent videoIntent = new Intent(mContext, VideoDetailActivity.class);
                        videoIntent.putExtra("video_id", topData.get(position).getConnectid());
                        videoIntent.putExtra("type", 2);
                        startActivity(videoIntent);
                        // Forward transition for the swipe-back helper, run after the video
                        // activity starts.
                        BGASwipeBackHelper.executeForwardAnim(mActivity);
                    } else if (topData.get(position).getConnect_type() == 7) {
                        Intent intent2 = new Intent(mActivity, KnowledgeDetailActivity.class);
                        intent2.putExtra(KnowledgeDetailActivity.INTENT_TYPE, "SCIENCE");
                        intent2.putExtra(KnowledgeDetailActivity.INTENT_KNOWLEDGE_ID, topData.get(position).getConnectid());
                        startActivity(intent2);
                        BGASwipeBackHelper.executeForwardAnim(mActivity);
                    } else if (topData.get(position).getConnect_type() == 8) {
                        Intent intent2 = new Intent(mActivity, KnowledgeDetailActivity.class);
                        intent2.putExtra(KnowledgeDetailActivity.INTENT_TYPE, "DIET");
                        intent2.putExtra(KnowledgeDetailActivity.INTENT_KNOWLEDGE_ID, topData.get(position).getConnectid());
                        startActivity(intent2);
                        BGASwipeBackHelper.executeForwardAnim(mActivity);
                    }

                })
                //设置指示器的方向
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).startTurning(2000L);
    }

    /**
     * Fallback used when the server returns no banner images. It shows three bundled images,
     * ignores clicks and leaves the loop flag and dot visibility as earlier calls set them.
     */
    private void initLocalTopBanner() {
        final List<Integer> images = new ArrayList<>();
        images.add(R.mipmap.banner);
        images.add(R.mipmap.banner_2);
        images.add(R.mipmap.banner_3);
        //设置圆点指示器
        indicator.setLength(images.size());
        indicator.setSelected(0);
        indicator.draw();
        banner.setPages(() -> new LocalImageHolderView(DisplayUtil.dp2px(mContext, 10)), images)
                .setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        indicator.setSelected(position);
                        indicator.draw();
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                })
                .setOnItemClickListener(position -> {

                })
                //设置指示器的方向
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).startTurning(2000L);
    }

    @Override
    public void saveUser(UserBean data) {
        // Stores the weight on the app object and the whole profile in UserInfoUtils.
        MyApp.getInstance().setmWeight(data.getWeight());
        UserInfoUtils.setUserInfo(mActivity, data);
    }


    /**
     * Collects image URLs in server order. topData is replaced only when data is non-null, and an
     * empty result uses the local banner.
     */
    @Override
    public void setTopBanner(List<BannerBean> data) {
        List<String> images = new ArrayList<>();
        if (data != null) {
            topData = data;
            for (int i = 0; i < data.size(); i++) {
                images.add(data.get(i).getImageurl());
            }
        }
        if (images.size() != 0) {
            initTopBanner(images);
        } else {
            initLocalTopBanner();
        }
    }

    @Override
    public void setMessage(String advisory, String notice) {
        // The red dot shows when either count is above zero; both strings are parsed as ints.
        int advisoryCount = Integer.parseInt(advisory);
        int noticeCount = Integer.parseInt(notice);
        if (advisoryCount > 0 || noticeCount > 0) {
            ivPoint.setVisibility(View.VISIBLE);
        } else {
            ivPoint.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the dialog rows only when data is non-empty; otherwise the current rows stay. It
     * then restores the checked row from preferences, defaulting to 1, and redraws the header for
     * the current type. For example, a saved row 3 with type "Children" shows the baby at index 3.
     */
    @Override
    public void setStage(List<StageBean> data) {
        if (data != null && data.size() > 0) {
            List<HomeCheckBean> stageData = new ArrayList<>();
            stageData.add(new HomeCheckBean("孕前篇", R.mipmap.home_check_pre_pregnancy_icon, "", ""));
            stageData.add(new HomeCheckBean("孕产篇", R.mipmap.home_check_pregnancy_icon, "", ""));
            for (StageBean bean : data) {
                HomeCheckBean stage;
                // Babaysex "0" maps to '男' and any other value to '女'. The age text and the month
                // count come from the birthday.
                stage = new HomeCheckBean(bean.getBabyname(), 0, bean.getAvatar(), DateUtil.getAge(bean.getBabybirthday()), bean.getBabaysex().equals("0") ? '男' : '女', String.valueOf(DateUtil.getMonths(bean.getBabybirthday())), bean);
                stageData.add(stage);
            }
            homeCheckAdapter.clear();
            homeCheckAdapter.addNewData(stageData);
            // "添加宝宝" is re-added as the last row, as the row-click handler expects.
            homeCheckAdapter.addLastItem(new HomeCheckBean("添加宝宝", 0, "", "", '男'));
        }
        homeCheckAdapter.setCheckedPosition(PreferencesUtil.getInt(mActivity, UserInfoUtils.getUid(mActivity), 1));
        curPosition = homeCheckAdapter.getCheckedPosition();
        // A restored row of 1 forces the pregnancy type. Other rows keep the type read from
        // preferences in init.
        if (homeCheckAdapter.getCheckedPosition() == 1) {
            type = "PregnancyAndChildbirth";
        }
        switch (type) {
            case "PrePregnancy":
                setPrePregnancyState();
                break;
            case "PregnancyAndChildbirth":
                setPregnancyAndChildbirthState();
                break;
            default:
                setChildbirthState();
                break;
        }
    }


    @Override
    public void setCityList(List<CityBean> cityData) {
        // Prepends the "浙江省" entry to the received list itself and keeps that list. Then it picks
        // a city. With a city already selected: inside the GPS province, when the GPS city
        // differs, it switches to the first entry containing the GPS city name; otherwise it shows
        // the entry whose id matches the stored id. With no city selected: inside the province, it
        // selects the matching entry; outside, it shows the GPS city, clears the selection and
        // shows the location tip. With no match, nothing changes.
        if (cityData != null && cityData.size() > 0) {
            this.cityData = cityData;
            this.cityData.add(0, new CityBean("330000", "浙江省", "0"));
            if (!TextUtils.isEmpty(MyApp.getInstance().getSelectCity())) {
                if (Gps.PROVINCE.contains("浙江") && !Gps.CITY.equals(MyApp.getInstance().getSelectCity())) {
                    for (int i = 0; i < this.cityData.size(); i++) {
                        CityBean curCity = this.cityData.get(i);
                        if (curCity.getName().contains(Gps.CITY)) {
                            tempCityPosition = i;
                            tvCity.setText(curCity.getName());
                            MyApp.getInstance().setSelectCity(curCity.getName());
                            MyApp.getInstance().setSelectCityId(curCity.getId());
                            return;
                        }
                    }
                } else {
                    tvCity.setText(MyApp.getInstance().getSelectCity());
                    for (int i = 0; i < this.cityData.size(); i++) {
                        CityBean curCity = this.cityData.get(i);
                        if (curCity.getId().equals(MyApp.getInstance().getSelectCityId())) {
                            tempCityPosition = i;
                            tvCity.setText(curCity.getName());
                            return;
                        }
                    }
                }
            } else {
                if (Gps.PROVINCE.contains("浙江")) {
                    for (int i = 0; i < this.cityData.size(); i++) {
                        CityBean curCity = this.cityData.get(i);
                        if (curCity.getName().contains(Gps.CITY)) {
                            tempCityPosition = i;
                            tvCity.setText(curCity.getName());
                            MyApp.getInstance().setSelectCity(curCity.getName());
                            MyApp.getInstance().setSelectCityId(curCity.getId());
                            return;
                        }
                    }
                } else {
                    tvCity.setText(Gps.CITY);
                    MyApp.getInstance().setSelectCity("");
                    MyApp.getInstance().setSelectCityId("");
                    showLocationTip();
                }
            }

        }
    }

    @Override
    public void setVersion(VersionBean data) {
        // compareVersion is given the server version first and the installed version second. When
        // it returns true, the update flag is set; "1" shows the optional dialog and "2" the
        // forced one, while other values show no dialog but keep the flag.
        if (data != null) {
            if (VersionUtil.compareVersion(data.getVersion_number(), VersionUtil.getVersion(mActivity))) {
                MyApp.getInstance().setUpdate(true);
                if (data.getIs_update().equals("1")) {
                    showNormalVersion(data.getVersion_content(), data.getDownloads());
                } else if (data.getIs_update().equals("2")) {
                    showForceVersion(data.getVersion_content(), data.getDownloads());
                }
            } else {
                MyApp.getInstance().setUpdate(false);
            }
        }
    }

    @Override
    public void delStageSuccess() {
        ToastUtil.success(getString(R.string.delete_success));
        homeCheckAdapter.getData().remove(delPosition);
        homeCheckAdapter.notifyItemRemoved(delPosition);
        if (homeCheckAdapter.getData().get(homeCheckAdapter.getData().size() - 2).getStageBean() == null) {
            homeCheckAdapter.addItem(homeCheckAdapter.getData().size() - 1, new HomeCheckBean("儿童篇", R.mipmap.home_check_child_icon, "", ""));
        }
    }

    @Override
    public void setCalendar(List<CalenderBean> data) {
        // Clears every day flag, then sets a flag when a day's time formatted as yyyy-MM-dd equals
        // an entry's gmt_calendar, stopping at the first match. A null list leaves the flags as
        // they were.
        if (data != null) {
            for (int i = 0; i < homeTitleDateAdapter.getData().size(); i++) {
                HomeTitleDateBean homeTitleDateBean = homeTitleDateAdapter.getData().get(i);
                homeTitleDateBean.setFlag(false);
                for (int j = 0; j < data.size(); j++) {
                    if (TimeUtil.timeFormat(homeTitleDateBean.getTime(), "yyyy-MM-dd").equals(data.get(j).getGmt_calendar())) {
                        homeTitleDateBean.setFlag(true);
                        homeTitleDateAdapter.getData().set(i, homeTitleDateBean);
                        LogUtil.e("Home------+" + data.get(j).getStatu());
                        break;
                    }
                }
            }
            LogUtil.e("Homes" + homeTitleDateAdapter.getData().toString());
            homeTitleDateAdapter.notifyDataSetChanged();
        }

    }


    @Override
    public void getHomeBabySuc(BabyBean data) {
        // Shows the tip only when the content is non-empty; otherwise it is hidden.
        if (!TextUtils.isEmpty(data.getContent())) {
            tvHomeTitleTip.setVisibility(View.VISIBLE);
            tvHomeTitleTip.setText(data.getContent());
        } else {
            tvHomeTitleTip.setVisibility(View.GONE);
        }
    }

    /**
     * A single-button dialog. The download URL goes through DataUtil.converKeywordLoad and opens
     * through a browser chooser.
     */
    private void showForceVersion(String content, String url) {
        DialogSingle dialog = DialogUtil.buildDialogSingle(mActivity, "发现新版本", content);
        dialog.setSure("立即更新");
        dialog.setSureListener(view -> {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(DataUtil.converKeywordLoad(url));
            intent.setData(content_url);
            startActivity(Intent.createChooser(intent, "请选择浏览器"));
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Same as the forced version except that it adds a cancel button so the update can be skipped.
     */
    private void showNormalVersion(String content, String url) {
        DialogNormal dialog = DialogUtil.buildDialogNormal(mActivity, "发现新版本", content);
        dialog.setSure("立即更新");
        dialog.setCancel("暂不更新");
        dialog.setSureListener(view -> {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(DataUtil.converKeywordLoad(url));
            intent.setData(content_url);
            startActivity(Intent.createChooser(intent, "请选择浏览器"));
            dialog.dismiss();
        });
        dialog.show();
    }

    @Override
    protected void managerArguments() {

    }

    @Override
    public void dismissUILoading() {
        // Also stops the pull-to-refresh animation started by the refresh listener.
        super.dismissUILoading();
        pullToRefresh.finishRefresh();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.home_fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled. An added child reloads the stage list, and code 122 (the
        // settings screen) re-requests permissions.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_ADD_CHILD:
                    mPresenter.getStageList(UserInfoUtils.getBook(mActivity));
                    break;
                case 122:
                    initPermission();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public IHomeContract.Presenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    public IHomeContract.View createView() {
        return this;
    }

    /**
     * EventBus events on the main thread: "refresh_temperature" reloads the calendar flags,
     * "RefreshEdcInfo" redraws the due-date header and "RefreshHomeChild" reloads the stage list.
     * Other requests are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerEvent(MsgEvent event) {
        LogUtil.e("Home----------------接收" + event.getRequest());
        switch (event.getRequest()) {
            case "refresh_temperature": {
                setDateFlag();
                break;
            }
            case "RefreshEdcInfo": {
                setEdc();
                break;
            }
            case "RefreshHomeChild":
                mPresenter.getStageList(UserInfoUtils.getBook(mActivity));
                break;
        }
    }
}
