/*
 * Shows a screen for choosing a baby's sex and hands the choice back to its caller. iv_boy returns
 * "0" and iv_girl returns "1" under the "sex" extra with RESULT_OK, while title_back leaves
 * without setting a result.
 */
package com.calladex.motherbook.ui.personal.baby.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dl.common.base.BaseActivity;
import com.calladex.motherbook.R;

public class SelectSexActivity extends BaseActivity {
    TextView titleName;

    @Override
    public void init(Bundle savedInstanceState) {
        titleName.setText("宝宝性别");
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                // No result is set here, so the caller receives RESULT_CANCELED.
                mSwipeBackHelper.backward();
                break;
            case R.id.iv_boy:
                Intent boy = new Intent();
                boy.putExtra("sex", "0");
                setResult(RESULT_OK, boy);
                mSwipeBackHelper.backward();
                break;
            case R.id.iv_girl:
                Intent girl = new Intent();
                girl.putExtra("sex", "1");
                setResult(RESULT_OK, girl);
                mSwipeBackHelper.backward();
                break;
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.personal_activity_select_sex;
    }


}
