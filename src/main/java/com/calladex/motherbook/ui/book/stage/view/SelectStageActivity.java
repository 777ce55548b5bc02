/*
 * Shows the chapters of the current handbook and lets the user switch to one. A tap on the
 * preparing row, the pregnancy row or a baby item sends updateUser with the handbook id, a status
 * of 1, 2 or 3 and the chapter id. On success that status is stored app-wide and MainActivity
 * opens. setStage splits the loaded list: it keeps the ids of the status 1 and 2 chapters and puts
 * only status 3 chapters in the grid. Rows without a matching chapter open an entry screen
 * instead, and deleting a baby chapter reloads the list.
 */
package com.calladex.motherbook.ui.book.stage.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.bingoogolapple.baseadapter.BGAGridDivider;
import cn.bingoogolapple.baseadapter.BGAOnItemChildClickListener;

import com.dl.common.manager.ClickManager;
import com.dl.common.utils.DialogUtil;
import com.dl.common.utils.TimeUtil;
import com.dl.common.utils.ToastUtil;
import com.dl.common.widget.dialog.DialogNormal;
import com.calladex.motherbook.MyApp;
import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpActivity;
import com.calladex.motherbook.ui.book.adapter.StageAdapter;
import com.calladex.motherbook.ui.book.bean.StageBean;
import com.calladex.motherbook.ui.book.select.view.SelectBookActivity;
import com.calladex.motherbook.ui.book.stage.contract.ISelectStageContract;
import com.calladex.motherbook.ui.book.stage.presenter.SelectStagePresenter;
import com.calladex.motherbook.ui.main.view.MainActivity;
import com.calladex.motherbook.ui.user.bean.UserBean;
import com.calladex.motherbook.ui.user.select.baby.view.SubmitBabyActivity;
import com.calladex.motherbook.ui.user.select.date.view.SelectDateActivity;
import com.calladex.motherbook.ui.user.select.prepare.view.SubmitPrepareActivity;
import com.calladex.motherbook.util.UserInfoUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择篇章页面
 */

public class SelectStageActivity extends BaseMvpActivity<ISelectStageContract.View, ISelectStageContract.Presenter> implements ISelectStageContract.View {


    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.rl_prepare)
    RelativeLayout rlPrepare;
    @BindView(R.id.rl_ing)
    RelativeLayout rlIng;
    @BindView(R.id.data_recycler)
    RecyclerView dataRecycler;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.title_right)
    TextView titleRight;

    private StageAdapter stageAdapter;

    /**
     * Baby chapters (status 3) from the last load, in list order; grid positions index into this
     * list. It is null until the first setStage.
     */
    private List<StageBean> data;
    /**
     * Current handbook id: read from UserInfoUtils in init and replaced by the handbook chosen
     * under request 103. stage_1 and stage_2 below hold its status 1 and 2 chapter ids, empty when
     * absent, and type holds the status sent with the pending updateUser.
     */
    private String book_id = "";

    //备孕id
    private String stage_1 = "";

    //孕期id
    private String stage_2 = "";

    //1:备孕  2:孕期  3:宝宝
    private int type;

    @Override
    public int getContentViewId() {
        return R.layout.book_select_stage;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        titleName.setText("选择篇章");
        titleRight.setText("切换手册");

        book_id = UserInfoUtils.getBook(mActivity);

        initList();
        listener();
        // loadData runs after initList because setStage writes into stageAdapter.
        loadData();
    }

    private void loadData() {
        mPresenter.getStageList(book_id);
    }

    private void listener() {
        // Retrying from the error layout repeats the same list request for the current book_id.
        mLoadingLayout.setRetryListener(v -> loadData());

        //备孕
        ClickManager.getInstance().singleClick(rlPrepare, () -> {
            // An empty stage_1 means no preparing chapter has been loaded for this handbook, so
            // the user is sent to create one instead of switching.
            if (!TextUtils.isEmpty(stage_1)) {
                //修改用户信息
                Map<String, String> map = new HashMap<>();
                map.put("userId", UserInfoUtils.getUid(mActivity));
                map.put("basemanualid", book_id);
                map.put("baseManualStatus", "1");
                map.put("basemanualstatusId", stage_1);
                mPresenter.updateUser(map);

                // Remembered so that updateSuccess can store this status once the request
                // succeeds.
                type = 1;
            } else {
                //跳转到提交备孕信息页面
                Intent intent = new Intent(mActivity, SubmitPrepareActivity.class);
                intent.putExtra("book_id", book_id);
                mSwipeBackHelper.forward(intent);
            }
        });

        //孕期
        ClickManager.getInstance().singleClick(rlIng, () -> {
            if (!TextUtils.isEmpty(stage_2)) {
                //修改用户信息
                Map<String, String> map = new HashMap<>();
                map.put("userId", UserInfoUtils.getUid(mActivity));
                map.put("basemanualid", book_id);
                map.put("baseManualStatus", "2");
                map.put("basemanualstatusId", stage_2);
                mPresenter.updateUser(map);

                type = 2;
            } else {
                //跳转到编辑预产期页面
                Intent intent = new Intent(mActivity, SelectDateActivity.class);
                intent.putExtra("book_id", book_id);
                mSwipeBackHelper.forward(intent);
            }
        });

    }

    private void initList() {
        stageAdapter = new StageAdapter(dataRecycler);
        dataRecycler.addItemDecoration(BGAGridDivider.newInstanceWithSpaceDp(8));
        dataRecycler.setAdapter(stageAdapter);

        stageAdapter.setOnRVItemClickListener((parent, itemView, position) -> {
            // Position data.size() is one past the last baby chapter and is the slot that adds a
            // baby: with 2 babies, position 2 opens SubmitBabyActivity with type 1.
            if (position == data.size()) {
                Intent intent = new Intent(mActivity, SubmitBabyActivity.class);
                intent.putExtra("type",1);
                intent.putExtra("book_id", book_id);
                mSwipeBackHelper.forward(intent);
            } else {
                //修改用户信息
                Map<String, String> map = new HashMap<>();
                map.put("userId", UserInfoUtils.getUid(mActivity));
                map.put("basemanualid", book_id);
                map.put("baseManualStatus", "3");
                map.put("basemanualstatusId", data.get(position).getId());
                // The chosen baby's name, birthday and id are saved locally before the request is
                // sent, so they are stored whether or not updateUser later succeeds.
                UserBean userInfo = UserInfoUtils.getUserInfo(mActivity);
                userInfo.setBabyName(data.get(position).getBabyname());
                userInfo.setBabyBirthday(data.get(position).getBabybirthday());
                UserInfoUtils.setUserInfo(mActivity, userInfo);
                MyApp.getInstance().setBaby_id(data.get(position).getId());
                mPresenter.updateUser(map);

                type = 3;
            }
        });

        //子控件点击事件
        stageAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                if (childView.getId() == R.id.iv_delete) {
                    // The chapter recorded as in use by UserInfoUtils.getStageId cannot be
                    // deleted; the user must switch chapters first.
                    if (data.get(position).getId().equals(UserInfoUtils.getStageId(mActivity))) {
                        ToastUtil.warn("此篇章使用中,删除前请切换篇章");
                    } else {
                        DialogNormal dialog = DialogUtil.buildDialogNormal(mActivity, "温馨提示", "确定要删除此篇章吗");
                        dialog.setSureListener(view -> {
                            dialog.dismiss();
                            //删除指定篇章
                            Map<String, String> map = new HashMap<>();
                            // The request marks this status 3 chapter of the current handbook as
                            // deleted by sending isdelete 1.
                            map.put("id", data.get(position).getId());
                            map.put("manualid", UserInfoUtils.getBook(mActivity));
                            map.put("basemanualstatus", "3");
                            map.put("isdelete", "1");
                            mPresenter.delStage(map);
                        });
                        dialog.show();
                    }
                }
            }
        });
    }

    @Override
    public ISelectStageContract.Presenter createPresenter() {
        return new SelectStagePresenter();
    }

    @Override
    public ISelectStageContract.View createView() {
        return this;
    }

    @OnClick({R.id.title_back, R.id.title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                mSwipeBackHelper.backward();
                break;
            case R.id.title_right:  //切换手册
                // Request code 103 is matched in onActivityResult to pick up the chosen handbook.
                mSwipeBackHelper.forward(SelectBookActivity.class, 103);
                break;
        }
    }

    //获取篇章成功
    @Override
    public void setStage(List<StageBean> list) {
        // data is rebuilt from scratch on each load, so old baby chapters disappear. stage_1 and
        // stage_2 are only overwritten when a matching chapter exists, which is why
        // onActivityResult clears them before reloading.
        data = new ArrayList<>();

        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                //备孕
                if (list.get(i).getBasemanualstatus().equals("1")) {
                    stage_1 = list.get(i).getId();
                }

                //孕期
                if (list.get(i).getBasemanualstatus().equals("2")) {
                    stage_2 = list.get(i).getId();
                    // The pregnancy chapter's expected birth date fills the date label, formatted
                    // with the pattern yyyy-MM-dd HH:mm:ss.
                    tvDate.setText(TimeUtil.timeFormat(list.get(i).getExpectedbirthdate(), "yyyy-MM-dd HH:mm:ss"));
                }

                //宝宝
                if (list.get(i).getBasemanualstatus().equals("3")) {
                    data.add(list.get(i));
                }
            }
        }

        // The first baby chapter becomes the app's baby id, or the id is set empty when there are
        // none: with babies A and B in that order, A's id is stored.
        if (data.size() == 0) {
            MyApp.getInstance().setBaby_id("");
        } else {
            MyApp.getInstance().setBaby_id(data.get(0).getId());
        }
        stageAdapter.setData(data);
    }

    //切换成功
    @Override
    public void updateSuccess() {
        //设置切换篇章列表状态
        MyApp.getInstance().setStatus(type);
        // Opens MainActivity and finishes this screen, so going back does not return to the
        // chapter list.
        mSwipeBackHelper.forwardAndFinish(MainActivity.class);
    }

    //删除成功
    @Override
    public void delStageSuccess() {
        // After a delete the list is fetched again, so the grid and the stored baby id match the
        // remaining chapters.
        ToastUtil.success(getString(R.string.delete_success));

        //从新加载刷新页面
        loadData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the handbook-switch result is handled; the old stage ids and date are cleared first
        // because setStage never clears them itself.
        if (requestCode == 103) {
            if (resultCode == RESULT_OK) {
                //获取选中的手册id
                book_id = data.getStringExtra("book_id");
                stage_1 = "";
                stage_2 = "";
                tvDate.setText("");

                //重新加载数据
                loadData();
            }
        }
    }
}
