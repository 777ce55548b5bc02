/*
 * Shows a checklist of preparation items for one type, split into an undone list and a done list
 * with a percentage bar above them. When the fragment becomes visible or gets a "refresh_prepare"
 * event, it asks the presenter for the list, and setList merges both packages into one shared list
 * named data. setData then rebuilds the two adapter lists from data, so every tap changes the item
 * in data first and calls setData after. A check tap also sends the new state to the presenter,
 * but the screen is updated locally without waiting for a reply.
 */
package com.calladex.motherbook.ui.discover.prepare.view;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dl.common.bean.MsgEvent;
import com.dl.common.widget.LoadingLayout;
import com.dl.common.widget.ReboundScrollView;
import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpFragment;
import com.calladex.motherbook.ui.discover.prepare.adapter.PrepareItemAdapter;
import com.calladex.motherbook.ui.discover.prepare.bean.PrepareItemBean;
import com.calladex.motherbook.ui.discover.prepare.bean.PrepareListBean;
import com.calladex.motherbook.ui.discover.prepare.contract.IPrepareInfoContract;
import com.calladex.motherbook.ui.discover.prepare.presenter.PrepareInfoPresenter;
import com.calladex.motherbook.util.UserInfoUtils;

import java.util.ArrayList;
import java.util.List;

public class PrepareInfoFragment extends BaseMvpFragment<IPrepareInfoContract.View,
        IPrepareInfoContract.Presenter> implements IPrepareInfoContract.View {

    /**
     * These view fields are assigned by PrepareInfoFragment_ViewBinding, so they must be
     * package-visible and are null after unbind.
     */
    SeekBar progressBar;
    TextView tvProgress;
    RecyclerView undoneRecycler;
    TextView tvDone;
    TextView tvUndone;
    RecyclerView doneRecycler;
    ReboundScrollView scrollView;
    private int mType;

    /**
     * Holds the merged list of all items; undoneData and doneData hold the same objects and are
     * rebuilt from it by setData.
     */
    private List<PrepareItemBean> data;
    private PrepareItemAdapter undoneAdapter;
    private List<PrepareItemBean> undoneData;
    private PrepareItemAdapter doneAdapter;
    private List<PrepareItemBean> doneData;

    @Override
    public void init() {
        // The touch listener consumes every event, so the SeekBar only displays progress and
        // cannot be dragged by the user.
        progressBar.setOnTouchListener((v, event) -> true);
        mLoadingLayout = LoadingLayout.wrap(scrollView);
        // The retry action on the loading layout repeats the same request that a visibility change
        // makes.
        mLoadingLayout.setRetryListener(v -> loadData());
        initData();
        initList();
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            loadData();
            // Visibility triggers a request every time the fragment is shown, not only the first
            // time.
            isFirst = false;
        }
    }

    private void loadData() {
        // The type is sent as a string, so a type of 2 is sent as "2".
        mPresenter.getList(UserInfoUtils.getUid(mContext), mType + "");
    }

    private void initData() {
        data = new ArrayList<>();
        undoneData = new ArrayList<>();
        doneData = new ArrayList<>();
    }

    private void initList() {
        undoneAdapter = new PrepareItemAdapter(undoneRecycler);
        undoneRecycler.setNestedScrollingEnabled(false);
        undoneRecycler.setAdapter(undoneAdapter);

        doneAdapter = new PrepareItemAdapter(doneRecycler);
        doneRecycler.setNestedScrollingEnabled(false);
        doneRecycler.setAdapter(doneAdapter);

        undoneAdapter.setOnRVItemClickListener((parent, itemView, position) -> {
            // The adapter position indexes undoneData, so realPosition, set by setData, maps it
            // back to the item's index in data.
            int realPosition = undoneData.get(position).getRealPosition();
            // This flips the item's show flag and then rebuilds both lists, so the adapters bind
            // the new state.
            data.get(realPosition).setShow(!data.get(realPosition).isShow());
            setData();
        });

        doneAdapter.setOnRVItemClickListener((parent, itemView, position) -> {
            int realPosition = doneData.get(position).getRealPosition();
            data.get(realPosition).setShow(!data.get(realPosition).isShow());
            setData();
        });

        undoneAdapter.setOnItemChildClickListener((parent, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_check:
                    int realPosition = undoneData.get(position).getRealPosition();
                    // Marking the item finished before setData moves it from the undone list to
                    // the done list in the same pass.
                    data.get(realPosition).setIsFinished(1);
                    setData();
                    // The model type and id are read after setData has refreshed them, so
                    // modelType is already "0" or "1".
                    mPresenter.setFinishStatus(UserInfoUtils.getUid(mContext),
                            data.get(realPosition).getModelType(), data.get(realPosition).getId() + "");
                    break;
            }
        });

        doneAdapter.setOnItemChildClickListener((parent, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_check:
                    int realPosition = doneData.get(position).getRealPosition();
                    // Setting isFinished to 0 moves the item back to the undone list on the next
                    // setData pass.
                    data.get(realPosition).setIsFinished(0);
                    setData();
                    mPresenter.setFinishStatus(UserInfoUtils.getUid(mContext),
                            data.get(realPosition).getModelType(), data.get(realPosition).getId() + "");
                    break;
            }
        });
    }

    /**
     * Rebuilds both lists from data, and also stamps each item's index and model type, which the
     * click handlers later depend on.
     */
    private void setData() {
        undoneData.clear();
        doneData.clear();
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setRealPosition(i);
            // Items with a detail get model type "0" and all others get "1"; this value is sent
            // with each finish-status request.
            if (data.get(i).getDetail() != null) data.get(i).setModelType("0");
            else data.get(i).setModelType("1");
            // Only an isFinished of exactly 0 counts as undone; any other value puts the item in
            // the done list.
            if (data.get(i).getIsFinished() == 0) {
                undoneData.add(data.get(i));
            } else {
                doneData.add(data.get(i));
            }
            // The views are updated only on the last pass, so an empty data list leaves the lists,
            // headers and progress as they were, and the division below never runs with a size of
            // zero.
            if (i == data.size() - 1) {
                tvDone.setVisibility(doneData.size() == 0 ? View.GONE : View.VISIBLE);
                tvUndone.setVisibility(undoneData.size() == 0 ? View.GONE : View.VISIBLE);
                undoneAdapter.setData(undoneData);
                doneAdapter.setData(doneData);
                // With 3 of 8 items done this gives 37.5, and the int casts show it as 37 and
                // "37%".
                float percent = ((float) doneData.size()) / data.size() * 100;
                progressBar.setProgress((int) percent);
                tvProgress.setText((int) percent + "%");
            }
        }
    }

    /**
     * The type is stored under the key "mType", which managerArguments reads back.
     */
    public static PrepareInfoFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("mType", type);
        PrepareInfoFragment fragment = new PrepareInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void managerArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments mType stays at its default of 0.
            mType = bundle.getInt("mType");
        }
    }

    @Override
    public IPrepareInfoContract.View createView() {
        return this;
    }

    @Override
    public IPrepareInfoContract.Presenter createPresenter() {
        return new PrepareInfoPresenter();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.discover_prepare_info_fragment;
    }

    @Override
    public void setSuccess() {

    }

    @Override
    public void setList(PrepareListBean bean) {
        // A null bean is ignored, which leaves the previous items and views in place.
        if (bean != null) {
            data.clear();
            // Personal items come first, so they take the lower indexes in data; a null package is
            // skipped.
            if (bean.getPersonalDeliveryPackage() != null)
                data.addAll(bean.getPersonalDeliveryPackage());
            if (bean.getDeliveryPackage() != null)
                data.addAll(bean.getDeliveryPackage());
            setData();

        }
    }

    @Override
    public void onEvent(MsgEvent msg) {
        super.onEvent(msg);
        // Any other request string on the event is ignored here beyond what the base class does.
        if (msg.getRequest().equals("refresh_prepare")) {
            loadData();
        }
    }

}
