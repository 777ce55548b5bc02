/*
 * Shows the current user's check schedule, and lets the user open an item's details, toggle an
 * item's selected flag, and pick how many days ahead calendar reminders fire. init restores the
 * saved lead time, builds the dialog options, sets up the list and asks the presenter for data.
 * The presenter answers through setList and updateSuccess. A toggle keeps the item's old flag and
 * position in fields until updateSuccess flips it. Picking a lead time needs calendar permissions,
 * then replaces all 产检提醒 events with one per future check date and saves the choice.
 */
package com.calladex.motherbook.ui.discover.check.view;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.baseadapter.BGADivider;

import com.dl.common.utils.DialogUtil;
import com.dl.common.utils.PreferencesUtil;
import com.dl.common.utils.TimeUtil;
import com.dl.common.utils.ToastUtil;
import com.dl.common.widget.LoadingLayout;
import com.dl.common.widget.dialog.DialogNormal;
import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpActivity;
import com.calladex.motherbook.ui.discover.check.adapter.CheckListAdapter;
import com.calladex.motherbook.ui.discover.check.bean.CheckTimeBean;
import com.calladex.motherbook.ui.discover.check.contract.ICheckListContract;
import com.calladex.motherbook.ui.discover.check.presenter.CheckListPresenter;
import com.calladex.motherbook.ui.user.bean.UserBean;
import com.calladex.motherbook.util.CalendarReminderUtils;
import com.calladex.motherbook.util.UserInfoUtils;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * 产检时间表
 */
public class CheckListActivity extends BaseMvpActivity<ICheckListContract.View, ICheckListContract.Presenter> implements ICheckListContract.View {

    /**
     * Preference key holding the chosen lead time in days; 0 means no reminder is set.
     */
    private static final String CHECK_DAY = "check_day";
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.data_recycler)
    RecyclerView dataRecycler;
    @BindView(R.id.tv_days)
    TextView tvDays;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;

    private CheckListAdapter listAdapter;
    private List<CheckTimeBean> data;
    /**
     * Reused buffer of reminder date-times, rebuilt on each choice in the dialog.
     */
    private List<String> remindDays;
    /**
     * In-memory copy of the saved lead time, used to reject a choice that repeats it.
     */
    private int saveCheck;
    /**
     * The dialog currently shown, kept so the cancel option can dismiss it.
     */
    private AlertDialog dialog;
    /**
     * Maps each dialog index to a value. Entries 1 to 3 double as the lead time in days.
     */
    private List<Integer> daysInfo;
    private String[] items;
    /**
     * Selected flag of the tapped item as it was before the update request.
     */
    private int isCheck;
    /**
     * Position of the item whose update is pending. Only the latest tap is remembered.
     */
    private int checkPosition;

    @Override
    public int getContentViewId() {
        return R.layout.discover_check_activity;
    }

    @Override
    public ICheckListContract.View createView() {
        return this;
    }

    @Override
    public ICheckListContract.Presenter createPresenter() {
        return new CheckListPresenter();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        titleName.setText("产检时间表");
        // Wraps the list in a loading layout whose retry action reloads the schedule.
        mLoadingLayout = LoadingLayout.wrap(dataRecycler);
        mLoadingLayout.setRetryListener(v -> loadData());
        remindDays = new ArrayList<>();

        // Defaults to 0 when nothing has been saved, so the row then shows only 设置提醒.
        saveCheck = PreferencesUtil.getInt(mActivity, CHECK_DAY, 0);
        if (saveCheck == 0) {
            tvDays.setVisibility(View.GONE);
            tvLeftText.setVisibility(View.GONE);
            tvRightText.setText("设置提醒");
        } else {
            tvDays.setVisibility(View.VISIBLE);
            tvLeftText.setVisibility(View.VISIBLE);
            tvLeftText.setText("提前");
            tvRightText.setText("提醒");
            tvDays.setText(saveCheck + "天");
        }

        // initList must run before loadData so the adapter exists when setList is called back.
        initData();
        initList();
        loadData();
    }


    private void initData() {
        daysInfo = new ArrayList<>();
        items = new String[]{"不设置提醒", "提前1天", "提前2天", "提前3天", "取消"};
        // Adds 0 to 4, so every entry equals its own index: 0 clears, 1 to 3 are days, and 4
        // cancels.
        for (int i = 0; i <= items.length - 1; i++) {
            daysInfo.add(i);
        }
    }

    private void loadData() {
        UserBean userBean = UserInfoUtils.getUserInfo(mActivity);
        // The user id is converted to a string for the presenter call.
        mPresenter.getList(userBean.getEdcTime(), userBean.getUserId() + "");
    }

    private void initList() {
        data = new ArrayList<>();
        listAdapter = new CheckListAdapter(dataRecycler);
        dataRecycler.addItemDecoration(BGADivider.newShapeDivider().setSizeDp(10).setColor(color(R.color.dividerCommon), true));
        dataRecycler.setAdapter(listAdapter);
        listAdapter.setOnRVItemClickListener((parent, itemView, position) -> {
            // The guard skips positions beyond the current list.
            if (data.size() > position) {
                Intent intent = new Intent(mActivity, CheckDetailActivity.class);
                // The bean travels as a Serializable extra under "model", which
                // CheckDetailActivity reads.
                intent.putExtra("model", data.get(position));
                mSwipeBackHelper.forward(intent);
            }
        });
        listAdapter.setOnItemChildClickListener((parent, childView, position) -> {
            if (data.size() > position) {
                // Records the flag before the request, because updateSuccess inverts this saved
                // value rather than rereading the item.
                isCheck = data.get(position).getIs_selected();
                checkPosition = position;
                mPresenter.updateCheck(UserInfoUtils.getUid(mActivity), data.get(position).getId() + "");
            }

        });
    }

    private void showList() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle("设置产检提醒时间").setItems(items, (dialog, which) -> {
            // "不设置提醒" clears the row text, the preference, the cached value and every 产检提醒
            // calendar event.
            if (daysInfo.get(which) == 0) {
                tvDays.setVisibility(View.GONE);
                tvLeftText.setVisibility(View.GONE);
                tvRightText.setText("设置提醒");
                PreferencesUtil.putInt(mActivity, CHECK_DAY, 0);
                saveCheck = 0;
                CalendarReminderUtils.deleteCalendarEvent(mActivity, "产检提醒");
            } else if (daysInfo.get(which) == daysInfo.size()-1) {
                this.dialog.dismiss();
            } else {
                int days = daysInfo.get(which);
                // Choosing the lead time already saved shows a warning and changes nothing.
                if (days == saveCheck) {
                    ToastUtil.warn("已设置相同提醒时间，无须重复设置");
                    return;
                }
                // Converts days to minutes (2 days gives 2880). The result is compared with
                // TimeUtil.getInterval, which must use the same unit.
                long one_day = days * 24 * 60;
                // collect only the dates that are still far enough away for the chosen lead time
                remindDays.clear();
                for (CheckTimeBean timeBean : data) {
                    if (TimeUtil.getInterval(timeBean.getCheckTime()) > one_day) {
                        // Each reminder is placed at 08:00 on the check's date, for example
                        // "2020-03-05 08:00:00".
                        String time = TimeUtil.timeFormat(timeBean.getCheckTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd") + " 08:00:00";
                        remindDays.add(time);
                    }
                }
                // If no check date is far enough ahead, existing events, the preference and the
                // row are all left unchanged.
                if (remindDays.size() == 0) {
                    ToastUtil.warn("您设置提醒的日期都已过期");
                } else {
                    // Old events are deleted first, so changing the lead time does not leave
                    // reminders from the earlier choice behind.
                    CalendarReminderUtils.deleteCalendarEvent(mActivity, "产检提醒");
                    for (String time : remindDays) {
                        CalendarReminderUtils.addCalendarEvent(mActivity, "产检提醒", "产检提醒", time, days);
                    }
                    ToastUtil.success("添加提醒成功");
                    PreferencesUtil.putInt(mActivity, CHECK_DAY, days);
                    saveCheck = days;
                    tvDays.setVisibility(View.VISIBLE);
                    tvLeftText.setVisibility(View.VISIBLE);
                    tvLeftText.setText("提前");
                    tvRightText.setText("提醒");
                    tvDays.setText(days + "天");
                }
            }
        });
        builder.create();
        // Stores the dialog returned by show() so the cancel branch can dismiss it.
        dialog = builder.show();
    }

    @Override
    public void setList(List<CheckTimeBean> beans) {
        // A null or empty response keeps the previous list on screen.
        if (beans == null || beans.size() == 0) return;
        // The adapter receives the same list object, so later flag changes to data show up after
        // notifyItemChanged.
        data = beans;
        listAdapter.setData(data);
    }

    @Override
    public void updateSuccess() {
        // Inverts the remembered flag: 0 becomes 1, and any other value becomes 0.
        data.get(checkPosition).setIs_selected(isCheck == 0 ? 1 : 0);
        listAdapter.notifyItemChanged(checkPosition);
    }

    @OnClick({R.id.title_back, R.id.ll_set_days})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_set_days:
                initPermission();
                break;
            case R.id.title_back:
                mSwipeBackHelper.backward();
                break;
        }
    }

    /**
     * Both calendar permissions are requested together. The reminder dialog opens only after both
     * are granted.
     */
    private void initPermission() {
        Acp.getInstance(mActivity).request(new AcpOptions.Builder()
                .setPermissions(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR)
                .build(), new AcpListener() {
            @Override
            public void onGranted() {
                showList();
            }

            @Override
            public void onDenied(List<String> permissions) {
                DialogNormal dialog = DialogUtil.buildDialogNormal(mActivity, "权限开启", "请开启日历访问权限以便设置提醒!");
                dialog.setSure("去开启");
                dialog.setCancel("暂不开启");
                dialog.setSureListener(v -> {
                    // Opens this app's page in the system settings so the user can grant the
                    // permissions by hand.
                    Intent intent = new Intent().setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(Uri.fromParts("package", mActivity.getPackageName(), null));
                    startActivityForResult(intent, 1314);
                    dialog.dismiss();
                });
                dialog.show();
            }
        });
    }
}
