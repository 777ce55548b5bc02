package com.calladex.motherbook.ui.knowledge.channel;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.baseadapter.BGAGridDivider;

import com.dl.common.base.BaseActivity;
import com.dl.common.recyclerview.RecyItemTouchHelperCallback;
import com.dl.common.utils.DialogUtil;
import com.dl.common.widget.dialog.DialogNormal;
import com.calladex.motherbook.MyApp;
import com.calladex.motherbook.R;
import com.calladex.motherbook.ui.community.bean.DaoSession;
import com.calladex.motherbook.ui.knowledge.adapter.KnowledgeChannelAdapter;
import com.calladex.motherbook.ui.knowledge.bean.KnowledgeChannelBean;
import com.calladex.motherbook.ui.knowledge.bean.KnowledgeChannelBeanDao;
import com.calladex.motherbook.ui.knowledge.fragment.view.KnowledgeFragment;
import com.calladex.motherbook.util.UserInfoUtils;

import java.util.List;

/**
 * 知识分类管理: the user's knowledge categories in tab order; in edit mode a long press drags a
 * category, and saving stores the new order and has KnowledgeFragment rebuild its tabs.
 */
public class KnowledgeChannelActivity extends BaseActivity implements View.OnClickListener {

    private ImageView titleBack;
    private TextView titleLeft;
    private TextView titleName;
    private TextView titleRight;
    private RecyclerView rvChannel;
    private TextView tvTip;

    private KnowledgeChannelAdapter channelAdapter;
    private RecyItemTouchHelperCallback mCallback;
    private ItemTouchHelper mTouchHelper;
    private List<KnowledgeChannelBean> channelData;
    private KnowledgeChannelBeanDao channelBeanDao;
    private DaoSession daoSession;
    private boolean isEditMode;

    @Override
    public int getContentViewId() {
        return R.layout.community_activity_channel;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        titleBack = findViewById(R.id.title_back);
        titleLeft = findViewById(R.id.title_left);
        titleName = findViewById(R.id.title_name);
        titleRight = findViewById(R.id.title_right);
        rvChannel = findViewById(R.id.rv_channel);
        tvTip = findViewById(R.id.tv_tip);
        titleBack.setOnClickListener(this);
        titleLeft.setOnClickListener(this);
        titleRight.setOnClickListener(this);
        initDataBase();
        initRv();
        resetUI();
    }

    /**
     * The current user's categories, matched by mobile, in sort order.
     */
    private void initDataBase() {
        daoSession = MyApp.getInstance().getDaoSession();
        channelBeanDao = daoSession.getKnowledgeChannelBeanDao();
        channelData = queryChannels();
    }

    private List<KnowledgeChannelBean> queryChannels() {
        return channelBeanDao.queryBuilder()
                .where(KnowledgeChannelBeanDao.Properties.Mobile.eq(UserInfoUtils.getMobile(mActivity)))
                .orderAsc(KnowledgeChannelBeanDao.Properties.Sort)
                .list();
    }

    private void initRv() {
        channelAdapter = new KnowledgeChannelAdapter(rvChannel);
        if (rvChannel.getItemDecorationCount() == 0) {
            rvChannel.addItemDecoration(BGAGridDivider.newInstanceWithSpaceDp(8));
        }
        rvChannel.setAdapter(channelAdapter);
        channelAdapter.setData(channelData);
        // The drag callback moves items inside channelData, which refreshData then saves.
        mCallback = new RecyItemTouchHelperCallback(channelAdapter);
        mCallback.setLongPressDrag(isEditMode);
        if (mTouchHelper != null) {
            mTouchHelper.attachToRecyclerView(null);
        }
        mTouchHelper = new ItemTouchHelper(mCallback);
        mTouchHelper.attachToRecyclerView(rvChannel);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                mSwipeBackHelper.backward();
                break;
            case R.id.title_left:
                showExitDialog();
                break;
            case R.id.title_right:
                // "管理" enters edit mode, "完成" leaves it and saves the order.
                if (isEditMode) {
                    resetUI();
                    refreshData();
                } else {
                    changeUI();
                }
                break;
        }
    }

    private void resetUI() {
        isEditMode = false;
        mCallback.setLongPressDrag(false);
        titleName.setText("知识分类");
        titleBack.setVisibility(View.VISIBLE);
        titleLeft.setVisibility(View.GONE);
        titleRight.setText("管理");
        titleRight.setTextColor(color(R.color.appMainColor));
        titleRight.setBackgroundResource(R.drawable.rec_pink_stroke);
        tvTip.setText("点击管理进入编辑模式");
    }

    private void changeUI() {
        isEditMode = true;
        mCallback.setLongPressDrag(true);
        tvTip.setText("长按即可拖动排序");
        titleName.setText("管理分类");
        titleBack.setVisibility(View.GONE);
        titleLeft.setVisibility(View.VISIBLE);
        titleRight.setText("完成");
        titleRight.setTextColor(color(R.color.white));
        titleRight.setBackgroundResource(R.drawable.rec_pink_r99);
    }

    private void showExitDialog() {
        DialogNormal dialog = DialogUtil.buildDialogNormal(mActivity, "退出提示",
                "是否退出编辑模式并保存已修改内容?");
        dialog.setSure("保存");
        dialog.setCancel("直接退出");
        // "直接退出" drops the dragged order and shows the stored one again.
        dialog.setCancelListener(view -> {
            channelData = queryChannels();
            initRv();
            resetUI();
            dialog.dismiss();
        });
        dialog.setSureListener(view -> {
            resetUI();
            refreshData();
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Stores each category's position as its sort and reads the table back.
     */
    private void refreshData() {
        KnowledgeFragment.isNeedRefresh2 = true;
        for (int i = 0; i < channelData.size(); i++) {
            KnowledgeChannelBean item = channelData.get(i);
            item.setSort(i);
            daoSession.update(item);
        }
        channelData = queryChannels();
        initRv();
    }

    @Override
    public void onBackPressed() {
        if (isEditMode) {
            showExitDialog();
        } else {
            super.onBackPressed();
        }
    }
}
