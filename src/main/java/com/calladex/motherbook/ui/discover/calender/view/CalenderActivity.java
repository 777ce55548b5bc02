/*
 * Shows a month calendar as a GridView inside a ViewFlipper and lets the user view and edit one
 * day's record: two on/off switches, body temperature and a remark. On start the activity builds
 * the current month and asks the presenter for that month's records, keyed by the first day of the
 * month. The presenter answers through setCalendar, which attaches the list to the adapter and
 * fills the day panel. Each edit sets type and a temp field, then calls updateCalendar, and
 * updateSuccess copies that temp value into the cached bean for currentDayStr. Any change makes
 * onStop post a refresh event.
 */
package com.calladex.motherbook.ui.discover.calender.view;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.dl.common.bean.MsgEvent;
import com.dl.common.manager.ClickManager;
import com.dl.common.utils.DisplayUtil;
import com.dl.common.utils.LogUtil;
import com.dl.common.utils.TimeUtil;
import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpActivity;
import com.calladex.motherbook.ui.discover.calender.adapter.CalendarAdapter;
import com.calladex.motherbook.ui.discover.calender.bean.CalenderBean;
import com.calladex.motherbook.ui.discover.calender.contract.ICalenderContract;
import com.calladex.motherbook.ui.discover.calender.curve.view.CurveActivity;
import com.calladex.motherbook.ui.discover.calender.follicle.view.FollicleActivity;
import com.calladex.motherbook.ui.discover.calender.presenter.CalenderPresenter;
import com.calladex.motherbook.ui.discover.calender.remark.view.RemarkActivity;
import com.calladex.motherbook.ui.discover.calender.remind.view.RemindActivity;
import com.calladex.motherbook.ui.discover.calender.sex.view.SexResultActivity;
import com.calladex.motherbook.util.UserInfoUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;

public class CalenderActivity extends BaseMvpActivity<ICalenderContract.View, ICalenderContract.Presenter> implements ICalenderContract.View {

    /**
     * Intent extra read in init as a Serializable Date. When it is present and its interval from
     * today is not positive, the first setCalendar call selects that day instead of today.
     */
    public static final String KEY_CLICK_TIME = "clickTime";
    @BindView(R.id.status_bar_fix)
    View statusBarFix;
    @BindView(R.id.tv_now)
    TextView tvNow;
    @BindView(R.id.tv_current)
    TextView tvCurrent;
    @BindView(R.id.ll_record)
    LinearLayout llRecord;
    @BindView(R.id.ll_no)
    LinearLayout llNo;
    @BindView(R.id.switch1)
    ImageView switch1;
    @BindView(R.id.ll_temperature)
    LinearLayout llTemperature;
    @BindView(R.id.tv_temperature)
    TextView tvTemperature;
    @BindView(R.id.tv_capsule)
    TextView tvCapsule;
    @BindView(R.id.iv_capsule)
    ImageView ivCapsule;
    @BindView(R.id.ll_capsule)
    LinearLayout llCapsule;
    @BindView(R.id.ll_remark)
    LinearLayout llRemark;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.switch2)
    ImageView switch2;
    @BindView(R.id.ll_follicle)
    LinearLayout llFollicle;
    @BindView(R.id.tv_follicle)
    TextView tvFollicle;
    @BindView(R.id.ll_sex)
    LinearLayout llSex;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.iv_curve)
    ImageView ivCurve;
    @BindView(R.id.flipper)
    ViewFlipper flipper;

    private int jumpMonth = 0;      //每次滑动，增加或减去一个月,默认为0（即显示当前月）
    private int jumpYear = 0;       //滑动跨越一年，则增加或者减去一年,默认为0(即当前年)
    /**
     * Today's year, month and day, parsed once in initView. Every CalendarAdapter is built from
     * these plus jumpMonth and jumpYear.
     */
    private int year_c = 0;
    private int month_c = 0;
    private int day_c = 0;
    /**
     * Stays 0 in the shown code, so each new grid is inserted into the flipper at index 1.
     */
    private int gvFlag = 0;         //每次添加gridview到viewflipper中时给的标记
    private GestureDetector gestureDetector = null;


    /**
     * Adapter of the grid currently shown; a new one replaces it on every month change and on
     * tvNow.
     */
    private CalendarAdapter calV = null;
    private GridView gridView = null;
    private String currentDate = "";

    private ArrayList<String> capsuleData;
    private boolean isSwitch1, isSwitch2;       //记录switch1、switch2的开关状态
    /**
     * currentDayStr is the gmt_calendar of the day last loaded by setDayInfo. Every update map
     * sends it as its key, and updateSuccess uses it to find the bean; the temp fields hold the
     * values of the pending update.
     */
    private String currentDayStr, tempSameRoom, tempStatus, tempRemark;
    private String tempTemperature;
    private Date clickTime;
    /**
     * List from the last setCalendar; element i belongs to grid position calV.getStartPositon() +
     * i.
     */
    private List<CalenderBean> data;

    private boolean isChange;       //是否改变了状态，需要刷新
    private boolean isShowCurrent;  //是否显示当前点
    private ArrayList<String> temperature1 = new ArrayList<>();
    private ArrayList<String> temperature2 = new ArrayList<>();

    private int type; //0是改变了switch1状态  1是改变了temp  2是改变了switch2  3是改变了remark
    /**
     * Month whose records are requested. It is moved in step with jumpMonth and rolls over the
     * year boundary in enterNextMonth and enterPrevMonth.
     */
    private int year_param;
    private int month_param;
    /**
     * Limits the clickTime preselection to the first setCalendar response.
     */
    private boolean isFirst = true;
    /**
     * Lets a tap on a freshly flipped month be ignored until that month's list arrives, so it is
     * not read from the previous month's list.
     */
    private CalendarAdapter dataAdapter;   //data 所属的 adapter


    @Override
    public int getContentViewId() {
        return R.layout.discover_calender_activity;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        clickTime = (Date) getIntent().getSerializableExtra(KEY_CLICK_TIME);
        initView();
        initCalender();
        initData();
        listener();
        loadData();
    }

    private void loadData() {
        // The month is padded to two digits, so month 3 gives the year followed by "-03-01".
        String start = year_param + "-" + String.format("%02d", month_param) + "-01";
        mPresenter.getCalendar(UserInfoUtils.getUid(mActivity), start);
    }

    private void listener() {
        ClickManager.getInstance().singleClick(
                llTemperature, this::showTemperaturePicker);
        ClickManager.getInstance().singleClick(
                llCapsule, this::showCapsulePicker);
        ClickManager.getInstance().singleClick(ivCapsule,
                () -> mSwipeBackHelper.forward(RemindActivity.class));
        ClickManager.getInstance().singleClick(llRemark,
                () -> {
                    // Request code 105 is matched in onActivityResult; the current remark is
                    // passed so it can be shown for editing.
                    Intent intent1 = new Intent(mActivity, RemarkActivity.class);
                    intent1.putExtra("remark", tempRemark);
                    mSwipeBackHelper.forward(intent1, 105);
                });
        ClickManager.getInstance().singleClick(llFollicle,
                () -> mSwipeBackHelper.forward(FollicleActivity.class));
        ClickManager.getInstance().singleClick(llSex,
                () -> mSwipeBackHelper.forward(SexResultActivity.class));
        ClickManager.getInstance().singleClick(ivCurve,
                () -> mSwipeBackHelper.forward(CurveActivity.class));
        // Returns to today's month: resets both jump counters and the params, rebuilds the flipper
        // and reloads. isShowCurrent makes the next setCalendar fill the panel with today's
        // record.
        tvNow.setOnClickListener(view -> {
            isShowCurrent = true;
            jumpMonth = 0;
            jumpYear = 0;
            year_param = year_c;
            month_param = month_c;
            initCalender();
            loadData();
            llRecord.setVisibility(View.VISIBLE);
            llNo.setVisibility(View.GONE);
        });
        // The switch image flips before the server answers. type 0 tells updateSuccess to copy
        // tempStatus into the cached bean.
        switch1.setOnClickListener(view -> {
            type = 0;
            Map<String, String> map = new HashMap<>();
            map.put("userid", UserInfoUtils.getUid(mActivity));
            map.put("gmt_calendar", currentDayStr);
            if (isSwitch1) {
                tempStatus = "0";
                map.put("statu", "0");
                isSwitch1 = false;
                switch1.setImageResource(R.mipmap.switch_off);

            } else {
                tempStatus = "1";
                map.put("statu", "1");
                isSwitch1 = true;
                switch1.setImageResource(R.mipmap.switch_on);
            }
            mPresenter.updateCalendar(map);

        });
        // Same flow as switch1, but for the "sameroom" field with type 2 and tempSameRoom.
        switch2.setOnClickListener(view -> {
            type = 2;
            Map<String, String> map = new HashMap<>();
            map.put("userid", UserInfoUtils.getUid(mActivity));
            map.put("gmt_calendar", currentDayStr);
            if (isSwitch2) {
                tempSameRoom = "0";
                map.put("sameroom", "0");
                isSwitch2 = false;
                switch2.setImageResource(R.mipmap.switch_off);

            } else {
                tempSameRoom = "1";
                map.put("sameroom", "1");
                isSwitch2 = true;
                switch2.setImageResource(R.mipmap.switch_on);
            }
            mPresenter.updateCalendar(map);
        });
    }

    private void showCapsulePicker() {
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mActivity, (option1, option2, option3, v) -> {
            tvCapsule.setText(capsuleData.get(option1));
        }).setTitleText("选择用药记录")
                .setTitleColor(ContextCompat.getColor(mActivity, R.color.white))
                .setSubmitColor(ContextCompat.getColor(mActivity, R.color.white))
                .setCancelColor(ContextCompat.getColor(mActivity, R.color.white))
                .setTitleBgColor(ContextCompat.getColor(mActivity, R.color.appMainColor))
                .setCyclic(false, false, false)
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        pvOptions.setPicker(capsuleData);
        pvOptions.show();
    }

    private void showTemperaturePicker() {
        OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(mActivity, (options1, options2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            type = 1;
            Map<String, String> map = new HashMap<>();
            map.put("userid", UserInfoUtils.getUid(mActivity));
            map.put("gmt_calendar", currentDayStr);
            // Joins the two wheel values. For example, options1 = 2 selects "37" (the list starts
            // at 35) and options2 = 5 selects ".05", giving "37.05".
            tempTemperature = temperature1.get(options1) + temperature2.get(options2);
            map.put("temperature", tempTemperature);
            // Set before the response arrives, so onStop posts the refresh even if the update
            // fails.
            isChange = true;
            mPresenter.updateCalendar(map);

            tvTemperature.setText(tempTemperature + "℃");
        })
                .setTitleText("选择体温")
                .setTitleColor(ContextCompat.getColor(mActivity, R.color.white))
                .setSubmitColor(ContextCompat.getColor(mActivity, R.color.white))
                .setCancelColor(ContextCompat.getColor(mActivity, R.color.white))
                .setTitleBgColor(ContextCompat.getColor(mActivity, R.color.appMainColor))
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .build();

        // Two independent wheels, whole degrees and hundredths; the third level is null.
        pvNoLinkOptions.setNPicker(temperature1, temperature2, null);
        pvNoLinkOptions.show();
    }


    private void initData() {
        // 100 fractional parts, ".00" through ".99".
        for (int i = 0; i <= 99; i++) {
            temperature2.add("." + String.format("%02d", i));
        }
        // Six whole-degree values, 35 through 40.
        for (int i = 35; i <= 40; i++) {
            temperature1.add(i + "");
        }
        capsuleData = new ArrayList<>();
        capsuleData.add("部分服药");
        capsuleData.add("完成服药");
        capsuleData.add("没有服药");


    }

    private void initView() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                DisplayUtil.getStatusBarHeight(mActivity));
        statusBarFix.setLayoutParams(layoutParams);

        //获取当前的年月日
        Date date = new Date();
        // The yyyy-MM-dd form lets the next lines split on "-" into year, month and day.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        isShowCurrent = true;
        currentDate = sdf.format(date); //当期日期
        year_c = Integer.parseInt(currentDate.split("-")[0]);
        month_c = Integer.parseInt(currentDate.split("-")[1]);
        day_c = Integer.parseInt(currentDate.split("-")[2]);
        year_param = year_c;
        month_param = month_c;
        gestureDetector = new GestureDetector(this, new MyGestureListener());
    }

    private class MyGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                               float velocityY) {
            // A horizontal travel over 120 px counts as a swipe. Moving right-to-left (start x
            // larger) goes to the next month, the opposite way to the previous one. Passing 0
            // matches gvFlag's value.
            if (e1.getX() - e2.getX() > 120) {
                enterNextMonth(0);
                return true;
            } else if (e1.getX() - e2.getX() < -120) {
                enterPrevMonth(0);
                return true;
            }
            return false;
        }
    }

    /**
     * Clears the flipper and installs a single grid at index 0. Used at start and by tvNow; month
     * changes use enterNextMonth and enterPrevMonth instead.
     */
    private void initCalender() {
        flipper.removeAllViews();
        calV = new CalendarAdapter(mActivity, jumpMonth, jumpYear, year_c, month_c, day_c);
        addGridView();
        gridView.setAdapter(calV);
        flipper.addView(gridView, 0);
        addTextToTopTextView(tvCurrent);
    }

    /**
     * 初始化gridview
     */
    private void addGridView() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // 实例化一个gridview
        gridView = new GridView(mActivity);
        // Seven columns, one week per row.
        gridView.setNumColumns(7);
        gridView.setGravity(Gravity.CENTER_VERTICAL);
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));//取消GridView选中时的阴影
        gridView.setVerticalSpacing(1);
        gridView.setHorizontalSpacing(1);
        gridView.setVerticalScrollBarEnabled(false);//设置无滚动条
        gridView.setHorizontalScrollBarEnabled(false);

        // 设置touch监听，手势专用
        gridView.setOnTouchListener((v, event) -> gestureDetector.onTouchEvent(event));
        // 设置item点击监听
        gridView.setOnItemClickListener((parent, itemView, position, id) -> {
            // Positions outside start..end are filler cells and are ignored.
            int startPosition = calV.getStartPositon();
            int endPosition = calV.getEndPosition();
            if (startPosition <= position && position <= endPosition) {
                // The day number is the text before the first '.'; the dot is escaped because
                // split takes a regex.
                String scheduleDay = calV.getDateByClickItem(position).split("\\.")[0];
                String scheduleYear = calV.getShowYear();
                String scheduleMonth = calV.getShowMonth();
                calV.setmSelectPosition(position);
                // Day and month are padded to two digits (month 3, day 7 become "03" and "07") to
                // form a yyyy-MM-dd string. A positive interval from today hides the record panel
                // and shows llNo, the same test setCalendar applies to clickTime.
                if (TimeUtil.getInterval(TimeUtil.getCurrentTimeInString(), scheduleYear + "-" + String.format("%02d", Integer.parseInt(scheduleMonth)) + "-" + String.format("%02d", Integer.parseInt(scheduleDay))) > 0) {
                    llNo.setVisibility(View.VISIBLE);
                    llRecord.setVisibility(View.GONE);
                } else {
                    llNo.setVisibility(View.GONE);
                    llRecord.setVisibility(View.VISIBLE);
                }
                // The grid position is turned into a list index by subtracting startPosition. This
                // is skipped when the loaded list belongs to another adapter.
                if (data != null && dataAdapter == calV)
                    setDayInfo(data.get(position - startPosition));
            }
        });
        gridView.setLayoutParams(params);
    }

    /**
     * Loads one bean into the panel. It also makes this day the target of later edits through
     * currentDayStr, and clears isShowCurrent so later responses don't switch the panel back to
     * today.
     */
    private void setDayInfo(CalenderBean calenderBean) {
        currentDayStr = calenderBean.getGmt_calendar();
        // A statu other than "0" or "1" leaves switch1 and isSwitch1 as they were.
        switch (calenderBean.getStatu()) {
            case "0":
                isSwitch1 = false;
                switch1.setImageResource(R.mipmap.switch_off);
                break;
            case "1":
                isSwitch1 = true;
                switch1.setImageResource(R.mipmap.switch_on);
                break;
            default:
                break;
        }
        // Any sameroom value other than "0" counts as on.
        if (calenderBean.getSameroom().equals("0")) {
            isSwitch2 = false;
            switch2.setImageResource(R.mipmap.switch_off);
        } else {
            isSwitch2 = true;
            switch2.setImageResource(R.mipmap.switch_on);
        }
        if (!TextUtils.isEmpty(calenderBean.getTemperature())) {
            tvTemperature.setText(calenderBean.getTemperature() + "℃");
        } else {
            tvTemperature.setText("");
        }
        tempRemark = calenderBean.getRemark();
        if (TextUtils.isEmpty(calenderBean.getRemark())) {
            tvRemark.setText("");
        } else {
            // Only a prompt is shown; the full text is kept in tempRemark for RemarkActivity.
            tvRemark.setText("点击查看");
        }
        isShowCurrent = false;
    }

    @Override
    public void setCalendar(List<CalenderBean> calenderBeans) {
        // A null response keeps the previous data and dataAdapter.
        if (calenderBeans == null) {
            return;
        }
        data = calenderBeans;
        // Records which adapter the list belongs to, for the tap check in addGridView.
        dataAdapter = calV;
        calV.setData(calenderBeans);
        for (int i = 0; i < calenderBeans.size(); i++) {
            // Keeps the selection on the edited day when this month's list contains it.
            if (calenderBeans.get(i).getGmt_calendar().equals(currentDayStr)) {
                calV.setmSelectPosition(calV.getStartPositon() + i);
            }
            // Only after tvNow or at start, before any day is tapped, does today's bean fill the
            // panel.
            if (isShowCurrent) {
                if (calenderBeans.get(i).getGmt_calendar().equals(TimeUtil.getCurrentTimeInString())) {
                    setDayInfo(calenderBeans.get(i));
                }
            }
        }
        if (isFirst) {
            // Runs only on the first response. A clickTime whose interval from today is not
            // positive is searched for in the adapter's data; on a match it is selected, loaded
            // into the panel, and the method returns with isFirst cleared.
            if (clickTime != null && TimeUtil.getInterval(TimeUtil.getCurrentTimeInString(), TimeUtil.timeFormat(clickTime, "yyyy-MM-dd")) <= 0) {
                List<CalenderBean> lists = calV.getData();
                String time = TimeUtil.timeFormat(clickTime, "yyyy-MM-dd");
                LogUtil.e("clickTime=" + time);
                for (int i = 0; i < lists.size(); i++) {
                    CalenderBean k = lists.get(i);
                    if (k.getGmt_calendar().equals(time)) {
                        LogUtil.e("clickTime" + k.toString());
                        calV.setmSelectPosition(i + calV.getStartPositon());
                        setDayInfo(k);
                        isFirst = false;
                        return;
                    }
                }
            }
            // isFirst is true here, so this clears it; the clickTime search is not repeated on
            // later responses.
            isFirst = !isFirst;

        }
    }

    @Override
    public void updateSuccess() {
        // The update to apply is chosen from type, which the last edit set. A second edit sent
        // before this response arrives changes which field is written.
        isChange = true;
        switch (type) {
            case 0:
                // Every cached bean whose date equals currentDayStr receives tempStatus, and the
                // grid is redrawn.
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getGmt_calendar().equals(currentDayStr)) {
                        data.get(i).setStatu(tempStatus);
                    }
                }
                calV.notifyDataSetChanged();
                break;
            case 1:
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getGmt_calendar().equals(currentDayStr)) {
                        data.get(i).setTemperature(tempTemperature);
                    }
                }
                calV.notifyDataSetChanged();
                break;
            case 2:
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getGmt_calendar().equals(currentDayStr)) {
                        data.get(i).setSameroom(tempSameRoom);
                    }
                }
                calV.notifyDataSetChanged();
                break;
            // Remark update from onActivityResult; the label becomes a confirmation text.
            case 3:
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getGmt_calendar().equals(currentDayStr)) {
                        data.get(i).setRemark(tempRemark);
                    }
                }
                calV.notifyDataSetChanged();
                tvRemark.setText("已记录");
                break;
        }
    }


    /**
     * Builds a new grid for the following month. month_param 12 becomes 1 with year_param plus
     * one; otherwise the month goes up by one.
     */
    private void enterNextMonth(int gvFlag) {
        addGridView();
        jumpMonth++;
        if (month_param == 12) {
            year_param += 1;
            month_param = 1;
        } else {
            month_param += +1;
        }
        // The adapter works out the shown month from today's values plus jumpMonth; jumpYear stays
        // 0 in the shown code.
        calV = new CalendarAdapter(mActivity, jumpMonth, jumpYear, year_c, month_c, day_c);
        gridView.setAdapter(calV);
        addTextToTopTextView(tvCurrent);
        // The new grid goes in after the old one and is shown. The old one at index 0 is then
        // removed, so the flipper keeps a single grid.
        flipper.addView(gridView, gvFlag + 1);
        flipper.setInAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.push_left_in));
        flipper.setOutAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.push_left_out));
        flipper.showNext();
        flipper.removeViewAt(0);
        // Until this month's list arrives, dataAdapter differs from calV, so taps don't load a
        // day.
        loadData();
    }

    /**
     * Mirror of enterNextMonth: month_param 1 becomes 12 with year_param minus one, and the
     * animations run in the other direction.
     */
    private void enterPrevMonth(int gvFlag) {
        addGridView();
        jumpMonth--;
        if (month_param == 1) {
            year_param -= 1;
            month_param = 12;
        } else {
            month_param -= 1;
        }
        calV = new CalendarAdapter(mActivity, jumpMonth, jumpYear, year_c, month_c, day_c);
        gridView.setAdapter(calV);
        addTextToTopTextView(tvCurrent);
        flipper.addView(gridView, gvFlag + 1);
        flipper.setInAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.push_right_in));
        flipper.setOutAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.push_right_out));
        flipper.showPrevious();
        flipper.removeViewAt(0);
        loadData();
    }

    /**
     * 添加头部的年份、月份信息
     */
    public void addTextToTopTextView(TextView view) {
        // Header shows the adapter's year, then "年", its month, then "月" and a tab.
        view.setText(new StringBuffer().append(calV.getShowYear()).append("年").append(calV.getShowMonth()).append("月").append("\t"));
    }

    @Override
    public ICalenderContract.Presenter createPresenter() {
        return new CalenderPresenter();
    }

    @Override
    public ICalenderContract.View createView() {
        return this;
    }

    //点击监听
    @OnClick({R.id.iv_previous, R.id.iv_next, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                mSwipeBackHelper.backward();
                break;
            case R.id.iv_next:
                enterNextMonth(gvFlag);
                break;
            case R.id.iv_previous:
                enterPrevMonth(gvFlag);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 105 is the code used when opening RemarkActivity. Only a RESULT_OK return sends the new
        // remark, with type 3, for the day in currentDayStr.
        if (requestCode == 105 && resultCode == RESULT_OK) {
            type = 3;
            Map<String, String> map = new HashMap<>();
            map.put("userid", UserInfoUtils.getUid(mActivity));
            map.put("gmt_calendar", currentDayStr);
            tempRemark = data.getStringExtra("remark");
            map.put("remark", tempRemark);
            mPresenter.updateCalendar(map);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // isChange is never reset, so after one edit every later stop posts the event again.
        if (isChange) {
            EventBus.getDefault().post(new MsgEvent("refresh_temperature"));
            LogUtil.e("Home---------------已发送");

        }
    }
}
