package com.calladex.motherbook.ui.message.list.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dl.common.bean.MsgEvent;
import com.dl.common.manager.ClickManager;
import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpActivity;
import com.calladex.motherbook.ui.message.list.contract.IMessageListContract;
import com.calladex.motherbook.ui.message.list.presenter.MessageListPresenter;
import com.calladex.motherbook.ui.message.system.view.SystemMessageActivity;
import com.calladex.motherbook.util.UserInfoUtils;

/**
 * 消息中心: system notices and comment messages, each with its unread count; a row opens
 * SystemMessageActivity of that type. The counts reload when that screen closes
 * ("refresh_msg_list").
 */
public class MessageListActivity extends BaseMvpActivity<IMessageListContract.View, IMessageListContract.Presenter> implements IMessageListContract.View {

    private TextView tvNoticeCount;
    private TextView tvAdvisoryCount;

    @Override
    public int getContentViewId() {
        return R.layout.message_list_activity;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.title_name)).setText("消息中心");
        tvNoticeCount = findViewById(R.id.tv_notice_count);
        tvAdvisoryCount = findViewById(R.id.tv_advisory_count);
        findViewById(R.id.title_back).setOnClickListener(v -> mSwipeBackHelper.backward());
        ClickManager.getInstance().singleClick(findViewById(R.id.ll_notice), () -> openMessages("1"));
        ClickManager.getInstance().singleClick(findViewById(R.id.ll_advisory), () -> openMessages("2"));
        mPresenter.getUnreadCount(UserInfoUtils.getUid(mActivity));
    }

    private void openMessages(String type) {
        Intent intent = new Intent(mActivity, SystemMessageActivity.class);
        intent.putExtra("type", type);
        mSwipeBackHelper.forward(intent);
    }

    @Override
    public void setUnreadCount(String advisory, String notice) {
        showCount(tvAdvisoryCount, advisory);
        showCount(tvNoticeCount, notice);
    }

    /**
     * A count above zero shows on its badge; zero or no count hides the badge.
     */
    private void showCount(TextView badge, String count) {
        if (!TextUtils.isEmpty(count) && Integer.parseInt(count) > 0) {
            badge.setText(count);
            badge.setVisibility(View.VISIBLE);
        } else {
            badge.setVisibility(View.GONE);
        }
    }

    @Override
    public void onEvent(MsgEvent event) {
        super.onEvent(event);
        if ("refresh_msg_list".equals(event.getRequest())) {
            mPresenter.getUnreadCount(UserInfoUtils.getUid(mActivity));
        }
    }

    @Override
    public IMessageListContract.View createView() {
        return this;
    }

    @Override
    public IMessageListContract.Presenter createPresenter() {
        return new MessageListPresenter();
    }
}
