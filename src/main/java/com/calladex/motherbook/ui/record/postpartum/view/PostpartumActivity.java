/*
 * Shows the postpartum records menu, where each of two rows opens ContentActivity with a different
 * title passed under KEY_TITLE. Row clicks are wired through ClickManager.singleClick in
 * initListener, while the back button uses a ButterKnife @OnClick, so the binding class attaches
 * only that one listener. The activity is its own contract View and pairs with
 * PostpartumPresenter.
 */
package com.calladex.motherbook.ui.record.postpartum.view;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dl.common.manager.ClickManager;
import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpActivity;
import com.calladex.motherbook.ui.record.postpartum.contract.IPostpartumContract;
import com.calladex.motherbook.ui.record.postpartum.presenter.PostpartumPresenter;

public class PostpartumActivity extends BaseMvpActivity<IPostpartumContract.View, IPostpartumContract.Presenter> implements IPostpartumContract.View {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ll_record_visit)
    LinearLayout llRecordVisit;
    @BindView(R.id.ll_record_inspect)
    LinearLayout llRecordInspect;

    @Override
    public void init(Bundle savedInstanceState) {
        setMargin(mActivity, rlTitle);
        titleName.setText("产后检查记录");
        initListener();
    }

    /**
     * Both handlers build a fresh intent on each click and differ only in the title extra, so
     * ContentActivity shows the same empty content under either title.
     */
    private void initListener() {
        ClickManager.getInstance().singleClick(llRecordVisit, () -> {
            Intent intent = new Intent(mActivity, ContentActivity.class);
            intent.putExtra(ContentActivity.KEY_TITLE, "产后访视情况记录表");
            mSwipeBackHelper.forward(intent);
        });
        ClickManager.getInstance().singleClick(llRecordInspect, () -> {
            Intent intent = new Intent(mActivity, ContentActivity.class);
            intent.putExtra(ContentActivity.KEY_TITLE, "产后42天检查表");
            mSwipeBackHelper.forward(intent);
        });
    }

    @Override
    public IPostpartumContract.Presenter createPresenter() {
        return new PostpartumPresenter();
    }

    @Override
    public IPostpartumContract.View createView() {
        return this;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_postpartum;
    }

    @OnClick(R.id.title_back)
    public void onViewClicked() {
        mSwipeBackHelper.backward();
    }
}
