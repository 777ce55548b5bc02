/*
 * Home-tab fragment that sizes a spacer to the status-bar height and wires click handlers through
 * ClickManager.singleClick. The root layout opens BookActivity with a fixed page address under the
 * "url" extra. Each child of the stage container opens StageListActivity with its own text under
 * "type", and the school view opens SchoolActivity. managerArguments reads nothing.
 */
package com.calladex.motherbook.ui.book;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dl.common.base.BaseFragment;
import com.dl.common.manager.ClickManager;
import com.dl.common.utils.DisplayUtil;
import com.calladex.motherbook.R;
import com.calladex.motherbook.ui.school.activity.view.SchoolActivity;
import com.calladex.motherbook.ui.stage.activity.view.StageListActivity;

public class BookFragment extends BaseFragment {

    @BindView(R.id.status_bar_fix)
    View statusBarFix;
    @BindView(R.id.root_layout)
    LinearLayout rootLayout;

    @Override
    protected void managerArguments() {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.book_fragment;
    }

    @Override
    public void initView() {
        // The spacer is given a height equal to the status-bar height, so the content below starts
        // under the status bar rather than behind it.
        statusBarFix.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DisplayUtil.getStatusBarHeight(mContext)));

        ClickManager.getInstance().singleClick(rootLayout, () ->
                startActivity(BookActivity.class, "url", "http://reader.example/read-pdf/html/ReadHandbook/read-handbook.html?pagenum=1")
        );
        // Each chapter opens its reading list (the chapter's name is the plate); 两校 opens the courses.
        ViewGroup stages = rootLayout.findViewById(R.id.ll_stage);
        for (int i = 0; i < stages.getChildCount(); i++) {
            // The cast requires every child of ll_stage to be a TextView; any other child type
            // throws ClassCastException here.
            TextView plate = (TextView) stages.getChildAt(i);
            // The label text is read when the click happens, so the extra carries whatever the
            // plate shows at that moment.
            ClickManager.getInstance().singleClick(plate, () -> startActivity(StageListActivity.class, "type", plate.getText().toString()));
        }
        ClickManager.getInstance().singleClick(rootLayout.findViewById(R.id.tv_school), () -> startActivity(new Intent(mActivity, SchoolActivity.class)));
    }
}
