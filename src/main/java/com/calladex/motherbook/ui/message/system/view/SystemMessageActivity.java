/*
 * Shows a paged list of notifications of the type given in the launching intent, with pull-down to
 * reload and pull-up for the next page. loadData resets the request map, the accumulated list and
 * the page number. setSystemList appends each delivered page to that list and hands it to the
 * adapter. Tapping a row marks it read, and "全部已读" marks all read and then reloads from page one.
 */
package com.calladex.motherbook.ui.message.system.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dl.common.bean.MsgEvent;
import com.dl.common.widget.LoadingLayout;
import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpActivity;
import com.calladex.motherbook.ui.message.adapter.MessageListAdapter;
import com.calladex.motherbook.ui.message.bean.MessageBean;
import com.calladex.motherbook.ui.message.system.contract.ISystemMessageContract;
import com.calladex.motherbook.ui.message.system.presenter.SystemMessagePresenter;
import com.calladex.motherbook.ui.personal.community.view.CommentDetailActivity;
import com.calladex.motherbook.util.UserInfoUtils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SystemMessageActivity extends BaseMvpActivity<ISystemMessageContract.View, ISystemMessageContract.Presenter> implements ISystemMessageContract.View {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.data_recycler)
    RecyclerView dataRecycler;
    @BindView(R.id.pull_to_refresh)
    PtrClassicFrameLayout pullToRefresh;
    @BindView(R.id.title_right)
    TextView titleRight;


    private String mType;
    private Map<String, String> map;
    private String limit = "10";      //每页显示多少条数据
    private int page;                                //当前页
    private MessageListAdapter messageListAdapter;
    private List<MessageBean> data;
    /**
     * Index of the row tapped last; readSuccess uses it, so it refers to the most recent tap when
     * a confirmation arrives.
     */
    private int readPosition;

    @OnClick(R.id.title_back)
    public void onViewClicked() {
        mSwipeBackHelper.backward();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        titleName.setText("通知");
        titleRight.setText("全部已读");
        mType = getIntent().getStringExtra("type");
        mLoadingLayout = LoadingLayout.wrap(pullToRefresh);
        // Retrying from the error or empty state restarts at page one.
        mLoadingLayout.setRetryListener(v -> loadData());

        // Sends the current user id and this screen's type; on success readAllSuccess rebuilds the
        // list from page one.
        titleRight.setOnClickListener(v -> mPresenter.readAllMessage(UserInfoUtils.getUid(mActivity), mType));
        initList();
        iniRefresh();
        loadData();
    }

    private void loadData() {
        // The map and the list are replaced rather than cleared. The adapter keeps showing its old
        // list until setSystemList hands it the new one.
        map = new HashMap<>();
        data = new ArrayList<>();
        page = 1;
        map.put("pageNum", page + "");
        map.put("pageSize", limit);
        map.put("user_id", UserInfoUtils.getUid(mActivity));
        map.put("messagetype", mType);
        mPresenter.getSystemList(map);
    }

    private void iniRefresh() {
        pullToRefresh.disableWhenHorizontalMove(true);
        pullToRefresh.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                isRefresh = true;
                // The next page follows from the rows already loaded: with 20 rows and limit "10",
                // 20 / 10 + 1 = 3. The map still holds the user, type and page size set by
                // loadData.
                page = data.size() / Integer.parseInt(limit) + 1;
                map.put("pageNum", page + "");
                mPresenter.getSystemList(map);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                isRefresh = true;
                loadData();
            }
        });
    }

    private void initList() {
        messageListAdapter = new MessageListAdapter(dataRecycler);
        dataRecycler.setAdapter(messageListAdapter);
        messageListAdapter.setMessageType(mType);
        messageListAdapter.setOnRVItemClickListener((vg, ivItemView, position) -> {
            // Ignores a position past the end of the activity's list.
            if (data.size() > position) {
                readPosition = position;
                Map<String, String> map = new HashMap<>();
                map.put("id", data.get(position).getId());
                map.put("user_id", UserInfoUtils.getUid(mActivity));
                map.put("types", "1");
                mPresenter.readMessage(map);
                // The comment screen opens only for type "2" with a comment id that is neither
                // empty nor the literal text "null". The read request above is sent either way.
                if (mType.equals("2") && !TextUtils.isEmpty(data.get(position).getCommentId()) && !data.get(position).getCommentId().equals("null")) {
                    Intent intent1 = new Intent(mActivity, CommentDetailActivity.class);
                    intent1.putExtra(CommentDetailActivity.INTENT_COMMENT_ID, data.get(position).getCommentId());
                    mSwipeBackHelper.forward(intent1);
                }
            }
        });
    }

    @Override
    public ISystemMessageContract.Presenter createPresenter() {
        return new SystemMessagePresenter();
    }

    @Override
    public ISystemMessageContract.View createView() {
        return this;
    }

    @Override
    public int getContentViewId() {
        return R.layout.message_system_activty;
    }

    @Override
    public void setSystemList(List<MessageBean> data, int total) {
        // A zero total shows the empty state and leaves the list and adapter unchanged.
        if(total == 0){
            mLoadingLayout.showEmpty();
        }else{
            this.data.addAll(data);
            messageListAdapter.setData(this.data);
            // BOTH keeps pull-up loading on while fewer rows are held than the total, e.g. 10 of
            // 25. At 25 of 25 only pull-down refresh remains.
            if(this.data.size() < total){
                pullToRefresh.setMode(PtrFrameLayout.Mode.BOTH);
            }else{
                pullToRefresh.setMode(PtrFrameLayout.Mode.REFRESH);
            }
        }
    }

    @Override
    public void readSuccess() {
        // Sets the adapter's row at readPosition to unread "1" and redraws only that row.
        messageListAdapter.getData().get(readPosition).setUnread("1");
        messageListAdapter.notifyItemChanged(readPosition);
    }

    @Override
    public void readAllSuccess() {
        loadData();
    }

    @Override
    public void dismissUILoading() {
        super.dismissUILoading();
        // Also ends the pull gesture, so refresh and load-more stop animating.
        pullToRefresh.refreshComplete();
    }

    @Override
    public void onDestroy() {
        // Posts the refresh_msg_list event on EventBus before the base teardown runs.
        EventBus.getDefault().post(new MsgEvent("refresh_msg_list"));
        super.onDestroy();
    }
}
