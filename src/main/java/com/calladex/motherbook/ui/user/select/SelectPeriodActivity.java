/*
 * Presents a three-way choice screen: init sets the title and a subtitle naming the three parts,
 * then listener wires each of the three row layouts to open its own follow-up screen. init reads
 * the bound view fields, so the binding must have filled them before it runs. The cancel button
 * reaches onViewClicked through the binding and steps back.
 */
package com.calladex.motherbook.ui.user.select;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dl.common.base.BaseActivity;
import com.dl.common.manager.ClickManager;
import com.calladex.motherbook.R;
import com.calladex.motherbook.ui.user.select.baby.view.SubmitBabyActivity;
import com.calladex.motherbook.ui.user.select.date.view.SelectDateActivity;
import com.calladex.motherbook.ui.user.select.prepare.view.SubmitPrepareActivity;

public class SelectPeriodActivity extends BaseActivity {
    TextView tvTitle;
    TextView tvSubTitle;
    RelativeLayout rl1;
    RelativeLayout rl2;
    RelativeLayout rl3;

    @Override
    public int getContentViewId() {
        return R.layout.info_select_period_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void init(Bundle savedInstanceState) {
        tvTitle.setText("请选择您的身份");
        tvSubTitle.setVisibility(View.VISIBLE);
        tvSubTitle.setText("孕前篇/孕产篇/儿童篇");
        listener();
    }

    /**
     * Each row opens its screen with an empty book_id extra. SubmitBabyActivity treats an empty id
     * as having no book yet, so it creates one on submit before saving its stage.
     */
    private void listener() {
        ClickManager.getInstance().singleClick(rl1, () -> {
            Intent intent = new Intent(mActivity, SubmitPrepareActivity.class);
            intent.putExtra("book_id", "");
            mSwipeBackHelper.forward(intent);
        });
        ClickManager.getInstance().singleClick(rl2, () -> {
            Intent intent = new Intent(mActivity, SelectDateActivity.class);
            intent.putExtra("book_id", "");
            mSwipeBackHelper.forward(intent);
        });
        ClickManager.getInstance().singleClick(rl3, () -> {
            Intent intent = new Intent(mActivity, SubmitBabyActivity.class);
            intent.putExtra("book_id", "");
            mSwipeBackHelper.forward(intent);
        });
    }

    /**
     * Called by the binding when the cancel view is tapped.
     */
    public void onViewClicked() {
        mSwipeBackHelper.backward();
    }
}
