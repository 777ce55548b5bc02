/*
 * Drives a screen with a strip of seven day cells and a grid of tiles that open other screens.
 * init sizes the status-bar spacer, labels the strip, wires every click handler, then asks the
 * presenter for the calendar detail at offset 0. setCalendarInfo receives that detail and shows
 * either the temperature or an empty label. Tapping a day cell, or a "refresh_temperature" event,
 * runs the same reset, highlight and request steps, so the highlighted cell and the shown detail
 * stay in step. Some tiles open an activity directly. Others first check MyApp's status value and
 * may show a dialog leading to SelectStageActivity.
 */
package com.calladex.motherbook.ui.discover.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dl.common.bean.MsgEvent;
import com.dl.common.manager.ClickManager;
import com.dl.common.utils.DialogUtil;
import com.dl.common.utils.DisplayUtil;
import com.dl.common.utils.LogUtil;
import com.dl.common.utils.TimeUtil;
import com.dl.common.utils.ToastUtil;
import com.dl.common.widget.PriceTextView;
import com.dl.common.widget.dialog.DialogNormal;
import com.calladex.motherbook.MyApp;
import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpFragment;
import com.calladex.motherbook.ui.book.bean.StageBean;
import com.calladex.motherbook.ui.book.stage.view.SelectStageActivity;
import com.calladex.motherbook.ui.discover.article.view.ArticleActivity;
import com.calladex.motherbook.ui.discover.article.view.FoodArticleActivity;
import com.calladex.motherbook.ui.discover.calender.bean.CalenderBean;
import com.calladex.motherbook.ui.discover.calender.view.CalenderActivity;
import com.calladex.motherbook.ui.discover.check.view.CheckListActivity;
import com.calladex.motherbook.ui.discover.contract.IDiscoverContract;
import com.calladex.motherbook.ui.discover.count.view.MoveCountActivity;
import com.calladex.motherbook.ui.discover.diary.view.DiaryListActivity;
import com.calladex.motherbook.ui.discover.height.HeightActivity;
import com.calladex.motherbook.ui.discover.hot.view.HotMotherActivity;
import com.calladex.motherbook.ui.discover.monitor.JumpMonitorActivity;
import com.calladex.motherbook.ui.discover.prepare.PrepareInfoActivity;
import com.calladex.motherbook.ui.discover.presenter.DiscoverPresenter;
import com.calladex.motherbook.ui.discover.vaccine.view.AddVaccineActivity;
import com.calladex.motherbook.ui.discover.weight.view.WeightActivity;
import com.calladex.motherbook.ui.home.view.NoticeActivity;
import com.calladex.motherbook.ui.home.view.TestWebViewActivity;
import com.calladex.motherbook.util.UserInfoUtils;

import java.util.List;

/**
 * Acts as its own MVP view: createView returns this instance, so presenter results arrive in
 * setCalendarInfo and setBabyInfo on this fragment.
 */
public class DiscoverFragment extends BaseMvpFragment<IDiscoverContract.View, IDiscoverContract.Presenter> implements IDiscoverContract.View {

    /**
     * Spacer whose height init sets to the status bar height, so the rest of the content starts
     * below it.
     */
    @BindView(R.id.status_bar_fix)
    View statusBarFix;
    /**
     * Shows the temperature reading; setCalendarInfo keeps it and tvEmpty mutually exclusive, one
     * visible and the other gone.
     */
    @BindView(R.id.price_textView)
    PriceTextView priceTextView;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    /**
     * The seven day cells, view1 for offset -6 through view7 for offset 0; the cell whose
     * background is null is the selected one.
     */
    @BindView(R.id.view_1)
    View view1;
    @BindView(R.id.view_2)
    View view2;
    @BindView(R.id.view_3)
    View view3;
    @BindView(R.id.view_4)
    View view4;
    @BindView(R.id.view_5)
    View view5;
    @BindView(R.id.view_6)
    View view6;
    @BindView(R.id.view_7)
    View view7;

    /**
     * Labels matching view1 to view7, filled once by initDays with offsets -6 to 0.
     */
    @BindView(R.id.tv_week1)
    TextView tvWeek1;
    @BindView(R.id.tv_week2)
    TextView tvWeek2;
    @BindView(R.id.tv_week3)
    TextView tvWeek3;
    @BindView(R.id.tv_week4)
    TextView tvWeek4;
    @BindView(R.id.tv_week5)
    TextView tvWeek5;
    @BindView(R.id.tv_week6)
    TextView tvWeek6;
    @BindView(R.id.tv_week7)
    TextView tvWeek7;

    @BindView(R.id.ll_top)
    LinearLayout llTop;
    /**
     * Text for the selected cell, rewritten on each cell tap and on a refresh event.
     */
    @BindView(R.id.tv_current_day)
    TextView tvCurrentDay;
    @BindView(R.id.rl_calender)
    RelativeLayout rlCalender;
    @BindView(R.id.rl_weight)
    RelativeLayout rlWeight;
    @BindView(R.id.rl_monitor)
    RelativeLayout rlMonitor;
    @BindView(R.id.ll_move)
    LinearLayout llMove;
    @BindView(R.id.ll_woman_diary)
    LinearLayout llWomanDiary;
    @BindView(R.id.ll_hot_mother)
    LinearLayout llHotMother;
    @BindView(R.id.ll_prepare)
    LinearLayout llPrepare;
    @BindView(R.id.ll_check)
    LinearLayout llCheck;
    @BindView(R.id.ll_b_mode)
    LinearLayout llBMode;
    @BindView(R.id.ll_vaccine_add)
    LinearLayout llVaccineAdd;
    @BindView(R.id.ll_height)
    LinearLayout llHeight;
    @BindView(R.id.ll_baby_article)
    LinearLayout llBabyArticle;
    @BindView(R.id.ll_baby_diary)
    LinearLayout llBabyDiary;
    @BindView(R.id.ll_eat)
    LinearLayout llEat;
    @BindView(R.id.ll_do)
    LinearLayout llDo;
    @BindView(R.id.ll_food)
    LinearLayout llFood;

    @Override
    protected void managerArguments() {
    }

    /**
     * Every step touches bound views, so this must run after the fields are bound. The first
     * request uses offset 0, which matches the tvCurrentDay text set by initDays.
     */
    @Override
    public void init() {
        // Replaces the spacer's layout params with full width and a height equal to the status bar
        // height from DisplayUtil.
        statusBarFix.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                DisplayUtil.getStatusBarHeight(mActivity)));
        initDays();
        listener();
        mPresenter.getCalenderDetail(UserInfoUtils.getUid(mActivity), TimeUtil.getOldDate2(0));
    }

    /**
     * Day cells get plain click listeners; every tile goes through ClickManager.singleClick
     * instead.
     */
    private void listener() {
        // Each cell handler keeps this order: resetAllView restores every cell, then only the
        // tapped cell's background is cleared, then the label and the request use the same offset.
        // Example: view3 passes -4 to both TimeUtil.getOldDate and getOldDate2, so the label and
        // the fetched detail match. Clearing before the reset would wipe the highlight.
        view1.setOnClickListener(view -> {
            resetAllView();
            view1.setBackground(null);
            tvCurrentDay.setText(TimeUtil.getOldDate(-6));
            mPresenter.getCalenderDetail(UserInfoUtils.getUid(mActivity), TimeUtil.getOldDate2(-6));
        });
        view2.setOnClickListener(view -> {
            resetAllView();
            view2.setBackground(null);
            tvCurrentDay.setText(TimeUtil.getOldDate(-5));
            mPresenter.getCalenderDetail(UserInfoUtils.getUid(mActivity), TimeUtil.getOldDate2(-5));
        });
        view3.setOnClickListener(view -> {
            resetAllView();
            view3.setBackground(null);
            tvCurrentDay.setText(TimeUtil.getOldDate(-4));
            mPresenter.getCalenderDetail(UserInfoUtils.getUid(mActivity), TimeUtil.getOldDate2(-4));
        });
        view4.setOnClickListener(view -> {
            resetAllView();
            view4.setBackground(null);
            tvCurrentDay.setText(TimeUtil.getOldDate(-3));
            mPresenter.getCalenderDetail(UserInfoUtils.getUid(mActivity), TimeUtil.getOldDate2(-3));
        });
        view5.setOnClickListener(view -> {
            resetAllView();
            view5.setBackground(null);
            tvCurrentDay.setText(TimeUtil.getOldDate(-2));
            mPresenter.getCalenderDetail(UserInfoUtils.getUid(mActivity), TimeUtil.getOldDate2(-2));
        });
        view6.setOnClickListener(view -> {
            resetAllView();
            view6.setBackground(null);
            tvCurrentDay.setText(TimeUtil.getOldDate(-1));
            mPresenter.getCalenderDetail(UserInfoUtils.getUid(mActivity), TimeUtil.getOldDate2(-1));
        });
        view7.setOnClickListener(view -> {
            resetAllView();
            view7.setBackground(null);
            tvCurrentDay.setText(TimeUtil.getOldDate(0));
            mPresenter.getCalenderDetail(UserInfoUtils.getUid(mActivity), TimeUtil.getOldDate2(0));
        });


        ClickManager.getInstance().singleClick(rlMonitor, () -> {
            startActivity(JumpMonitorActivity.class);
        });
        ClickManager.getInstance().singleClick(llEat, () -> {
            startActivity(ArticleActivity.class);
        });
        ClickManager.getInstance().singleClick(llDo, () -> {
            startActivity(ArticleActivity.class, "type", 1);
        });

        // Status 2 opens WeightActivity. Any other status shows a dialog whose confirm button
        // opens SelectStageActivity and then dismisses the dialog. The woman diary, movement and
        // check tiles repeat this pattern with status 2, and the height and baby diary tiles with
        // status 3.
        ClickManager.getInstance().singleClick(rlWeight, () -> {
            if (MyApp.getInstance().getStatus() != 2) {
                DialogNormal normal = DialogUtil.buildDialogNormal(mContext, "温馨提示", "孕产篇才可记录孕期体重,是否切换?");
                normal.setSureListener(view -> {
                    startActivity(SelectStageActivity.class);
                    normal.dismiss();
                });
                normal.show();
            } else {
                startActivity(WeightActivity.class);
            }

        });
        ClickManager.getInstance().singleClick(rlCalender, () -> {
            startActivity(CalenderActivity.class);
        });
        // With status 3 nothing opens here. The presenter is asked for the stage list of the
        // stored book, and HeightActivity is started only from setBabyInfo.
        ClickManager.getInstance().singleClick(llHeight, () -> {
            if (MyApp.getInstance().getStatus() != 3) {
                DialogNormal normal = DialogUtil.buildDialogNormal(mContext, "温馨提示", "儿童篇才可记录儿童身高体重,是否切换?");
                normal.setSureListener(view -> {
                    startActivity(SelectStageActivity.class);
                    normal.dismiss();
                });
                normal.show();
            } else {
                mPresenter.getStageList(UserInfoUtils.getBook(mActivity));
            }
        });
        ClickManager.getInstance().singleClick(llPrepare, () -> {
            startActivity(PrepareInfoActivity.class);
        });
        ClickManager.getInstance().singleClick(llBabyArticle, () -> {
            startActivity(NoticeActivity.class, "type", "育儿百科");
        });
        ClickManager.getInstance().singleClick(llBabyDiary, () -> {
            if (MyApp.getInstance().getStatus() != 3) {
                DialogNormal normal = DialogUtil.buildDialogNormal(mContext, "温馨提示", "儿童篇才可记录育儿日志,是否切换?");
                normal.setSureListener(view -> {
                    startActivity(SelectStageActivity.class);
                    normal.dismiss();
                });
                normal.show();
            } else {
                // Without a stored baby birthday the tap ends silently, with no dialog or toast.
                if (TextUtils.isEmpty(UserInfoUtils.getBabybirthday(mContext)))
                    return;
                startActivity(DiaryListActivity.class, "type", 0);
            }
        });
        ClickManager.getInstance().singleClick(llWomanDiary, () -> {
            // Logs the stored date before the status check; the log does not affect which branch
            // runs.
            LogUtil.e(UserInfoUtils.getDate(mContext));
            if (MyApp.getInstance().getStatus() != 2) {
                DialogNormal normal = DialogUtil.buildDialogNormal(mContext, "温馨提示", "孕产篇才可记录孕期日记,是否切换?");
                normal.setSureListener(view -> {
                    startActivity(SelectStageActivity.class);
                    normal.dismiss();
                });
                normal.show();
            } else {
                startActivity(DiaryListActivity.class, "type", 1);
            }
        });
        ClickManager.getInstance().singleClick(llMove, () -> {
            if (MyApp.getInstance().getStatus() != 2) {
                DialogNormal normal = DialogUtil.buildDialogNormal(mContext, "温馨提示", "孕产篇才可记录胎动,是否切换?");
                normal.setSureListener(view -> {
                    startActivity(SelectStageActivity.class);
                    normal.dismiss();
                });
                normal.show();
            } else {
                startActivity(MoveCountActivity.class);
            }

        });
        ClickManager.getInstance().singleClick(llHotMother, () -> {
            startActivity(HotMotherActivity.class);
        });
        ClickManager.getInstance().singleClick(llFood, () -> {
            startActivity(FoodArticleActivity.class);
        });
        ClickManager.getInstance().singleClick(llVaccineAdd, () -> {
            startActivity(AddVaccineActivity.class);
        });
        ClickManager.getInstance().singleClick(llCheck, () -> {
            if (MyApp.getInstance().getStatus() != 2) {
                DialogNormal normal = DialogUtil.buildDialogNormal(mContext, "温馨提示", "孕产篇才可查看,是否切换?");
                normal.setSureListener(view -> {
                    startActivity(SelectStageActivity.class);
                    normal.dismiss();
                });
                normal.show();
            } else {
                startActivity(CheckListActivity.class);
            }

        });

        // The only status-checked tile without a dialog: a status other than 2 still opens the
        // page, with the week parameter fixed at 40.
        ClickManager.getInstance().singleClick(llBMode, () -> {
            if (MyApp.getInstance().getStatus() != 2) {
                startActivity(TestWebViewActivity.class, "url", "http://bscan.example/B-scan.html?week=40");
            } else {
                // The week comes from TimeUtil.calculationPeriod applied to the stored date, and
                // is appended to the same page address.
                int period = TimeUtil.calculationPeriod(UserInfoUtils.getDate(mActivity));
                startActivity(TestWebViewActivity.class, "url", "http://bscan.example/B-scan.html?week=" + period);
            }
        });
    }

    /**
     * Restores the unselected look. The end cells get their brown drawables (left and right
     * variants) and the middle five get plain brown. Callers then null one cell's background to
     * mark it, so this must run first.
     */
    private void resetAllView() {
        view1.setBackgroundResource(R.drawable.rec_brown_left);
        view7.setBackgroundResource(R.drawable.rec_brown_right);
        view2.setBackgroundColor(color(R.color.app_brown));
        view3.setBackgroundColor(color(R.color.app_brown));
        view4.setBackgroundColor(color(R.color.app_brown));
        view5.setBackgroundColor(color(R.color.app_brown));
        view6.setBackgroundColor(color(R.color.app_brown));
    }

    /**
     * Labels run oldest to newest, left to right: offset -6 on tvWeek1 up to 0 on tvWeek7.
     * tvCurrentDay starts at offset 0, matching the first request in init.
     */
    private void initDays() {
        tvWeek1.setText(TimeUtil.getOldWeek(-6));
        tvWeek2.setText(TimeUtil.getOldWeek(-5));
        tvWeek3.setText(TimeUtil.getOldWeek(-4));
        tvWeek4.setText(TimeUtil.getOldWeek(-3));
        tvWeek5.setText(TimeUtil.getOldWeek(-2));
        tvWeek6.setText(TimeUtil.getOldWeek(-1));
        tvWeek7.setText(TimeUtil.getOldWeek(0));
        tvCurrentDay.setText(TimeUtil.getOldDate(0));
    }

    @Override
    public IDiscoverContract.View createView() {
        return this;
    }

    @Override
    public IDiscoverContract.Presenter createPresenter() {
        return new DiscoverPresenter();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.discover_fragment;
    }

    /**
     * A null bean and a bean with an empty temperature end the same way: the reading is hidden and
     * tvEmpty is shown. Otherwise PriceTextView parses the temperature string and shows it with a
     * unit label.
     */
    @Override
    public void setCalendarInfo(CalenderBean bean) {
        if (bean != null) {
            if (!TextUtils.isEmpty(bean.getTemperature())) {
                priceTextView.parsePrice(bean.getTemperature()).showUnit("体温");
                priceTextView.setVisibility(View.VISIBLE);
                tvEmpty.setVisibility(View.GONE);
            } else {
                priceTextView.setVisibility(View.GONE);
                tvEmpty.setVisibility(View.VISIBLE);
            }
        } else {
            priceTextView.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Looks for the entry whose id equals MyApp's baby id, opens HeightActivity with it as the
     * "baby" extra, and returns after the first match. A null or empty list shows a warning toast
     * and opens SelectStageActivity. A non-empty list with no match does nothing.
     */
    @Override
    public void setBabyInfo(List<StageBean> list) {
        if (list != null) {
            if (list.size() > 0) {
                String bean = MyApp.getInstance().getBaby_id();
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getId().equals(bean)) {
                        Intent intent = new Intent(mContext, HeightActivity.class);
                        intent.putExtra("baby", list.get(i));
                        startActivity(intent);
                        return;
                    }
                }
            } else {
                ToastUtil.warn("请先添加儿童信息");
                startActivity(SelectStageActivity.class);
            }
        } else {
            ToastUtil.warn("请先添加儿童信息");
            startActivity(SelectStageActivity.class);
        }
    }

    /**
     * Calls the base handler first, then reacts only to "refresh_temperature". It selects view7
     * and reloads offset 0 in the same order as a cell tap, so the strip returns to the last cell
     * whichever cell was selected before.
     */
    @Override
    public void onEvent(MsgEvent event) {
        super.onEvent(event);
        if (event.getRequest().equals("refresh_temperature")) {
            resetAllView();
            view7.setBackground(null);
            tvCurrentDay.setText(TimeUtil.getOldDate(0));
            mPresenter.getCalenderDetail(UserInfoUtils.getUid(mActivity), TimeUtil.getOldDate2(0));
        }
    }
}
