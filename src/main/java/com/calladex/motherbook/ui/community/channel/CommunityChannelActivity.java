/*
 * Lets the current user reorder their community channels by long-press drag and saves the new
 * order. On start it loads that user's channels from the local greenDAO session, sorted ascending
 * by the sort field, into a RecyclerView whose ItemTouchHelper callback is shared with the
 * edit-mode toggles. The title-right button switches edit mode: changeUI turns long-press drag on
 * and resetUI turns it off. Leaving edit mode through "完成" or the dialog's save option writes each
 * item's list position as its sort value and reloads the list. The dialog's discard option reloads
 * without writing, and while editing the back key opens that dialog.
 */
package com.calladex.motherbook.ui.community.channel;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.baseadapter.BGAGridDivider;

import com.dl.common.base.BaseActivity;
import com.dl.common.recyclerview.RecyItemTouchHelperCallback;
import com.dl.common.utils.DialogUtil;
import com.dl.common.widget.dialog.DialogNormal;
import com.calladex.motherbook.MyApp;
import com.calladex.motherbook.R;
import com.calladex.motherbook.ui.community.adapter.CommunityChannelAdapter;
import com.calladex.motherbook.ui.community.bean.CommunityChannelBean;
import com.calladex.motherbook.ui.community.bean.CommunityChannelBeanDao;
import com.calladex.motherbook.ui.community.bean.DaoSession;
import com.calladex.motherbook.ui.community.fragment.view.CommunityFragment;
import com.calladex.motherbook.util.UserInfoUtils;

import java.util.List;

/**
 * @Description 圈子频道管理
 */
public class CommunityChannelActivity extends BaseActivity {

  @BindView(R.id.title_back) ImageView titleBack;
  @BindView(R.id.title_left) TextView titleLeft;
  @BindView(R.id.title_name) TextView titleName;
  @BindView(R.id.title_right) TextView titleRight;
  @BindView(R.id.rv_channel) RecyclerView rvChannel;
  @BindView(R.id.tv_tip) TextView tvTip;

  private CommunityChannelAdapter channelAdapter;
  /**
   * Replaced on every initRv call, so the drag toggles in changeUI and resetUI act on whichever
   * callback was created last.
   */
  private RecyItemTouchHelperCallback mCallback;
  private ItemTouchHelper mItemTouchHelper;
  /**
   * refreshData assigns sort values from this list's current order, so it must hold the order the
   * user sees.
   */
  private List<CommunityChannelBean> channelData;
  private CommunityChannelBeanDao channelBeanDao;
  private DaoSession daoSession;
  /**
   * Starts false. It decides what the title-right button does and whether back opens the exit
   * dialog.
   */
  private boolean isEditMode;

  @Override public int getContentViewId() {
    return R.layout.community_activity_channel;
  }

  @Override public void init(Bundle savedInstanceState) {
    initDataBase();
    initRv();
  }

  /**
   * Filters by the mobile number from UserInfoUtils, so each account keeps its own ordering.
   */
  private void initDataBase() {
    daoSession = MyApp.getInstance().getDaoSession();
    if (daoSession != null) {
      channelBeanDao = daoSession.getCommunityChannelBeanDao();
    }
    //从数据库中获取当前用户的数据，按排序字段升序
    channelData = channelBeanDao.queryBuilder()
        .where(CommunityChannelBeanDao.Properties.Mobile.eq(UserInfoUtils.getMobile(mActivity)))
        .orderAsc(CommunityChannelBeanDao.Properties.Sort)
        .list();
  }

  /**
   * Runs on start and again after every save or discard, so each step is written to be repeated.
   * For example, on the second call the divider count is already 1, so no second 8dp spacing is
   * added.
   */
  private void initRv() {
    channelAdapter = new CommunityChannelAdapter(rvChannel);
    if (rvChannel.getItemDecorationCount() == 0) {
      rvChannel.addItemDecoration(BGAGridDivider.newInstanceWithSpaceDp(8));
    }
    rvChannel.setAdapter(channelAdapter);
    channelAdapter.setData(channelData);
    channelAdapter.setOnRVItemClickListener((parent, itemView, position) -> {
      if (isEditMode) {

      }
    });

    // Detaches the previous helper so that only one ItemTouchHelper handles drags on the list.
    if (mItemTouchHelper != null) {
      mItemTouchHelper.attachToRecyclerView(null);
    }
    mCallback = new RecyItemTouchHelperCallback(channelAdapter);
    ItemTouchHelper helper = new ItemTouchHelper(mCallback);
    helper.attachToRecyclerView(rvChannel);
    mItemTouchHelper = helper;
  }

  @OnClick({ R.id.title_back, R.id.title_left, R.id.title_right })
  public void onClick(View view) {
    switch (view.getId()) {
      // Outside edit mode the back arrow leaves through the base class's swipe-back helper rather
      // than through onBackPressed.
      case R.id.title_back:
        mSwipeBackHelper.backward();
        break;
      case R.id.title_left:
        showExitDialog();
        break;
      case R.id.title_right:
        // The same button either enters edit mode or, if already editing, restores the title bar
        // and saves the current order.
        if (isEditMode) {
          //退出编辑模式，更新数据库数据
          resetUI();
          refreshData();
        } else {
          changeUI();
        }
        break;
    }
  }

  /**
   * 恢复UI
   */
  private void resetUI() {
    isEditMode = false;
    mCallback.setLongPressDrag(false);
    titleName.setText("全部圈子");
    titleBack.setVisibility(View.VISIBLE);
    titleLeft.setVisibility(View.GONE);
    titleRight.setText("管理");
    titleRight.setTextColor(color(R.color.appMainColor));
    titleRight.setBackgroundResource(R.drawable.rec_pink_stroke);
    tvTip.setText("点击管理进入编辑模式");
  }

  /**
   * 切换编辑模式UI
   */
  private void changeUI() {
    isEditMode = true;
    mCallback.setLongPressDrag(true);
    tvTip.setText("长按即可拖动排序");
    titleName.setText("管理圈子");
    titleBack.setVisibility(View.GONE);
    titleLeft.setVisibility(View.VISIBLE);
    titleRight.setText("完成");
    titleRight.setTextColor(color(R.color.white));
    titleRight.setBackgroundResource(R.drawable.rec_pink_r99);
  }

  /**
   * 显示退出编辑模式Dialog
   */
  private void showExitDialog() {
    DialogNormal dialog = DialogUtil.buildDialogNormal(mActivity, "退出提示",
        "是否退出编辑模式并保存已修改内容?");
    dialog.setSure("保存");
    dialog.setCancel("直接退出");
    // "直接退出" restores the title bar and rebuilds the list in the stored order, writing no sort
    // values.
    dialog.setCancelListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        resetUI();
        initDataBase();
        initRv();
        dialog.dismiss();
      }
    });
    // Takes the same path as "完成": restore the title bar, then save and reload.
    dialog.setSureListener(view -> {
      resetUI();
      refreshData();
      dialog.dismiss();
    });
    dialog.show();
  }

  /**
   * 拖动完成后，更新数据库
   */
  private void refreshData() {
    // Raises CommunityFragment's static flag so that screen knows the channel order changed.
    CommunityFragment.isNeedRefresh = true;
    for (int i = 0; i < channelData.size(); i++) {
      CommunityChannelBean item = channelData.get(i);
      item.setSort(i);
      daoSession.update(item);
    }
    //从数据库重新获取数据，更新排序
    channelData = channelBeanDao.queryBuilder()
        .where(CommunityChannelBeanDao.Properties.Mobile.eq(UserInfoUtils.getMobile(mActivity)))
        .orderAsc(CommunityChannelBeanDao.Properties.Sort)
        .list();
    // Rebuilds the adapter and touch helper on the freshly loaded list.
    initRv();
  }

  /**
   * While editing, back does not close the screen. It asks whether to save or discard first.
   */
  @Override public void onBackPressed() {
    if (isEditMode) {
      showExitDialog();
    } else {
      super.onBackPressed();
    }
  }
}
