/*
 * Shows one consultation question with its text, time, photos and reply list, and lets the user
 * ask a follow-up. init reads the question id from the launching Intent, builds the views and the
 * list, then asks the presenter for the detail, which later comes back through setAskDetail. The
 * same fetch runs again on a loading retry and on a "refresh_ask_detail" event. Follow-ups and
 * photo taps open other screens through mSwipeBackHelper.
 */
package com.calladex.motherbook.ui.ask.detail.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import cn.bingoogolapple.baseadapter.BGADivider;

import com.dl.common.activity.BigPhotoActivity;
import com.dl.common.bean.MsgEvent;
import com.dl.common.manager.ClickManager;
import com.dl.common.utils.TimeUtil;
import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpActivity;
import com.calladex.motherbook.ui.ask.adapter.AskDetailAdapter;
import com.calladex.motherbook.ui.ask.bean.AskBean;
import com.calladex.motherbook.ui.ask.detail.contract.IAskDetailContract;
import com.calladex.motherbook.ui.ask.detail.presenter.AskDetailPresenter;
import com.calladex.motherbook.ui.ask.send.view.SendAskActivity;
import com.calladex.motherbook.util.UserInfoUtils;
import com.calladex.motherbook.widget.FriendsCircleImageLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 咨询详情
 */
public class AskDetailActivity extends BaseMvpActivity<IAskDetailContract.View, IAskDetailContract.Presenter> implements IAskDetailContract.View {

    /**
     * The view fields have no annotations here; AskDetailActivity_ViewBinding assigns them from
     * the layout and sets them back to null on unbind.
     */
    TextView titleName;
    RecyclerView dataRecycler;
    TextView titleRight;
    FriendsCircleImageLayout photoLayout;
    TextView tvContent;
    TextView tvTime;
    /**
     * Read from the "id" Intent extra in initView. The first fetch, retries, refresh events and
     * the follow-up screen all use it.
     */
    private String ask_id;

    private AskDetailAdapter askAdapter;

    @Override
    public IAskDetailContract.View createView() {
        return this;
    }

    @Override
    public IAskDetailContract.Presenter createPresenter() {
        return new AskDetailPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.ask_detail_activity;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // initView must run first because it sets ask_id, and the fetch on the last line of this
        // method needs that value.
        initView();
        initList();
        mPresenter.getAskDetail(ask_id);
    }

    private void initView() {
        ask_id = this.getIntent().getStringExtra("id");
        titleName.setText("咨询答疑");
        titleRight.setText("追问");
        titleRight.setTextColor(color(R.color.appMainColor));
        // The follow-up opens SendAskActivity with type 1 and this question's id as reply_id.
        // AskListActivity opens the same screen with an empty reply_id to post a new question.
        ClickManager.getInstance().singleClick(titleRight, () -> {
            Intent intent = new Intent(mActivity, SendAskActivity.class);
            intent.putExtra("type", 1);
            intent.putExtra("doctor_id", UserInfoUtils.getDoctor_id(mActivity));
            intent.putExtra("reply_id", ask_id);
            mSwipeBackHelper.forward(intent);
        });
        mLoadingLayout.setRetryListener(v -> {
            mPresenter.getAskDetail(ask_id);
        });
    }

    /**
     * 回复列表
     */
    private void initList() {
        askAdapter = new AskDetailAdapter(dataRecycler);
        // Adds a 1dp divider in the common divider colour between reply rows.
        dataRecycler.addItemDecoration(BGADivider.newShapeDivider().setSizeDp(1).setColor(color(R.color.dividerCommon), true));
        dataRecycler.setAdapter(askAdapter);
        // Nested scrolling is turned off and focus removed, so the list scrolls with the rest of
        // the page and does not take focus when the page opens.
        dataRecycler.setNestedScrollingEnabled(false);
        dataRecycler.setFocusable(false);
    }


    public void onViewClicked() {
        mSwipeBackHelper.backward();
    }

    @Override
    public void setAskDetail(AskBean bean) {
        // A null bean leaves the screen as it was.
        if (bean != null) {
            tvContent.setText(bean.getContents());
            // Reformats the server timestamp from "yyyy-MM-dd HH:mm:ss" to "yyyy.MM.dd HH:mm",
            // which drops the seconds.
            tvTime.setText(TimeUtil.timeFormat(bean.getGmt_create(), "yyyy-MM-dd HH:mm:ss", "yyyy.MM.dd HH:mm"));

            List<String> list = new ArrayList<>();

            // Image URLs arrive as one comma-separated string, so "a.jpg,b.jpg" gives two entries.
            // A null or empty string leaves the list empty, and the photo layout is still given
            // that empty list.
            if (!TextUtils.isEmpty(bean.getImageurl1())) {
                String[] urls = bean.getImageurl1().split(",");
                for (int i = 0; i < urls.length; i++) {
                    list.add(urls[i]);
                }
            }
            photoLayout.setImageUrls(list);
            photoLayout.setOnItemClickListener((parent, position) -> {
                Intent bv = new Intent(mActivity, BigPhotoActivity.class);
                // The list is created as an ArrayList above, which this cast depends on. The full
                // list and the tapped index are passed on so the viewer opens at the chosen photo.
                bv.putStringArrayListExtra("imgUrls", (ArrayList<String>) list);
                bv.putExtra("position", position);
                mSwipeBackHelper.forward(bv);
            });
            askAdapter.setData(bean.getDetaillist());
        }
    }

    @Override
    public void onEvent(MsgEvent messageEvent) {
        super.onEvent(messageEvent);
        // Only the "refresh_ask_detail" request reloads this screen. Other events go only to the
        // base class.
        if (messageEvent.getRequest().equals("refresh_ask_detail")) {
            mPresenter.getAskDetail(ask_id);
        }
    }
}
