/*
 * Shows the childbirth record screen: a title bar with fixed text and a content area wrapped in a
 * LoadingLayout that is put straight into its empty state. The activity acts as its own contract
 * View and pairs with ChildbirthPresenter. It uses the shared home_activity_empty layout, and the
 * back button in the title bar leaves through mSwipeBackHelper.
 */
package com.calladex.motherbook.ui.record.childbirth.view;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dl.common.widget.LoadingLayout;
import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpActivity;
import com.calladex.motherbook.ui.record.childbirth.contract.IChildbirthContract;
import com.calladex.motherbook.ui.record.childbirth.presenter.ChildbirthPresenter;

public class ChildbirthActivity extends BaseMvpActivity<IChildbirthContract.View, IChildbirthContract.Presenter> implements IChildbirthContract.View {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    /**
     * Needs the ButterKnife fields bound before it runs, since it writes to titleName, rlTitle and
     * llContent directly.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        titleName.setText("分娩情况医生记录");
        setMargin(mActivity, rlTitle);
        // The empty view has to be registered before showEmpty is called; nothing in this class
        // later switches the layout out of its empty state, so frg_report_image is all the content
        // area shows.
        mLoadingLayout = LoadingLayout.wrap(llContent);
        mLoadingLayout.setEmpty(R.layout.frg_report_image);
        mLoadingLayout.showEmpty();
    }

    @Override
    public IChildbirthContract.Presenter createPresenter() {
        return new ChildbirthPresenter();
    }

    @Override
    public IChildbirthContract.View createView() {
        // The activity itself is the View, so the presenter reports back to this same instance.
        return this;
    }

    @Override
    public int getContentViewId() {
        return R.layout.home_activity_empty;
    }

    @OnClick(R.id.title_back)
    public void onViewClicked() {
        mSwipeBackHelper.backward();
    }
}
