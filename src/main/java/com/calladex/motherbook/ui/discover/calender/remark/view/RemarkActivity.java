/*
 * Lets the user edit a remark passed in through the "remark" intent extra, then returns the edited
 * text to the caller as an activity result. Submit rejects empty text with a warning toast.
 * Otherwise it sets RESULT_OK with the text under the same "remark" key and leaves the screen. The
 * back button leaves without setting any result.
 */
package com.calladex.motherbook.ui.discover.calender.remark.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dl.common.manager.ClickManager;
import com.dl.common.manager.EditTextManager;
import com.dl.common.utils.ToastUtil;
import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpActivity;
import com.calladex.motherbook.ui.discover.calender.remark.contract.IRemarkContract;
import com.calladex.motherbook.ui.discover.calender.remark.presenter.RemarkPresenter;

public class RemarkActivity extends BaseMvpActivity<IRemarkContract.View, IRemarkContract.Presenter> implements IRemarkContract.View{

    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.title_name)
    TextView titleName;

    @Override
    public int getContentViewId() {
        return R.layout.discover_calender_remark_activity;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        titleName.setText("备注");
        String content = getIntent().getStringExtra("remark");
        etRemark.setText(content);
        // Places the cursor after the prefilled text so typing appends, e.g. index 12 for a
        // 12-character remark.
        if (content.length() > 0){
            etRemark.setSelection(content.length());
        }
        EditTextManager.setInputRule(etRemark, 200);
        ClickManager.getInstance().singleClick(tvSubmit, () -> {
            // isEmpty rejects only a zero-length string, so whitespace-only text is accepted and
            // returned.
            if (TextUtils.isEmpty(etRemark.getText().toString())){
                ToastUtil.warn("备注不能为空");
            } else {
                Intent intent = new Intent();
                intent.putExtra("remark", etRemark.getText().toString());
                this.setResult(RESULT_OK, intent);

                // The result is set before leaving so the caller can read it once this activity
                // finishes.
                mSwipeBackHelper.backward();
            }
        });
    }

    @Override
    public IRemarkContract.Presenter createPresenter() {
        return new RemarkPresenter();
    }

    @OnClick({R.id.title_back})
    public void onViewClicked() {
        mSwipeBackHelper.backward();
    }

    @Override
    public IRemarkContract.View createView() {
        return this;
    }
}
