/*
 * Shows a paged list of center items with pull-to-refresh and pull-up load-more, and opens a
 * different screen for each item's contact type. The request map and current page are shared state
 * between loading and the list callback. loadData resets the page, the item list and the filters,
 * and load-more reuses that map with the next page number. setList then reads the page back from
 * the map and decides from the total count whether more pages can be pulled. init must run
 * initList before loadData, because setList appends to the list and adapter created there.
 */
package com.calladex.motherbook.ui.audio.center.view;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGADivider;
import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.dl.common.activity.WebHtmlActivity;
import com.dl.common.widget.LoadingLayout;
import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpFragment;
import com.calladex.motherbook.ui.audio.adapter.CenterListAdapter;
import com.calladex.motherbook.ui.audio.bean.CenterListBean;
import com.calladex.motherbook.ui.audio.center.contract.ICenterContract;
import com.calladex.motherbook.ui.audio.center.presenter.CenterPresenter;
import com.calladex.motherbook.ui.audio.music.person.view.MusicPersonActivity;
import com.calladex.motherbook.ui.audio.video.view.VideoDetailActivity;
import com.calladex.motherbook.ui.audio.video.view.VideoPersonActivity;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CenterFragment extends BaseMvpFragment<ICenterContract.View, ICenterContract.Presenter> implements ICenterContract.View {

    /**
     * Assigned by the generated view binding before init runs, so it must stay non-private.
     */
    RecyclerView dataRecycler;
    PtrClassicFrameLayout pullToRefresh;

    private int page = 1;
    /**
     * Kept as a string because every request parameter is sent as a String map value.
     */
    private String limit="10";
    private Map<String, String> map;
    private List<CenterListBean> data;
    private CenterListAdapter listAdapter;

    @Override
    protected void managerArguments() {
    }

    @Override
    public void init() {
        // The loading layout wraps the pull container so empty, error and retry states replace the
        // list area; retry restarts from the first page.
        mLoadingLayout = LoadingLayout.wrap(pullToRefresh);
        mLoadingLayout.setRetryListener(view -> loadData());

        initList();
        initRefresh();
        loadData();

    }
    private void initList() {
        data = new ArrayList<>();
        listAdapter = new CenterListAdapter(dataRecycler);
        dataRecycler.addItemDecoration(BGADivider.newShapeDivider().setSizeDp(10).setColor(color(R.color.dividerCommon),true));

        dataRecycler.setAdapter(listAdapter);

        // Each contact type reads a different field. Types 2 through 5 treat contents as a page
        // body, an audio type id or a video id, and any other type is ignored.
        listAdapter.setOnRVItemClickListener((parent, itemView, position) -> {
            // Guards against a click position beyond the current list, for example after a refresh
            // has replaced it.
            if (data.size()>position){
                if (data.get(position).getContacttype().equals("1")){
                    int id = data.get(position).getId();
                    // Type 1 is the only branch that passes the numeric id, converted to a string
                    // for the extra.
                    startActivity(VideoPersonActivity.class,"id",""+id);
                }else  if (data.get(position).getContacttype().equals("2")){
                    // Types 2 and 3 open the same web screen with contents and title, and only
                    // type 2 also sends type 1.
                    Intent intent = new Intent(mActivity, WebHtmlActivity.class);
                    intent.putExtra("type",1);
                    intent.putExtra("data",data.get(position).getContents());
                    intent.putExtra("title",data.get(position).getTitle());
                    startActivity(intent);
                    BGASwipeBackHelper.executeForwardAnim(mActivity);
                }else if (data.get(position).getContacttype().equals("3")){
                    Intent intent = new Intent(mActivity, WebHtmlActivity.class);
                    intent.putExtra("data",data.get(position).getContents());
                    intent.putExtra("title",data.get(position).getTitle());
                    startActivity(intent);
                    BGASwipeBackHelper.executeForwardAnim(mActivity);
                }else if (data.get(position).getContacttype().equals("4")){
                    startActivity(MusicPersonActivity.class,"audioTypeId",data.get(position).getContents());
                }else if (data.get(position).getContacttype().equals("5")){
                    Intent intent = new Intent(mContext, VideoDetailActivity.class);
                    intent.putExtra("video_id",data.get(position).getContents());
                    intent.putExtra("type",2);
                    startActivity(intent);
                    BGASwipeBackHelper.executeForwardAnim(mActivity);
                }
            }

        });
    }

    private void initRefresh() {
        pullToRefresh.disableWhenHorizontalMove(true);
        pullToRefresh.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                isRefresh = true;
                // Reuses the filters from the last loadData and asks for the page after the
                // current one. Page itself is not advanced here: setList reads it back from the
                // map, so a failed request leaves it unchanged. Example: with page 1 loaded, this
                // sends pageNum "2".
                map.put("pageNum", "" + (page + 1));
                mPresenter.getList(map);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                //下拉刷新
                isRefresh = true;
                loadData();
            }
        });
    }
    private void loadData() {
        page = 1;
        // Starts a fresh list so the first page replaces the previous items instead of being
        // appended to them.
        data = new ArrayList<>();
        map = new HashMap<>();
        map.put("pageNum", "" + page);
        map.put("pageSize", limit);
        // Empty keyword, activity type and contact type are sent so the request carries no
        // filtering.
        map.put("keys", "");
        map.put("activitytypeid", "");
        map.put("contacttype", "");
        mPresenter.getList(map);
    }

    @Override
    public ICenterContract.Presenter createPresenter() {
        return new CenterPresenter();
    }

    @Override
    public ICenterContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.audio_center_fragment;
    }

    @Override
    public void setList(List<CenterListBean> models, int totalCount) {
        // Page follows the page number that was actually requested, which makes a later load-more
        // continue from here.
        page = Integer.parseInt(map.get("pageNum"));
        if (totalCount == 0) {
            mLoadingLayout.showEmpty();
        } else {
            // Results accumulate across pages. Example: with a total of 25 and a page size of 10,
            // load-more stays enabled at 10 and 20 items. At 25 items only pull-to-refresh is
            // left.
            data.addAll(models);
            listAdapter.setData(data);
            if (data.size() < totalCount) {
                pullToRefresh.setMode(PtrFrameLayout.Mode.BOTH);
            } else {
                pullToRefresh.setMode(PtrFrameLayout.Mode.REFRESH);
            }
        }
    }
    @Override
    public void dismissUILoading() {
        super.dismissUILoading();
        // The presenter calls this at the end of every request, successful or not, so the pull
        // animation also stops after an error.
        pullToRefresh.refreshComplete();
    }
}
