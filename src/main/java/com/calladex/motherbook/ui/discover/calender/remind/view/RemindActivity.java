/*
 * Collects a medication reminder plan and writes it as events into the device calendar. The main
 * screen shows a begin date, an end date, a cycle (every N days, M times) and the list of reminder
 * times. Row clicks arrive through onViewClicked(View) and open a date picker or one of the
 * dialogs. The cycle dialog and the times dialog edit the working copies tempDay and tempCount,
 * and copy them into days and counts only when confirmed; changing the count discards timeBeans,
 * so the times must be chosen again. Tapping a time row opens a wheel dialog that edits that
 * RemindTimeBean in place, and submit needs timeBeans set and calendar permission granted before
 * addReminders loops over the date range.
 */
package com.calladex.motherbook.ui.discover.calender.remind.view;

import android.Manifest;
import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.baseadapter.BGADivider;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.dl.common.manager.ClickManager;
import com.dl.common.utils.DisplayUtil;
import com.dl.common.utils.LogUtil;
import com.dl.common.utils.TimeUtil;
import com.dl.common.utils.ToastUtil;
import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpActivity;
import com.calladex.motherbook.ui.discover.calender.adapter.RemindTimeAdapter;
import com.calladex.motherbook.ui.discover.calender.bean.RemindTimeBean;
import com.calladex.motherbook.ui.discover.calender.remind.contract.IRemindContract;
import com.calladex.motherbook.ui.discover.calender.remind.presenter.RemindPresenter;
import com.calladex.motherbook.util.CalendarReminderUtils;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.wx.wheelview.adapter.ArrayWheelAdapter;
import com.wx.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * desc   :提醒
 */
public class RemindActivity extends BaseMvpActivity<IRemindContract.View, IRemindContract.Presenter>
        implements IRemindContract.View {

    /**
     * Views assigned by RemindActivity_ViewBinding and set back to null by its unbind, so they are
     * usable only between binding and unbinding.
     */
    TextView titleName;
    TextView tvBegin;
    LinearLayout llBegin;
    TextView tvEnd;
    LinearLayout llEnd;
    TextView tvCounts;
    LinearLayout llCounts;
    TextView tvTimes;
    LinearLayout llTimes;
    EditText etName;
    TextView tvSubmit;


    //间隔天数
    private long days = 1;
    //临时天数
    private long tempDay;
    //几次
    private int counts = 1;
    //临时次数
    private int tempCount;
    //提醒数据
    private List<RemindTimeBean> timeBeans;
    /**
     * Adapter of the times dialog, rebuilt on every showTimeDialog call. showSetTimeDialog also
     * reads it to refresh the edited row, so it always refers to the times dialog opened last.
     */
    private RemindTimeAdapter timeAdapter;


    /**
     * Fills the default texts first and then attaches the submit handler; both steps touch the
     * bound view fields, so binding must already have happened.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        initView();
        listener();
    }

    private void initView() {
        titleName.setText("用药提醒");
        // Both date labels start from TimeUtil.getCurrentTimeInString(). Later the pickers write
        // them as yyyy-MM-dd, and dateDiff and timeToDate further down parse these labels back.
        tvBegin.setText(TimeUtil.getCurrentTimeInString());
        tvEnd.setText(TimeUtil.getCurrentTimeInString());
        // Shows the starting cycle built from the defaults of days and counts, i.e. every 1 day, 1
        // time.
        tvCounts.setText("每" + days + "天/" + counts + "次");
    }

    private void listener() {
        // timeBeans stays null until the times dialog is confirmed, and becomes null again when
        // the cycle count changes, so submit stops here before asking for permissions.
        ClickManager.getInstance().singleClick(tvSubmit, () -> {
            if (timeBeans == null) {
                ToastUtil.warn("请设置提醒时间");
                return;
            }
            // Calendar read and write permissions are requested on every submit; events are
            // written only from onGranted, and a denial just shows a warning.
            Acp.getInstance(mActivity).request(new AcpOptions.Builder()
                    .setPermissions(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR)
                    .build(), new AcpListener() {
                @Override
                public void onGranted() {
                    addReminders();
                }

                @Override
                public void onDenied(List<String> permissions) {
                    ToastUtil.warn("请开启日历访问权限以便设置提醒!");
                }
            });
        });
    }

    /**
     * Writes the plan into the phone's calendar: from the begin date, every {@code days} days, one
     * event for each time on its day of the cycle, up to the end date.
     */
    private void addReminders() {
        // An empty name field falls back to the default title, which is passed twice to
        // addCalendarEvent.
        String title = TextUtils.isEmpty(etName.getText()) ? "用药提醒" : etName.getText().toString();
        // span is the distance from the begin label to the end label as computed by
        // TimeUtil.dateDiff; the check inside the loops keeps every offset within 0..span.
        long span = TimeUtil.dateDiff(tvBegin.getText().toString(), tvEnd.getText().toString());
        Calendar day = Calendar.getInstance();
        // Steps through cycle starts 0, days, 2*days and so on, and each bean's 1-based day shifts
        // its event inside the cycle. Example: span 6, days 3 and one bean with day 2 give cycles
        // 0, 3, 6 and offsets 1, 4, 7, so events land on begin+1 and begin+4 while offset 7 is
        // dropped.
        for (long cycle = 0; cycle <= span; cycle += days) {
            for (RemindTimeBean timeBean : timeBeans) {
                long offset = cycle + timeBean.getDay() - 1;
                if (offset <= span) {
                    // The calendar is reset to the begin date for every event so that add() counts
                    // from begin and not from the previous event's date.
                    day.setTime(TimeUtil.timeToDate(tvBegin.getText().toString(), "yyyy-MM-dd"));
                    day.add(Calendar.DAY_OF_MONTH, (int) offset);
                    // Builds the event start as yyyy-MM-dd HH:mm:00 from the shifted date and the
                    // bean's HH:mm time.
                    String time = TimeUtil.timeFormat(day.getTime(), "yyyy-MM-dd") + " " + timeBean.getTime() + ":00";
                    CalendarReminderUtils.addCalendarEvent(mActivity, title, title, time, 0);
                }
            }
        }
        ToastUtil.success("添加提醒成功");
        // Steps back through mSwipeBackHelper once the loops have finished.
        mSwipeBackHelper.backward();
    }

    /**
     * Shows a year/month/day wheel limited to today through fifty years ahead, opening on today.
     * clicklayout 0 edits the begin label and any other value edits the end label. A choice that
     * fails the order check only shows a warning and keeps the old label text.
     */
    private void initDatePicker(String title, final TextView tv, final int clicklayout) {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.YEAR, 50);
        TimePickerView pvCustomLunar = new TimePickerBuilder(mActivity, (date, v) -> {//选中事件回调
            if (clicklayout == 0) {
                // A negative getInterval from the chosen date to the end label is treated as begin
                // after end, so tvBegin is left unchanged.
                if (TimeUtil.getInterval(TimeUtil.timeFormat(date, "yyyy-MM-dd"), tvEnd.getText().toString()) < 0) {
                    ToastUtil.warn("开始时间不能大于结束时间");
                } else {
                    tv.setText(TimeUtil.timeFormat(date, "yyyy-MM-dd"));
                }
            } else {
                // Mirrors the begin check: a negative interval from the current begin to the
                // chosen end keeps the old end label.
                if (TimeUtil.getInterval(tvBegin.getText().toString(), TimeUtil.timeFormat(date, "yyyy-MM-dd")) < 0) {
                    ToastUtil.warn("结束时间不能小于开始时间");
                } else {
                    tv.setText(TimeUtil.timeFormat(date, "yyyy-MM-dd"));
                }
            }

        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(18)
                .setTitleSize(18)
                .setTitleText(title)
                .setOutSideCancelable(true)

                .isCyclic(false)// 是否循环滚动
                .setTitleColor(ContextCompat.getColor(mActivity, R.color.white))// 标题文字颜色
                .setSubmitColor(ContextCompat.getColor(mActivity, R.color.white))// 确定按钮文字颜色
                .setCancelColor(ContextCompat.getColor(mActivity, R.color.white))// 取消按钮文字颜色
                .setTitleBgColor(ContextCompat.getColor(mActivity, R.color.appMainColor))// 标题背景颜色
                .setBgColor(ContextCompat.getColor(mActivity, R.color.white))// 滚轮背景颜色
                .setRangDate(startDate, endDate)// 起始终止年月日设定
                .setDate(startDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false) // 是否只显示中间选中项的label文字，false则每项item全部显示
                .isDialog(false)// 是否显示为对话框样式
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        pvCustomLunar.show();
    }


    @Override
    public IRemindContract.Presenter createPresenter() {
        return new RemindPresenter();
    }

    @Override
    public IRemindContract.View createView() {
        return this;
    }

    @Override
    public int getContentViewId() {
        return R.layout.discover_calender_remind_activity;
    }

    /**
     * Bound by RemindActivity_ViewBinding to the title back view; it steps back the same way as
     * after a successful submit.
     */
    public void onViewClicked() {
        mSwipeBackHelper.backward();
    }

    /**
     * Receives clicks on the four rows. The date rows pass the label to update plus 0 for begin or
     * 1 for end, which initDatePicker uses to choose its order check.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_begin://开始时间
                initDatePicker("选择开始时间", tvBegin, 0);
                break;
            case R.id.ll_counts:
                showCountDialog();
                break;
            case R.id.ll_end://结束时间
                initDatePicker("选择结束时间", tvEnd, 1);
                break;
            case R.id.ll_times:
                showTimeDialog();
                break;
        }
    }

    /**
     * Lets the user set how many reminder times each cycle has and edit each one, working on
     * tempCount copied from counts. Confirm saves the list, the times label and counts only when
     * no two entries share a day and time. Cancel leaves counts and the times label as they were.
     */
    private void showTimeDialog() {
        tempCount = counts;

        List<RemindTimeBean> beans = timeBeans;
        // Without saved times, one default entry (day 1, 00:00) is created per count, so the list
        // length starts equal to tempCount; with saved times, the saved list itself is handed to
        // the adapter.
        if (beans == null) {
            beans = new ArrayList<>();

            for (int i = 1; i <= tempCount; i++) {

                RemindTimeBean timeBean = new RemindTimeBean();
                timeBean.setDay(1);
                timeBean.setTime("00:00");
                beans.add(timeBean);

            }

        }
        View view = LayoutInflater.from(mActivity).inflate(R.layout.discover_dialog_remind_time, null);

        AlertDialog dialog1 = new AlertDialog.Builder(mActivity)
                .setView(view)
                .create();

        TextView tvCounts = view.findViewById(R.id.tv_counts);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvSure = view.findViewById(R.id.tv_sure);
        ImageView ivReduce = view.findViewById(R.id.iv_reduce);
        ImageView ivAdd = view.findViewById(R.id.iv_add);
        RecyclerView recyclerView = view.findViewById(R.id.data_recycler);

        tvCounts.setText(tempCount + "次");

        // Reduce is disabled at one entry, so the list is never emptied from this dialog.
        if (tempCount > 1) {
            ivReduce.setImageResource(R.mipmap.icon_reduceyes);
            ivReduce.setEnabled(true);
        } else {
            ivReduce.setImageResource(R.mipmap.icon_reduce_no);
            ivReduce.setEnabled(false);
        }

        recyclerView.addItemDecoration(BGADivider.newShapeDivider()
                .setSizeDp(1)
                .setBothMarginDp(15)
                .setColor(color(R.color.dividerCommon), true));

        timeAdapter = new RemindTimeAdapter(recyclerView);
        // Custom measuring lets the dialog's list wrap its content. With items present, the height
        // is the measured height of the view at position 0 added once per item, capped at five
        // items, and the width is the size from widthSpec; with no items the default measurement
        // is used. Example: 3 rows of 48px give 144px, and 8 rows give 240px.
        recyclerView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
                int itemCount = state.getItemCount();

                if (itemCount > 0) {
                    itemCount = itemCount > 5 ? 5 : itemCount;
                    int recyclerViewHeight = 0;
                    int recyclerViewWidth = 0;
                    for (int i = 0; i < itemCount; i++) {
                        View view = recycler.getViewForPosition(0);
                        if (view != null) {
                            measureChild(view, widthSpec, heightSpec);
                            int measuredWidth = View.MeasureSpec.getSize(widthSpec);
                            int measuredHeight = view.getMeasuredHeight();
                            recyclerViewWidth = recyclerViewWidth <= measuredWidth ? measuredWidth : recyclerViewWidth;
                            recyclerViewHeight += measuredHeight;
                        }
                        setMeasuredDimension(recyclerViewWidth, recyclerViewHeight);
                    }
                } else {
                    super.onMeasure(recycler, state, widthSpec, heightSpec);
                }
            }
        });
        recyclerView.setAdapter(timeAdapter);
        timeAdapter.setData(beans);

        //点击条目设置提醒时间
        timeAdapter.setOnRVItemClickListener((parent, itemView, position) -> {

            showSetTimeDialog(timeAdapter.getData().get(position), position);
        });

        ivReduce.setOnClickListener(v -> {
            // tempCount is kept equal to the number of entries, so index tempCount - 1 is the last
            // entry; it is removed before the count drops.
            timeAdapter.removeItem(tempCount - 1);
            timeAdapter.notifyItemRemoved(tempCount - 1);
            tempCount = tempCount - 1;

            tvCounts.setText(tempCount + "次");
            recyclerView.scrollToPosition(tempCount - 1);
            if (tempCount > 1) {
                ivReduce.setImageResource(R.mipmap.icon_reduceyes);
                ivReduce.setEnabled(true);
            } else {
                ivReduce.setImageResource(R.mipmap.icon_reduce_no);
                ivReduce.setEnabled(false);
            }
        });

        ivAdd.setOnClickListener(v -> {

            // Adding has no upper limit; each new entry is day 1, 00:00 and is appended at the
            // end, matching tempCount - 1 for the scroll.
            tempCount = tempCount + 1;
            tvCounts.setText(tempCount + "次");
            ivReduce.setImageResource(R.mipmap.icon_reduceyes);
            ivReduce.setEnabled(true);

            RemindTimeBean timeBean = new RemindTimeBean();
            timeBean.setDay(1);
            timeBean.setTime("00:00");
            timeAdapter.addLastItem(timeBean);
            recyclerView.scrollToPosition(tempCount - 1);
        });

        tvSure.setOnClickListener(v -> {
            // Each entry is rendered as 第<day>天/<time> and appended after a comma. An entry
            // already contained in the text built so far counts as a duplicate: it warns and
            // breaks out, so nothing is saved. Only when the last index passes are timeBeans, the
            // times label and counts updated, the leading comma stripped and the dialog closed.
            // Example: day 1 08:00 entered twice stops at the second entry.
            StringBuffer sbTimes = new StringBuffer();
            for (int i = 0; i < timeAdapter.getData().size(); i++) {
                String timeformat = "第" + timeAdapter.getData().get(i).getDay() + "天/" + timeAdapter.getData().get(i).getTime();
                if (sbTimes.toString().contains("" + timeformat)) {
                    ToastUtil.warn("提醒时间重复");
                    break;
                } else {
                    sbTimes.append("," + timeformat);
                    if (i == timeAdapter.getData().size() - 1) {
                        timeBeans = timeAdapter.getData();
                        tvTimes.setText(sbTimes.substring(1));
                        counts = tempCount;
                        this.tvCounts.setText("每" + days + "天/" + counts + "次");
                        dialog1.dismiss();
                    }
                }
            }

        });

        tvCancel.setOnClickListener(v -> dialog1.dismiss());

        dialog1.setCanceledOnTouchOutside(true);
        dialog1.show();

    }

    /**
     * 设置提醒天数和时间
     */
    private void showSetTimeDialog(RemindTimeBean timeBean, int index) {
        // intervalDays caps the day stepper: add stays enabled only while intervalDays is above
        // tempDay, so the chosen day can reach intervalDays at most. tempDay restarts at 1 on
        // every open.
        long intervalDays = TimeUtil.dateDiff(tvBegin.getText().toString(), tvEnd.getText().toString());
        tempDay = 1;
        // The bean time is expected as HH:mm. timeS holds the hour and minute strings, preselects
        // the wheels, is overwritten by the wheel listeners and is joined back on confirm.
        String[] timeS = timeBean.getTime().split(":");
        View view = LayoutInflater.from(mActivity).inflate(R.layout.discover_dialog_remind_wheel, null);

        AlertDialog dialog1 = new AlertDialog.Builder(mActivity)
                .setView(view)
                .create();

        TextView tvDays = view.findViewById(R.id.tv_day);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvSure = view.findViewById(R.id.tv_sure);
        ImageView ivReduce = view.findViewById(R.id.iv_reduce);
        ImageView ivAdd = view.findViewById(R.id.iv_add);
        WheelView wvHour = view.findViewById(R.id.wheel1);
        WheelView wvMinute = view.findViewById(R.id.wheel2);

        wvHour.setWheelAdapter(new ArrayWheelAdapter(this)); // 文本数据源
        wvMinute.setWheelAdapter(new ArrayWheelAdapter(this)); // 文本数据源

        List<String> listHour = createHour();
        List<String> listminute = createMinute();

        wvHour.setWheelData(listHour);  // 数据集合
        wvMinute.setWheelData(listminute);  // 数据集合

        LogUtil.e(listHour.toString() + "--" + timeS[0] + "==" + timeS[1]);

        // indexOf finds the entries because createHour and createMinute produce the same two-digit
        // strings as the stored HH:mm; for example, 08:05 selects hour index 8 and minute index 5.
        wvHour.setSelection(listHour.indexOf("" + timeS[0]));
        wvMinute.setSelection(listminute.indexOf("" + timeS[1]));

        wvHour.setExtraText("时", color(R.color.black33), DisplayUtil.dp2px(mActivity, 16), DisplayUtil.dp2px(mActivity, 22));
        wvMinute.setExtraText("分", color(R.color.black33), DisplayUtil.dp2px(mActivity, 16), DisplayUtil.dp2px(mActivity, 22));

        WheelView.WheelViewStyle wheelViewStyle = new WheelView.WheelViewStyle();
        wheelViewStyle.selectedTextColor = color(R.color.appMainColor);
        wheelViewStyle.textColor = color(R.color.black33);
        wheelViewStyle.textSize = 14;
        wheelViewStyle.selectedTextSize = 18;
        wvHour.setStyle(wheelViewStyle);
        wvMinute.setStyle(wheelViewStyle);

        if (intervalDays > tempDay) {
            ivAdd.setImageResource(R.mipmap.icon_add_yes);
            ivAdd.setEnabled(true);
        } else {
            ivAdd.setImageResource(R.mipmap.icon_add_no);
            ivAdd.setEnabled(false);
        }


        // Decrementing disables reduce again at day 1 and always re-enables add after a step down.
        ivReduce.setOnClickListener(v -> {
            tempDay = tempDay - 1;
            tvDays.setText("第" + tempDay + "天");

            if (tempDay == 1) {
                ivReduce.setImageResource(R.mipmap.icon_reduce_no);
                ivReduce.setEnabled(false);
            }

            ivAdd.setImageResource(R.mipmap.icon_add_yes);
            ivAdd.setEnabled(true);
        });

        ivAdd.setOnClickListener(v -> {
            tempDay = tempDay + 1;
            tvDays.setText("第" + tempDay + "天");
            if (intervalDays > tempDay) {
                ivAdd.setImageResource(R.mipmap.icon_add_yes);
                ivAdd.setEnabled(true);
            } else {
                ivAdd.setImageResource(R.mipmap.icon_add_no);
                ivAdd.setEnabled(false);
            }

            ivReduce.setImageResource(R.mipmap.icon_reduceyes);
            ivReduce.setEnabled(true);

        });
//滚轮选择回调
        wvHour.setOnWheelItemSelectedListener((WheelView.OnWheelItemSelectedListener<String>) (position, o) -> timeS[0] = listHour.get(position));
        wvMinute.setOnWheelItemSelectedListener((WheelView.OnWheelItemSelectedListener<String>) (position, o) -> timeS[1] = listminute.get(position));

        // Confirm writes time and day back into the same RemindTimeBean object shown by the times
        // dialog's adapter and refreshes only that row; cancel leaves the bean unchanged.
        tvSure.setOnClickListener(v -> {
            timeBean.setTime(timeS[0] + ":" + timeS[1]);
            timeBean.setDay((int) tempDay);
            timeAdapter.notifyItemChanged(index);
            dialog1.dismiss();
        });

        tvCancel.setOnClickListener(v -> dialog1.dismiss());

        dialog1.setCanceledOnTouchOutside(true);
        dialog1.show();

    }

    /**
     * Edits the cycle: the days between cycles (tempDay) and the reminders per cycle (tempCount),
     * both starting from the saved values. The day stepper stops at intervalDays, the begin-to-end
     * distance, and both steppers stop at 1 on the way down; the count has no upper limit. Confirm
     * copies both into days and counts, and cancel discards them.
     */
    private void showCountDialog() {
        long intervalDays = TimeUtil.dateDiff(tvBegin.getText().toString(), tvEnd.getText().toString());
        tempDay = days;
        tempCount = counts;

        View view = LayoutInflater.from(mActivity).inflate(R.layout.discover_dialog_remind_cycle, null);

        AlertDialog dialog1 = new AlertDialog.Builder(mActivity)
                .setView(view)
                .create();

        TextView tvResult = view.findViewById(R.id.tv_result);
        TextView tvDays = view.findViewById(R.id.tv_days);
        TextView tvCounts = view.findViewById(R.id.tv_counts);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvSure = view.findViewById(R.id.tv_sure);
        ImageView ivReduce1 = view.findViewById(R.id.iv_reduce1);
        ImageView ivReduce2 = view.findViewById(R.id.iv_reduce2);
        ImageView ivAdd1 = view.findViewById(R.id.iv_add1);
        ImageView ivAdd2 = view.findViewById(R.id.iv_add2);

        tvDays.setText("每" + tempDay + "天");
        tvCounts.setText(tempCount + "次");
        tvResult.setText("每" + tempDay + "天/" + tempCount + "次");

        if (intervalDays > tempDay) {
            ivAdd1.setImageResource(R.mipmap.icon_add_yes);
            ivAdd1.setEnabled(true);
        } else {
            ivAdd1.setImageResource(R.mipmap.icon_add_no);
            ivAdd1.setEnabled(false);
        }

        if (tempDay > 1) {
            ivReduce1.setImageResource(R.mipmap.icon_reduceyes);
            ivReduce1.setEnabled(true);
        } else {
            ivReduce1.setImageResource(R.mipmap.icon_reduce_no);
            ivReduce1.setEnabled(false);
        }

        if (tempCount > 1) {
            ivReduce2.setImageResource(R.mipmap.icon_reduceyes);
            ivReduce2.setEnabled(true);
        } else {
            ivReduce2.setImageResource(R.mipmap.icon_reduce_no);
            ivReduce2.setEnabled(false);
        }

        ivReduce1.setOnClickListener(v -> {
            tempDay = tempDay - 1;
            tvDays.setText("每" + tempDay + "天");
            tvResult.setText("每" + tempDay + "天/" + tempCount + "次");
            if (tempDay == 1) {
                ivReduce1.setImageResource(R.mipmap.icon_reduce_no);
                ivReduce1.setEnabled(false);
            }
            ivAdd1.setImageResource(R.mipmap.icon_add_yes);
            ivAdd1.setEnabled(true);
        });

        ivReduce2.setOnClickListener(v -> {
            tempCount = tempCount - 1;
            tvCounts.setText(tempCount + "次");
            tvResult.setText("每" + tempDay + "天/" + tempCount + "次");
            if (tempCount > 1) {
                ivReduce2.setImageResource(R.mipmap.icon_reduceyes);
                ivReduce2.setEnabled(true);
            } else {
                ivReduce2.setImageResource(R.mipmap.icon_reduce_no);
                ivReduce2.setEnabled(false);
            }
        });

        ivAdd1.setOnClickListener(v -> {
            tempDay = tempDay + 1;
            tvDays.setText("每" + tempDay + "天");
            tvResult.setText("每" + tempDay + "天/" + tempCount + "次");
            if (intervalDays > tempDay) {
                ivAdd1.setImageResource(R.mipmap.icon_add_yes);
                ivAdd1.setEnabled(true);
            } else {
                ivAdd1.setImageResource(R.mipmap.icon_add_no);
                ivAdd1.setEnabled(false);
            }
            ivReduce1.setImageResource(R.mipmap.icon_reduceyes);
            ivReduce1.setEnabled(true);
        });
        ivAdd2.setOnClickListener(v -> {
            tempCount = tempCount + 1;
            tvCounts.setText(tempCount + "次");
            tvResult.setText("每" + tempDay + "天/" + tempCount + "次");
            ivReduce2.setImageResource(R.mipmap.icon_reduceyes);
            ivReduce2.setEnabled(true);
        });

        tvSure.setOnClickListener(v -> {
            // A changed count no longer matches the number of saved times, so the times and their
            // label are cleared and submit will ask for them again. Example: going from 2 to 3
            // clears the list, while keeping 2 and changing only the days keeps it.
            if(counts!=tempCount){
                timeBeans=null;
                tvTimes.setText("");
            }
            days = tempDay;
            counts = tempCount;
            this.tvCounts.setText("每" + days + "天/" + counts + "次");
            dialog1.dismiss();
        });

        tvCancel.setOnClickListener(v -> dialog1.dismiss());

        dialog1.setCanceledOnTouchOutside(true);
        dialog1.show();

    }

    /**
     * Hours 00 to 23, zero-padded to two digits so they match the HH part of stored times.
     */
    private List<String> createHour() {
        String hour = "";
        List<String> list = new ArrayList<>();

        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                hour = "0" + i;
            } else {
                hour = "" + i;
            }
            list.add(hour);
        }
        return list;

    }

    /**
     * Minutes 00 to 59, in the same two-digit form as createHour.
     */
    private List<String> createMinute() {
        String minute = "";
        List<String> list = new ArrayList<>();

        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                minute = "0" + i;
            } else {
                minute = "" + i;
            }
            list.add(minute);
        }
        return list;

    }
}
