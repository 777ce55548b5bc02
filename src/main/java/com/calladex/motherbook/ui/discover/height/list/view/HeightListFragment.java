/*
 * Shows one baby's height and weight records as a list and lets the user add, edit or delete them.
 * The baby comes from the arguments set by newInstance and is read in managerArguments. init then
 * builds the list and the click handlers. The list loads whenever the fragment becomes visible, on
 * retry, and on a "refresh_height" event, and the results arrive through setListInfo. A confirmed
 * delete saves the row index, and delSuccess later removes that row and posts "refresh_line".
 */
package com.calladex.motherbook.ui.discover.height.list.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.BindView;
import cn.bingoogolapple.baseadapter.BGADivider;

import com.dl.common.bean.MsgEvent;
import com.dl.common.manager.ClickManager;
import com.dl.common.utils.DialogUtil;
import com.dl.common.utils.TimeUtil;
import com.dl.common.utils.ToastUtil;
import com.dl.common.widget.LoadingLayout;
import com.dl.common.widget.dialog.DialogNormal;
import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpFragment;
import com.calladex.motherbook.ui.book.bean.StageBean;
import com.calladex.motherbook.ui.discover.height.adapter.HeightAdapter;
import com.calladex.motherbook.ui.discover.height.add.view.AddHeightActivity;
import com.calladex.motherbook.ui.discover.height.bean.HeightBean;
import com.calladex.motherbook.ui.discover.height.list.contract.IHeightListContract;
import com.calladex.motherbook.ui.discover.height.list.presenter.HeightListPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HeightListFragment extends BaseMvpFragment<IHeightListContract.View, IHeightListContract.Presenter> implements IHeightListContract.View {

    @BindView(R.id.data_recycler)
    RecyclerView dataRecycler;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;

    private StageBean babyInfo;
    private List<HeightBean> data;
    private HeightAdapter heightAdapter;
    /**
     * Index of the row the user confirmed for deletion, kept until the presenter reports success
     * in delSuccess.
     */
    private int delPosition;

    public static HeightListFragment newInstance(StageBean babyInfo) {
        Bundle args = new Bundle();
        args.putSerializable("babyInfo", babyInfo);
        HeightListFragment fragment = new HeightListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void init() {
        // Wraps the recycler so loading, empty and error states can replace it; retry runs the
        // list request again.
        mLoadingLayout = LoadingLayout.wrap(dataRecycler);
        mLoadingLayout.setRetryListener(v -> loadData());
        data = new ArrayList<>();
        initList();
        listener();
    }

    private void listener() {
        ClickManager.getInstance().singleClick(llAdd, () -> {
            String habybirthday = babyInfo.getBabybirthday();
            //获取出生时到今天的天数
            String time=TimeUtil.timeFormat(habybirthday,"yyyy-MM-dd HH:mm:ss","yyyy-MM-dd") ;
            String nowTime=TimeUtil.getCurrentTimeInString();
            // The birthday is cut to a date-only string before it is compared with now. A
            // difference above 3650 days, roughly ten years, blocks adding and shows a warning.
            if (TimeUtil.dateDiff(time,nowTime)>3650){
                ToastUtil.warn("当前宝宝已经超过10岁,无法继续记录");
            }else {
                Intent intent = new Intent(mActivity, AddHeightActivity.class);
                intent.putExtra("babyInfo", babyInfo);
                startActivity(intent);
            }
        });
        heightAdapter.setOnRVItemClickListener((parent, itemView, position) -> {
            // Ignores a click on a position that the current list no longer holds.
            if (data.size() > position) {
                Intent intent = new Intent(mActivity, AddHeightActivity.class);
                intent.putExtra("babyInfo", babyInfo);
                // Type 1, together with the record's height, weight and date, opens the add screen
                // filled in for that record; the two numbers are passed as strings.
                intent.putExtra("type", 1);
                intent.putExtra("height", data.get(position).getHeight()+"");
                intent.putExtra("weight", data.get(position).getBodyWeight()+"");
                intent.putExtra("date", data.get(position).getRecordDate());
                startActivity(intent);
            }
        });

        heightAdapter.setOnRVItemLongClickListener((parent, itemView, position) -> {
            if (data.size() > position) {
                DialogNormal dialogNormal = DialogUtil.buildDialogNormal(mContext, "温馨提醒", "确定要删除该条记录吗?");
                dialogNormal.setSureListener(v -> {
                    // The index is saved before the request because delSuccess receives no
                    // position of its own.
                    delPosition=position;
                    mPresenter.delHeight(data.get(position).getBmiStandardRecordId());
                    dialogNormal.dismiss();
                });
                dialogNormal.show();
            }
            // Returning true marks the long press as handled.
            return true;
        });

    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Reloads each time the fragment is shown, so records added on the add screen appear when
        // the user comes back.
        if (isVisible) loadData();
    }

    private void loadData() {
        mPresenter.getListInfo(babyInfo.getId());
    }

    private void initList() {
        data = new ArrayList<>();
        // The adapter needs the baby's birthday, so it depends on babyInfo having been read from
        // the arguments in managerArguments.
        heightAdapter = new HeightAdapter(dataRecycler, babyInfo.getBabybirthday());
        dataRecycler.addItemDecoration(BGADivider.newShapeDivider().setSizeDp(1).setColor(color(R.color.dividerCommon), true));
        dataRecycler.setAdapter(heightAdapter);
    }

    @Override
    protected void managerArguments() {
        Bundle args = getArguments();
        if (args != null) {
            babyInfo = (StageBean) getArguments().getSerializable("babyInfo");
        }
    }

    @Override
    public IHeightListContract.Presenter createPresenter() {
        return new HeightListPresenter();
    }


    @Override
    public void setListInfo(List<HeightBean> data) {
        // A null list is ignored. An empty list shows the empty state. A non-empty list replaces
        // the stored list and the adapter's rows.
        if (data != null) {
            if (data.size()>0){
                this.data = data;
                heightAdapter.setData(this.data);
            }else {
                mLoadingLayout.showEmpty();
            }
        }
    }

    @Override
    public void delSuccess() {
        ToastUtil.success("删除成功");
        // Removes the row at the index saved when the delete was confirmed, then posts
        // "refresh_line" so other listeners can update.
        data.remove(delPosition);
        heightAdapter.notifyItemRemoved(delPosition);
        EventBus.getDefault().post(new MsgEvent("refresh_line"));
    }

    @Override
    public void onEvent(MsgEvent msg) {
        super.onEvent(msg);
        switch (msg.getRequest()) {
            // Another screen can post this request to make the list reload.
            case "refresh_height":
                loadData();
                break;
        }

    }

    @Override
    public IHeightListContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.discover_height_fragment;
    }
}
