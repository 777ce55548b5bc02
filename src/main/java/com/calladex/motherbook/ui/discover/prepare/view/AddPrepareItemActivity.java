/*
 * init reads the tab type, wires the list and the add button, and loads the addable items. setList
 * rebuilds the row list and tags each row's modelType. A row button calls setAddStatus with that
 * tag, and the add button calls addItem. Both end in setSuccess, which marks the change, clears
 * the inputs and reloads. onDestroy posts the refresh event only if a change was saved.
 */
package com.calladex.motherbook.ui.discover.prepare.view;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.EditText;

import com.dl.common.bean.MsgEvent;
import com.dl.common.manager.ClickManager;
import com.dl.common.widget.LoadingLayout;
import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpActivity;
import com.calladex.motherbook.ui.discover.prepare.adapter.PrepareCustomItemAdapter;
import com.calladex.motherbook.ui.discover.prepare.bean.PrepareItemBean;
import com.calladex.motherbook.ui.discover.prepare.bean.PrepareListBean;
import com.calladex.motherbook.ui.discover.prepare.contract.IPrepareInfoContract;
import com.calladex.motherbook.ui.discover.prepare.presenter.PrepareInfoPresenter;
import com.calladex.motherbook.util.UserInfoUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Adds items to the delivery bag of one tab (extra "type", the tab index as a string): listed items
 * are put in or taken out, the user's own items are added or removed. On leaving after a change,
 * "refresh_prepare" makes the checklist reload.
 */
public class AddPrepareItemActivity extends BaseMvpActivity<IPrepareInfoContract.View, IPrepareInfoContract.Presenter> implements IPrepareInfoContract.View {
    private EditText etName;
    private EditText etModel;
    private RecyclerView dataRecycler;
    private PrepareCustomItemAdapter adapter;
    /**
     * Replaced on each setList. The click handlers index it by position, so it must be the same
     * list the adapter shows.
     */
    private List<PrepareItemBean> data = new ArrayList<>();
    private String type;
    /**
     * Set by any saved change and never cleared, so one event is posted on exit however many
     * changes were made.
     */
    private boolean isChange;

    @Override
    public int getContentViewId() {
        return R.layout.discover_add_prepare_item_activity;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Null if the extra is absent. It is passed as it is to getAddList and to the add request.
        type = getIntent().getStringExtra("type");
        etName = findViewById(R.id.et_name);
        etModel = findViewById(R.id.et_model);
        dataRecycler = findViewById(R.id.data_recycler);
        findViewById(R.id.title_back).setOnClickListener(v -> mSwipeBackHelper.backward());
        // Wrapping the recycler makes the empty, error and retry states replace only the list, not
        // the input fields.
        mLoadingLayout = LoadingLayout.wrap(dataRecycler);
        mLoadingLayout.setRetryListener(v -> loadData());

        adapter = new PrepareCustomItemAdapter(dataRecycler);
        dataRecycler.setAdapter(adapter);
        // A tap on the row shows or hides its detail.
        adapter.setOnRVItemClickListener((parent, itemView, position) -> {
            // Flips the row's show flag and redraws just that row.
            data.get(position).setShow(!data.get(position).isShow());
            adapter.notifyItemChanged(position);
        });
        adapter.setOnItemChildClickListener((parent, view, position) -> {
            PrepareItemBean item = data.get(position);
            // The modelType set in setList chooses which kind of item the request refers to; the
            // int id is sent as text.
            mPresenter.setAddStatus(UserInfoUtils.getUid(mActivity), item.getModelType(), item.getId() + "");
        });
        ClickManager.getInstance().singleClick(findViewById(R.id.tv_add), () -> {
            String name = etName.getText().toString().trim();
            // A name that is blank after trimming sends nothing. The model field may be empty and
            // is still sent.
            if (TextUtils.isEmpty(name)) return;
            Map<String, String> map = new HashMap<>();
            map.put("userId", UserInfoUtils.getUid(mActivity));
            map.put("type", type);
            map.put("name", name);
            map.put("model", etModel.getText().toString().trim());
            mPresenter.addItem(map);
        });
        loadData();
    }

    private void loadData() {
        mPresenter.getAddList(UserInfoUtils.getUid(mActivity), type);
    }

    @Override
    public void setList(PrepareListBean bean) {
        data = new ArrayList<>();
        if (bean != null) {
            // The user's own items first, as in the checklist; they have no detail.
            if (bean.getPersonalDeliveryPackage() != null) data.addAll(bean.getPersonalDeliveryPackage());
            if (bean.getDeliveryPackage() != null) data.addAll(bean.getDeliveryPackage());
        }
        for (PrepareItemBean item : data) {
            // Only null is checked, so an item whose detail is an empty string still counts as
            // listed ("0").
            item.setModelType(item.getDetail() != null ? "0" : "1");
        }
        adapter.setData(data);
        // Empty only when both parts are null or have no items.
        if (data.size() == 0) mLoadingLayout.showEmpty();
    }

    @Override
    public void setSuccess() {
        // Runs after every saved change, from the add button or from a row button. The inputs are
        // cleared either way, and the list is reloaded to show the server's state.
        isChange = true;
        etName.setText("");
        etModel.setText("");
        loadData();
    }

    @Override
    public void onDestroy() {
        // Posted while the checklist's screen is started again, so its fragment receives it.
        if (isChange) EventBus.getDefault().post(new MsgEvent("refresh_prepare"));
        super.onDestroy();
    }

    @Override
    public IPrepareInfoContract.View createView() {
        return this;
    }

    @Override
    public IPrepareInfoContract.Presenter createPresenter() {
        return new PrepareInfoPresenter();
    }
}
