/*
 * Shows one pager page per pregnancy week so far, together with a smoothed weight chart, and opens
 * AddWeightActivity for the selected week. init fills data with one empty WeightBean per week
 * counted from the stored date, then requests the recorded weights. setWeight writes each returned
 * bean into its week's slot, and only then builds the pager and schedules the chart. The adapter
 * and the page listener share viewList and current to decide which page is highlighted and where
 * the add click goes. An add that returns RESULT_OK under request code 1314 triggers a reload.
 */
package com.calladex.motherbook.ui.discover.weight.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dl.common.manager.ClickManager;
import com.dl.common.utils.DisplayUtil;
import com.dl.common.utils.LogUtil;
import com.dl.common.utils.TimeUtil;
import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpActivity;
import com.calladex.motherbook.ui.discover.weight.bean.WeightBean;
import com.calladex.motherbook.ui.discover.weight.contract.IWeightContract;
import com.calladex.motherbook.ui.discover.weight.presenter.WeightPresenter;
import com.calladex.motherbook.util.UserInfoUtils;
import com.calladex.motherbook.widget.bessel.BesselChart;
import com.calladex.motherbook.widget.bessel.ChartData;
import com.calladex.motherbook.widget.bessel.Point;
import com.calladex.motherbook.widget.bessel.Series;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WeightActivity extends BaseMvpActivity<IWeightContract.View, IWeightContract.Presenter>
        implements IWeightContract.View {
    @BindView(R.id.status_bar_fix)
    View statusBarFix;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.chart_view)
    BesselChart chartView;


    /**
     * Index i holds week i+1. A bean with weight 0 marks a week with nothing recorded.
     */
    private List<WeightBean> data;
    /**
     * Position of the selected page. It is read by the add click and by the previous and next
     * arrows.
     */
    private int current;

    /**
     * Page views keyed by position. They stay here after destroyItem, so a page that scrolls back
     * in reuses its view.
     */
    private Map<Integer, View> viewList = new HashMap<>();
    /**
     * Main-thread handler for the delayed chart fill. onDestroy clears it.
     */
    Handler handler = new Handler();


    @Override
    public void init(Bundle savedInstanceState) {
        statusBarFix.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DisplayUtil.getStatusBarHeight(mActivity)));

        data = new ArrayList<>();

        int weeks = TimeUtil.calculationPeriod(UserInfoUtils.getDate(mActivity));
        LogUtil.e("怀孕" + weeks + "周");

        // One placeholder per week. For example, weeks = 8 gives indexes 0 to 7 for weeks 1 to 8.
        for (int i = 1; i <= weeks; i++) {
            data.add(new WeightBean());
        }


        // The pager and chart are not built here but in setWeight, so they see the server data
        // merged into the placeholders.
        loadData();

    }

    private void loadData() {
        mPresenter.getWeight(UserInfoUtils.getUid(mActivity),UserInfoUtils.getBook(mActivity));
    }

    /**
     * Sets the curve smoothness to 0.4, then fills the chart one second later through handler. If
     * the activity is destroyed first, onDestroy removes that pending post.
     */
    private void initChart() {
        // 平滑系数
        chartView.setSmoothness(0.4f);

        // 延迟1秒后设置图表数据
        handler.postDelayed(() -> getSeriesList(), 1000);
    }


    private void initViewPager() {

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewpager.getLayoutParams();
        // Page width is the screen width minus 34dp, and height is 6/17 of that width. For
        // example, a 1080 px screen at 3x density gives 1080 - 102 = 978 px wide and 978 * 6 / 17
        // = 345 px high after integer division.
        int width = DisplayUtil.getScreenWidth(mActivity) - DisplayUtil.dp2px(mActivity, 34);
        int height = width * 6 / 17;
        params.width = width;
        params.height = height;
        // The negative top margin of half the height pulls the pager up over the view above it, by
        // -345 / 2 = -172 px in that example.
        params.setMargins(0, -height / 2, 0, 0);
        viewpager.setLayoutParams(params);

        MyPagerAdapter adapter = new MyPagerAdapter(mActivity, data);
        viewpager.setAdapter(adapter);
        // Keeps up to three pages on each side of the selected one alive.
        viewpager.setOffscreenPageLimit(3);
        viewpager.setPageMargin(DisplayUtil.dp2px(mActivity, 10));
        // Starts on the last, most recent week. current is set before setCurrentItem because
        // instantiateItem reads it to decide which new page gets full alpha and the add click.
        current = data.size() - 1;
        viewpager.setCurrentItem(data.size() - 1, true);

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every cached page is revisited. The selected page gets alpha 1 and a fresh add
                // click bound to current, and the others are dimmed to 0.5.
                current = position;
                for (int i = 0; i < data.size(); i++) {
                    if (viewList.containsKey(i)) {
                        View view = viewList.get(i);
                        LinearLayout layout = view.findViewById(R.id.layout);
                        if (current == i) {
                            layout.setAlpha(1);
                            //点击新增按钮
                            ClickManager.getInstance().
                                    singleClick(layout, () -> {
                                        Intent intent = new Intent(mActivity, AddWeightActivity.class);
                                        // Sends the week's recorded weight, which is 0 when there
                                        // is none, and the 1-based week. For example, position 4
                                        // sends week 5.
                                        intent.putExtra("weight", data.get(current).getWeight());
                                        intent.putExtra("week", current+1);
                                        // 1314 is the request code that onActivityResult checks
                                        // before reloading.
                                        mSwipeBackHelper.forward(intent,1314);
                                    });
                        } else {
                            layout.setAlpha((float) 0.5);
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.discover_weight_activity;
    }

    @Override
    public IWeightContract.Presenter createPresenter() {
        return new WeightPresenter();
    }

    @Override
    public IWeightContract.View createView() {
        return this;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        mSwipeBackHelper.backward();
    }


    private void getSeriesList() {
        List<Series> list = new ArrayList<Series>();
        // The chart has a single series, drawn in the app's main color.
        list.add(getDataSeries("我的体重", color(R.color.appMainColor)));


        chartView.getData().setLabelTransform(new ChartData.LabelTransform() {

            @Override
            public String verticalTransform(int verticalValue) { // 纵坐标标签
                // For example, 60 becomes "60kg".
                return String.format("%dkg", verticalValue);
            }

            @Override
            public String horizontalTransform(int horizontalValue) { // 横坐标标签
                return String.format("孕%s周", horizontalValue);
            }

            @Override
            public boolean labelDrawing(int value) { // 是否标注这个刻度的值
                // Every tick on both axes gets a label.
                return true;
            }

        });
        chartView.getData().setSeriesList(list);
        // 刷新视图
        chartView.refresh(true);
    }

    private Series getDataSeries(String name, int color) {
        List<Point> pointList = new ArrayList<Point>();
        // With up to six weeks, the series always has six points for weeks 1 to 6, and weeks past
        // the data are padded with 0 and false. For example, weights 50, 0, 51 give (1,50,true),
        // (2,0,false), (3,51,true), then (4,0,false) to (6,0,false). With more weeks there is
        // exactly one point per entry. In both branches the third argument is true only for a
        // nonzero weight.
        if (data.size() <= 6) {
            for (int i = 0; i <= 5; i++) {
                if (data.size() > i) {
                    if (data.get(i).getWeight() == 0) {
                        pointList.add(new Point(i + 1, data.get(i).getWeight(), false));
                    } else {
                        pointList.add(new Point(i + 1, data.get(i).getWeight(), true));
                    }
                } else {
                    pointList.add(new Point(i + 1, 0, false));
                }
            }
        } else {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getWeight() == 0) {
                    pointList.add(new Point(i + 1, data.get(i).getWeight(), false));
                } else {
                    pointList.add(new Point(i + 1, data.get(i).getWeight(), true));
                }

            }

        }
        return new Series(name, color, pointList);
    }


    /**
     * Works on the same data list as the activity, and uses the activity's viewList, current,
     * viewpager and mActivity directly.
     */
    public class MyPagerAdapter extends PagerAdapter {
        private List<WeightBean> data;
        private Context mContext;

        public MyPagerAdapter(Context mContext, List<WeightBean> data) {
            this.data = data;
            this.mContext = mContext;
        }

        //pager的数量;
        @Override
        public int getCount() {
            return data.size();
        }

        //相当于getview中;
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View view;
            // A cached view keeps the alpha and click it got when it was first created, and
            // onPageSelected updates them later. The texts and arrows below are refreshed every
            // time the page is instantiated.
            if (viewList.containsKey(position)) {
                view = viewList.get(position);
            } else {
                // Inflated without a parent. The container.addView call at the end attaches it.
                view = LayoutInflater.from(mContext).inflate(R.layout.discover_item_weight, null);
                viewList.put(position, view);

                LinearLayout layout = view.findViewById(R.id.layout);
                if (position == current) {
                    layout.setAlpha(1);
                    //点击新增按钮
                    ClickManager.getInstance().
                            singleClick(layout, () -> {
                                Intent intent = new Intent(mActivity, AddWeightActivity.class);
                                intent.putExtra("weight", data.get(current).getWeight());
                                intent.putExtra("week", current+1);
                                mSwipeBackHelper.forward(intent,1314);
                            });
                }
            }


            ImageView ivPrevious = view.findViewById(R.id.iv_previous);
            ImageView ivNext = view.findViewById(R.id.iv_next);
            ImageView ivAdd = view.findViewById(R.id.iv_add);
            TextView tvUnit = view.findViewById(R.id.tv_unit);
            TextView tvWeight = view.findViewById(R.id.tv_weight);
            TextView tvWeek = view.findViewById(R.id.tv_week);
            TextView tvTip = view.findViewById(R.id.tv_tip);


            tvWeek.setText("孕" + (position + 1) + "周");
            // Weight 0 hides the value and unit and shows the add icon with the make-up tip. Any
            // other weight shows the value with the update tip.
            if (data.get(position).getWeight() == 0) {
                tvUnit.setVisibility(View.GONE);
                tvWeight.setVisibility(View.GONE);
                ivAdd.setVisibility(View.VISIBLE);
                tvTip.setText("补记本周体重");
            } else {
                tvUnit.setVisibility(View.VISIBLE);
                tvWeight.setVisibility(View.VISIBLE);
                tvWeight.setText("" + data.get(position).getWeight());
                ivAdd.setVisibility(View.GONE);
                tvTip.setText("更新本周体重");
            }

            // The next arrow is hidden on the last page and the previous arrow on the first page.
            // INVISIBLE keeps their space, so the layout does not shift.
            if (position == data.size() - 1) {
                ivNext.setVisibility(View.INVISIBLE);
            } else {
                ivNext.setVisibility(View.VISIBLE);
            }
            if (position == 0) {
                ivPrevious.setVisibility(View.INVISIBLE);
            } else {
                ivPrevious.setVisibility(View.VISIBLE);
            }
            ivNext.setOnClickListener(v -> {
                // The arrows step from current, the selected page, not from this page's position.
                viewpager.setCurrentItem(current + 1, true);
            });
            ivPrevious.setOnClickListener(v -> {
                viewpager.setCurrentItem(current - 1, true);
            });





            container.addView(view);
            return view;
        }

        // 销毁item;
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view leaves the container but stays in viewList for the next instantiateItem.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // instantiateItem returns the view itself as the page key, so identity comparison is
            // enough.
            return view == o;
        }

    }


    @Override
    public void setWeight(List<WeightBean> list) {
        if(list!=null){
            for(int i=0;i<list.size();i++){
                // Each returned bean replaces the slot for its week, so week 3 goes to index 2.
                // Weeks past the last placeholder are skipped, and a null list leaves every week
                // empty.
                if(data.size()>list.get(i).getWeek()-1){
                    data.set(list.get(i).getWeek()-1,list.get(i));
                }
            }
        }
        initViewPager();
        initChart();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the add screen finished with RESULT_OK under request code 1314. A
        // cancelled add leaves the pages as they are.
        if (requestCode == 1314 && resultCode == RESULT_OK) {
            loadData();
        }
    }

    @Override
    public void onDestroy() {
        // Removes the pending chart fill before teardown, so getSeriesList does not run on a
        // destroyed activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
