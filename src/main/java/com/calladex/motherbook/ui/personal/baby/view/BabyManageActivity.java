/*
 * Lists the babies of the current book, marks the selected one, and lets the user switch, edit,
 * add or delete entries. init wires the views, the adapter and the title button, then asks the
 * presenter for the list. setStage fills the shared data list and highlights the entry whose id
 * equals babyId. Switching and deleting go through the presenter, while adding and editing open
 * AddBabyActivity with request code 1314, and a successful return reloads the list. The data
 * field, the adapter's current position and delPosition must stay in step, because later callbacks
 * index into data by adapter position.
 */
package com.calladex.motherbook.ui.personal.baby.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dl.common.manager.ClickManager;
import com.dl.common.utils.DialogUtil;
import com.dl.common.utils.ToastUtil;
import com.dl.common.widget.LoadingLayout;
import com.dl.common.widget.dialog.DialogNormal;
import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpActivity;
import com.calladex.motherbook.ui.book.bean.StageBean;
import com.calladex.motherbook.ui.personal.adapter.BabyManageAdapter;
import com.calladex.motherbook.ui.personal.baby.contract.IBabyManageContract;
import com.calladex.motherbook.ui.personal.baby.presenter.BabyManagePresenter;
import com.calladex.motherbook.util.UserInfoUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BabyManageActivity extends BaseMvpActivity<IBabyManageContract.View, IBabyManageContract.Presenter>
        implements IBabyManageContract.View {
    TextView titleName;
    TextView titleRight;
    RecyclerView dataRecycler;
    /**
     * Read from stored user info in initView and used as the book id both for loading the list and
     * for switching babies.
     */
    private String book_id = "";
    private BabyManageAdapter babyManageAdapter;
    /**
     * Id of the selected baby; it starts from stored user info and changes when another row is
     * tapped.
     */
    private String babyId;
    private List<StageBean> data;
    /**
     * Row awaiting deletion, saved before the request so that delStageSuccess knows which entry to
     * drop.
     */
    private int delPosition;

    @Override
    public void init(Bundle savedInstanceState) {
        // Order matters: the views and the loading wrapper must exist before the adapter and the
        // list request use them.
        initView();
        initRecycler();
        listener();
        loadData();

    }

    private void initView() {
        titleName.setText("儿童管理");
        titleRight.setText("添加");
        titleRight.setTextColor(color(R.color.appMainColor));
        book_id = UserInfoUtils.getBook(mActivity);
        babyId = UserInfoUtils.getStageId(mActivity);
        // Wraps the recycler so it can show content, empty or retry states; a retry repeats the
        // list request.
        mLoadingLayout = LoadingLayout.wrap(dataRecycler);
        mLoadingLayout.setRetryListener(v -> loadData());
    }

    private void initRecycler() {
        babyManageAdapter = new BabyManageAdapter(dataRecycler);
        dataRecycler.setAdapter(babyManageAdapter);
        babyManageAdapter.setOnRVItemClickListener((holder, view, position) -> {
            // Tapping the already selected row does nothing; any other row becomes selected
            // locally and is then sent to the presenter.
            if (babyManageAdapter.getCurrentPosition() != position) {
                babyId = data.get(position).getId();
                babyManageAdapter.setCurrentPosition(position);
                UserInfoUtils.setStageId(mActivity, babyId);
                Map<String, String> params = new HashMap<>();
                params.put("userId", UserInfoUtils.getUid(mActivity));
                params.put("basemanualid", book_id);
                params.put("baseManualStatus", "3");
                params.put("basemanualstatusId", babyId);
                mPresenter.updateUser(params);
            }
        });
        babyManageAdapter.setOnItemChildClickListener((holder, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_edit:
                    Intent intent = new Intent(mActivity, AddBabyActivity.class);
                    intent.putExtra("bean", data.get(position));
                    // Uses the same request code as adding, so onActivityResult reloads after
                    // either screen reports success.
                    mSwipeBackHelper.forward(intent, 1314);
                    break;
                case R.id.tv_delete:
                    // The baby currently stored as selected cannot be deleted, so the stored
                    // selection is never the row being removed.
                    if (data.get(position).getId().equals(UserInfoUtils.getStageId(mActivity))) {
                        ToastUtil.warn("删除前请先切换当前宝宝");
                        return;
                    }
                    DialogNormal dialog = DialogUtil.buildDialogNormal(mActivity, "温馨提示", "确定要删除此宝宝信息吗?");
                    dialog.setSureListener(dv -> {
                        dialog.dismiss();
                        // Recorded only after the user confirms, so cancelling the dialog leaves
                        // any earlier value untouched.
                        delPosition = position;
                        Map<String, String> params = new HashMap<>();
                        params.put("id", data.get(position).getId());
                        params.put("manualid", UserInfoUtils.getBook(mActivity));
                        params.put("basemanualstatus", "3");
                        params.put("isdelete", "1");
                        mPresenter.delStage(params);
                    });
                    dialog.show();
                    break;
            }
        });
    }

    private void listener() {
        ClickManager.getInstance().singleClick(titleRight, () -> mSwipeBackHelper.forward(AddBabyActivity.class, 1314));
    }

    private void loadData() {
        mPresenter.getStageList(book_id);
    }

    @Override
    public IBabyManageContract.Presenter createPresenter() {
        return new BabyManagePresenter();
    }

    @Override
    public IBabyManageContract.View createView() {
        return this;
    }

    @Override
    public int getContentViewId() {
        return R.layout.personal_activity_baby;
    }

    /**
     * Bound to the title back button; it takes no view because that button is its only caller.
     */
    public void onClick() {
        mSwipeBackHelper.backward();
    }

    @Override
    public void setStage(List<StageBean> list) {
        // Replaced on every load so that positions from the listeners refer to the latest list; a
        // null list changes neither the adapter nor the loading layout.
        data = new ArrayList<>();
        if (list != null) {
            if (list.size() > 0) {
                mLoadingLayout.showContent();
                data.addAll(list);
                babyManageAdapter.setData(data);
                // Highlights the row matching babyId; if no id matches, the adapter keeps whatever
                // current position it had before.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getId().equals(babyId)) {
                        mLoadingLayout.showContent();
                        babyManageAdapter.setCurrentPosition(i);
                        return;
                    }
                }

            } else {
                mLoadingLayout.showEmpty();
            }
        }

    }

    @Override
    public void delStageSuccess() {
        ToastUtil.success(getString(R.string.delete_success));
        // The row leaves the shared list before the adapter is notified, so adapter positions and
        // data stay aligned.
        data.remove(delPosition);
        babyManageAdapter.notifyItemRemoved(delPosition);
        int currentPosition = babyManageAdapter.getCurrentPosition();
        // Rows after the removed one shift up, so a selection below it must move too: deleting row
        // 1 while row 3 is selected leaves row 2 selected.
        if (delPosition < currentPosition) {
            babyManageAdapter.setCurrentPosition(currentPosition - 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1314 && resultCode == RESULT_OK) {
            loadData();
        }
    }

    @Override
    public void updateSuccess() {
    }
}
