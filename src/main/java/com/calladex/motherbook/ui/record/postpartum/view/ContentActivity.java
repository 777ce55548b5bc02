/*
 * Shows a placeholder screen whose title comes from the launching intent and whose content area
 * shows only an empty-state layout. Unlike the record screens, it extends BaseActivity directly
 * and has no presenter. PostpartumActivity opens it with a different title for each row.
 */
package com.calladex.motherbook.ui.record.postpartum.view;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dl.common.base.BaseActivity;
import com.dl.common.widget.LoadingLayout;
import com.calladex.motherbook.R;

public class ContentActivity extends BaseActivity {
    /**
     * Intent extra key for the title text; callers must use this constant so that init finds the
     * string.
     */
    public static final String KEY_TITLE = "title";
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    @Override
    public int getContentViewId() {
        return R.layout.home_activity_empty;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // If the extra is absent, getStringExtra returns null and the title shows as empty.
        titleName.setText(getIntent().getStringExtra(KEY_TITLE));
        mLoadingLayout = LoadingLayout.wrap(llContent);
        mLoadingLayout.setEmpty(R.layout.frg_report_image);
        mLoadingLayout.showEmpty();
    }

    @OnClick(R.id.title_back)
    public void onViewClicked() {
        mSwipeBackHelper.backward();
    }
}
