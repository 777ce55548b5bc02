/*
 * Shows the current user's hot-question standing: a score, answer progress, counts of missed and
 * wrong questions, and two grids of certificates and medals. init sizes the status bar spacer,
 * colours the toolbar scrim, builds both grids and attaches click handlers. Every onResume then
 * asks the presenter for medals and info, and the presenter answers through setMedalImg and
 * setInfo. setInfo fills the text views and starts a Handler loop that steps the progress bar up
 * toward the right/total percentage. Tapping an unfinished certificate or medal opens a dialog
 * with its information, and the rank row and the two question rows open other screens.
 */
package com.calladex.motherbook.ui.discover.hot.view;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.baseadapter.BGAGridDivider;

import com.dl.common.manager.ClickManager;
import com.dl.common.utils.DisplayUtil;
import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpActivity;
import com.calladex.motherbook.ui.discover.hot.adapter.CertificatePhotoAdapter;
import com.calladex.motherbook.ui.discover.hot.adapter.MedalPhotoAdapter;
import com.calladex.motherbook.ui.discover.hot.bean.HotUserInfoBean;
import com.calladex.motherbook.ui.discover.hot.bean.MedalBean;
import com.calladex.motherbook.ui.discover.hot.contract.IHotMotherContract;
import com.calladex.motherbook.ui.discover.hot.presenter.HotMotherPresenter;
import com.calladex.motherbook.ui.discover.hot.rank.view.RankListActivity;
import com.calladex.motherbook.util.UserInfoUtils;

import java.util.ArrayList;
import java.util.List;

public class HotMotherActivity extends BaseMvpActivity<IHotMotherContract.View, IHotMotherContract.Presenter> implements IHotMotherContract.View {

    /**
     * These view fields are package-private so that HotMotherActivity_ViewBinding can assign them;
     * its unbind sets them back to null.
     */
    View statusBarFix;
    CollapsingToolbarLayout toolbarLayout;
    ProgressBar progressBar;
    TextView tvScore;
    TextView tvProgress;
    TextView tvMissCount;
    TextView tvErrorCount;
    RecyclerView recyclerCertificate;
    RecyclerView recyclerMedal;
    RelativeLayout rlRankList;
    LinearLayout llQuestion1;
    LinearLayout llQuestion2;

    private CertificatePhotoAdapter certificateAdapter;
    /**
     * Holds the certificates (type 2) from the last medal response, in the same order as
     * certificateAdapter positions, which the click handler relies on.
     */
    private List<MedalBean> photoData1;
    private MedalPhotoAdapter medalAdapter;
    /**
     * Holds the medals (type 1), kept in step with medalAdapter positions in the same way.
     */
    private List<MedalBean> photoData2;

    /**
     * Counter for the progress animation; setInfo resets it to 0 and mHandler advances it until it
     * reaches maxProgress.
     */
    private int progress;
    /**
     * Target bar value in percent; for example, 7 right out of 20 total gives 0.35 * 100 = 35.
     */
    private int maxProgress;

    @Override
    public IHotMotherContract.Presenter createPresenter() {
        return new HotMotherPresenter();
    }

    @Override
    public IHotMotherContract.View createView() {
        return this;
    }

    @Override
    public int getContentViewId() {
        return R.layout.hot_mother_activity;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The spacer gets exactly the status bar's height, so the content below it is not drawn
        // under the status bar.
        statusBarFix.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.getStatusBarHeight(mActivity)));
        toolbarLayout.setContentScrimColor(color(R.color.app_blue));
        initList();
        listener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requesting on every resume, not once in init, refreshes the score and counts after
        // returning from the rank or question screens.
        loadData();
    }

    private void loadData() {
        mPresenter.getMedal(UserInfoUtils.getUid(mActivity));
        mPresenter.getInfo(UserInfoUtils.getUid(mActivity));
    }

    private void listener() {
        ClickManager.getInstance().singleClick(rlRankList, () -> mSwipeBackHelper.forward(RankListActivity.class));
        ClickManager.getInstance().singleClick(llQuestion1, () -> {
            Intent intent = new Intent(mActivity, MissQuestionActivity.class);
            // The "type" extra tells MissQuestionActivity which list to load: 0 for missed
            // questions, 1 for wrong ones.
            intent.putExtra("type", 0);
            mSwipeBackHelper.forward(intent);
        });
        ClickManager.getInstance().singleClick(llQuestion2, () -> {
            Intent intent = new Intent(mActivity, MissQuestionActivity.class);
            intent.putExtra("type", 1);
            mSwipeBackHelper.forward(intent);
        });
    }

    private void initList() {
        // 荣誉证书
        photoData1 = new ArrayList<>();
        certificateAdapter = new CertificatePhotoAdapter(recyclerCertificate);
        recyclerCertificate.addItemDecoration(BGAGridDivider.newInstanceWithSpaceDp(10));
        recyclerCertificate.setNestedScrollingEnabled(false);
        recyclerCertificate.setAdapter(certificateAdapter);
        certificateAdapter.setOnRVItemClickListener((parent, itemView, position) -> {
            // Positions outside the current list are ignored. Only items whose isFinished is 0
            // show the dialog; finished ones do nothing on tap.
            if (photoData1.size() > position) {
                if (photoData1.get(position).getIsFinished() == 0) {
                    showHotDialog(photoData1.get(position).getInformation());
                }
            }
        });

        // 勋章
        photoData2 = new ArrayList<>();
        medalAdapter = new MedalPhotoAdapter(recyclerMedal);
        recyclerMedal.addItemDecoration(BGAGridDivider.newInstanceWithSpaceDp(15));
        recyclerMedal.setNestedScrollingEnabled(false);
        recyclerMedal.setAdapter(medalAdapter);
        medalAdapter.setOnRVItemClickListener((parent, itemView, position) -> {
            if (photoData2.size() > position) {
                if (photoData2.get(position).getIsFinished() == 0) {
                    showHotDialog(photoData2.get(position).getInformation());
                }
            }
        });
    }

    private void showHotDialog(String info) {
        View contentView = LayoutInflater.from(mActivity).inflate(R.layout.hot_dialog_layout, null);
        // A new dialog is built on each call. It closes via the sure button, the back key, or a
        // touch outside it.
        final Dialog dialog = new Dialog(mActivity, R.style.CommonDialogStyle);
        TextView tvSure = contentView.findViewById(R.id.tv_sure);
        TextView tvContent = contentView.findViewById(R.id.tv_content);
        tvContent.setText(info);
        tvSure.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(contentView);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * The view binding wires this to the back image; it leaves the screen through the swipe-back
     * helper.
     */
    public void onViewClicked() {
        mSwipeBackHelper.backward();
    }

    @Override
    public void setInfo(HotUserInfoBean bean) {
        // A null bean leaves the previous texts and bar untouched.
        if (bean != null) {
            progress = 0;
            tvScore.setText(bean.getCore() + "");
            tvProgress.setText("答题进度:" + bean.getRight() + "/" + bean.getTotal());
            tvMissCount.setText("当前漏网之题共" + bean.getMiss() + "道");
            tvErrorCount.setText("当前我的错题共" + bean.getWrong() + "道");
            // Casting to float before dividing keeps the fraction: 7/20 gives 0.35 here, where
            // integer division would give 0.
            float temp = (float)bean.getRight() / (float) bean.getTotal();
            maxProgress = (int) (temp * 100);
            // Starts the animation with message value 0; the bar follows msg.what, not the
            // progress field directly.
            mHandler.sendEmptyMessage(progress);
        }
    }

    /**
     * Each message sets the bar to msg.what. While progress is below maxProgress, the handler
     * posts the counter's current value 10 ms later and then increments it, so the bar climbs in
     * steps of one until the counter reaches the target.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            //更新控件
            progressBar.setProgress(msg.what);
            if (progress < maxProgress) {
                mHandler.sendEmptyMessageDelayed(progress++, 10);
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void setMedalImg(List<MedalBean> data) {
        // A null or empty list keeps the grids as they were.
        if (data != null && data.size() != 0) {
            photoData1.clear();
            photoData2.clear();
            for (int i = 0; i < data.size(); i++) {
                // Type 2 goes to the certificate grid and type 1 to the medal grid; any other type
                // is dropped.
                if (data.get(i).getType() == 2) {
                    photoData1.add(data.get(i));
                } else if (data.get(i).getType() == 1) {
                    photoData2.add(data.get(i));
                }
            }
            certificateAdapter.setData(photoData1);
            medalAdapter.setData(photoData2);
        }
    }
}
