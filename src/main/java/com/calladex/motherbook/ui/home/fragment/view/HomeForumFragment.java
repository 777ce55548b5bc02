/*
 * Shows a short list of videos on the home page for a given unit and age, and opens a video's
 * detail screen on tap. newInstance stores unit and age as arguments, and managerArguments reads
 * them back. init builds the adapter before calling load, whose result arrives in getForumSuc.
 * load also keeps the previously requested unit in oldUnit and sends it with each request.
 */
package com.calladex.motherbook.ui.home.fragment.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import cn.bingoogolapple.baseadapter.BGADivider;
import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.dl.common.manager.ClickManager;
import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpFragment;
import com.calladex.motherbook.ui.audio.adapter.VideoListAdapter;
import com.calladex.motherbook.ui.audio.bean.VideoDetailBean;
import com.calladex.motherbook.ui.audio.video.view.VideoAllActivity;
import com.calladex.motherbook.ui.audio.video.view.VideoDetailActivity;
import com.calladex.motherbook.ui.home.fragment.contract.IHomeForumContract;
import com.calladex.motherbook.ui.home.fragment.presenter.HomeForumPresenter;
import com.calladex.motherbook.util.UserInfoUtils;

import java.io.Serializable;
import java.util.List;

/**
 * @Description: 首页课程二级Fragment
 */
public class HomeForumFragment extends BaseMvpFragment<IHomeForumContract.View, IHomeForumContract.Presenter> implements IHomeForumContract.View {
    private static final String KEY_UNIT = "unit";
    private static final String KEY_AGE = "age";
    @BindView(R.id.rv_regulations)
    RecyclerView rvRegulations;
    @BindView(R.id.ll_empty_regulations)
    LinearLayout llEmptyRegulations;
    @BindView(R.id.tv_more)
    TextView tvMore;

    private VideoListAdapter homeVideoAdapter;
    /**
     * Count passed with every getForum request; every load uses the same value.
     */
    private String maxCount = "10";
    private String unit;
    private String age;
    /**
     * Unit sent by the previous load; it is null before the first call.
     */
    private String oldUnit;

    @Override
    protected void managerArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            unit = arguments.getString(KEY_UNIT);
            age = arguments.getString(KEY_AGE);
        }
    }

    /**
     * Creating the fragment through this factory puts unit and age in the arguments Bundle, which
     * Android restores when the fragment is recreated.
     */
    public static HomeForumFragment newInstance(String unit, String age) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_UNIT, unit);
        bundle.putString(KEY_AGE, age);
        HomeForumFragment fragment = new HomeForumFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void init() {
        // The adapter must exist before load, because getForumSuc writes into it.
        initAdapter();
        //更多
        ClickManager.getInstance().singleClick(tvMore, () -> {
            startActivity(VideoAllActivity.class);
        });
        load(unit, age);
    }

    private void initAdapter() {
        homeVideoAdapter = new VideoListAdapter(rvRegulations);
        rvRegulations.addItemDecoration(BGADivider.newShapeDivider().setSizeDp(1).setColor(ContextCompat.getColor(mActivity, R.color.grayF5), false).setMarginLeftDp(15).setMarginRightDp(15));
        rvRegulations.setNestedScrollingEnabled(false);
        rvRegulations.setAdapter(homeVideoAdapter);
        homeVideoAdapter.setOnRVItemClickListener((holder, modelView, position) -> {
            // Each tap raises the local play count by one and redraws the row before opening the
            // detail screen, so the list shows the new count without a reload, for example 41
            // becomes 42.
            int realPlayCount = homeVideoAdapter.getData().get(position).getRealPlayCount() + 1;
            homeVideoAdapter.getData().get(position).setRealPlayCount(realPlayCount);
            homeVideoAdapter.notifyItemChanged(position);
            if (homeVideoAdapter.getData().size() > position) {
                VideoDetailBean item = homeVideoAdapter.getData().get(position);
                Intent intent = new Intent(mContext, VideoDetailActivity.class);
                // The whole item goes into the intent as a Serializable extra, so VideoDetailBean
                // must implement Serializable or this cast fails.
                intent.putExtra("model", (Serializable) item);
                startActivity(intent);
                BGASwipeBackHelper.executeForwardAnim(mActivity);
            }
        });
    }

    /**
     * Trace with units A, then A, then B. The first call sends previous unit null and stores A.
     * The second finds them equal, sends an empty string and stores A again. The third sends A and
     * stores B. oldType must not be null, since equals is called on it.
     */
    public void load(String oldType, String age) {
        if (oldType.equals(this.oldUnit)) this.oldUnit = "";
        mPresenter.getForum(UserInfoUtils.getUid(mActivity), "3", "1", maxCount, oldType, this.oldUnit, age);
        if (!oldType.equals(this.oldUnit))
            this.oldUnit = oldType;
    }

    @Override
    public IHomeForumContract.Presenter createPresenter() {
        return new HomeForumPresenter();
    }

    @Override
    public IHomeForumContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.frg_home_forum;
    }


    @Override
    public void getForumSuc(List<VideoDetailBean> model1, int priceType) {

        // A null or empty list shows the empty view and hides both the list and the More button.
        // Otherwise the adapter's data is replaced and both are shown.
        if (model1 != null) {
            if (model1.size() > 0) {
                homeVideoAdapter.clear();
                llEmptyRegulations.setVisibility(View.GONE);
                rvRegulations.setVisibility(View.VISIBLE);
                homeVideoAdapter.setData(model1);
                tvMore.setVisibility(View.VISIBLE);
            } else {
                llEmptyRegulations.setVisibility(View.VISIBLE);
                rvRegulations.setVisibility(View.GONE);
                tvMore.setVisibility(View.GONE);
            }
        } else {
            llEmptyRegulations.setVisibility(View.VISIBLE);
            rvRegulations.setVisibility(View.GONE);
            tvMore.setVisibility(View.GONE);
        }
    }
}
