package com.calladex.motherbook.ui.book;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.dl.common.base.BaseFragment;
import com.dl.common.manager.ClickManager;
import com.dl.common.utils.DisplayUtil;
import com.calladex.motherbook.R;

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
        // The spacer takes the status bar's height so content starts below it; this needs a
        // LinearLayout parent.
        statusBarFix.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DisplayUtil.getStatusBarHeight(mContext)));

        // A click anywhere on the root layout opens the reader page in BookActivity, passed as the
        // "url" extra.
        ClickManager.getInstance().singleClick(rootLayout, () ->
                startActivity(BookActivity.class, "url", "http://reader.example/read-pdf/html/ReadHandbook/read-handbook.html?pagenum=1")
        );
    }
}
