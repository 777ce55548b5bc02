/*
 * Shows a baby's recorded heights on a line chart against a band of normal heights by age in days,
 * and prints today's normal range. newInstance stores the baby's stage info in the arguments, and
 * managerArguments reads it back. init wraps the content in a loading layout, styles the chart and
 * fills the age nodes. Records are requested through loadData when the fragment becomes visible,
 * on retry, or on a matching refresh event. The presenter answers through setListInfo, which picks
 * the boy or girl tables by sex code, shows the range and rebuilds the chart through setData.
 */
package com.calladex.motherbook.ui.discover.height.line.view;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dl.common.bean.MsgEvent;
import com.dl.common.utils.LogUtil;
import com.dl.common.utils.TimeUtil;
import com.dl.common.widget.LoadingLayout;
import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpFragment;
import com.calladex.motherbook.ui.book.bean.StageBean;
import com.calladex.motherbook.ui.discover.height.bean.HeightBean;
import com.calladex.motherbook.ui.discover.height.line.contract.IHeightLineContract;
import com.calladex.motherbook.ui.discover.height.line.presenter.HeightLinePresenter;
import com.calladex.motherbook.widget.CustomMarkerView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class HeightLineFragment extends BaseMvpFragment<IHeightLineContract.View, IHeightLineContract.Presenter> implements IHeightLineContract.View {
    @BindView(R.id.lineChart)
    LineChart mLineChart;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_range)
    TextView tvRange;

    /**
     * Read from the arguments bundle. loadData, the range code and setData all dereference it
     * without a null check, so the fragment must be created through newInstance.
     */
    private StageBean babyInfo;

    /**
     * Reference heights in cm, filled by setBoyData or setGirlData. Each list has one value per
     * entry of monthData, matched by index, so setData reads both with the same i.
     */
    private List<Float> boyMinData,girlMinData,boyMaxData,girlMaxData;
    /**
     * Age nodes in days, counting 30 days as a month, in ascending order. It has 26 entries, the
     * same count as every height table.
     */
    private List<Integer> monthData;
    @Override
    public void init() {
        // init touches bound views, so it relies on onCreateView having bound them first. The
        // retry button reloads the records.
        mLoadingLayout = LoadingLayout.wrap(llContent);
        mLoadingLayout.setRetryListener(v -> loadData());
        initChart();
        initData();
    }

    public static HeightLineFragment newInstance(StageBean headerBean) {
        Bundle args = new Bundle();
        args.putSerializable("babyInfo", headerBean);
        HeightLineFragment fragment = new HeightLineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            // Reloads on every show, not only the first, so records added elsewhere appear when
            // the tab comes back.
            loadData();
            isFirst = false;
        }
    }

    private void loadData() {
        // The answer arrives in setListInfo.
        mPresenter.getListInfo(babyInfo.getId());
    }

    private void initData() {
        //月龄节点（按天数计）
        monthData = new ArrayList<>();
        // Nodes run 0, 30, ..., 180, then widen to steps of 60, 90, 180 and 360 days up to 3600.
        for (int i = 0; i < 7; i++) {//6月以内
            monthData.add(i * 30);
        }
        monthData.add(240);
        monthData.add(300);
        monthData.add(360);
        monthData.add(450);
        monthData.add(540);
        monthData.add(630);
        monthData.add(720);
        monthData.add(900);
        monthData.add(1080);
        monthData.add(1260);
        monthData.add(1440);
        monthData.add(1620);
        monthData.add(1800);
        monthData.add(1980);
        monthData.add(2160);
        monthData.add(2520);
        monthData.add(2880);
        monthData.add(3240);
        monthData.add(3600);
    }

    private void setGirlData(List<HeightBean> list) {
        //女
        girlMaxData = new ArrayList<>();
        girlMinData = new ArrayList<>();

        // Order must match monthData: the first value is the bound at day 0 and the last at day
        // 3600.
        girlMinData.add(47.7f);
        girlMinData.add(51.2f);
        girlMinData.add(54.4f);
        girlMinData.add(57.1f);
        girlMinData.add(59.4f);
        girlMinData.add(61.5f);
        girlMinData.add(63.3f);
        girlMinData.add(66.4f);
        girlMinData.add(69.0f);
        girlMinData.add(71.5f);
        girlMinData.add(74.8f);
        girlMinData.add(77.9f);
        girlMinData.add(80.6f);
        girlMinData.add(83.3f);
        girlMinData.add(87.9f);
        girlMinData.add(90.2f);
        girlMinData.add(94.0f);
        girlMinData.add(98.7f);
        girlMinData.add(100.9f);
        girlMinData.add(104.0f);
        girlMinData.add(106.9f);
        girlMinData.add(109.7f);
        girlMinData.add(115.1f);
        girlMinData.add(120.4f);
        girlMinData.add(125.7f);
        girlMinData.add(131.5f);

        girlMaxData.add(52.0f);
        girlMaxData.add(55.8f);
        girlMaxData.add(59.2f);
        girlMaxData.add(62.0f);
        girlMaxData.add(64.5f);
        girlMaxData.add(66.7f);
        girlMaxData.add(68.6f);
        girlMaxData.add(71.8f);
        girlMaxData.add(74.5f);
        girlMaxData.add(77.1f);
        girlMaxData.add(80.7f);
        girlMaxData.add(84.0f);
        girlMaxData.add(87.0f);
        girlMaxData.add(89.8f);
        girlMaxData.add(94.7f);
        girlMaxData.add(98.1f);
        girlMaxData.add(101.8f);
        girlMaxData.add(107.2f);
        girlMaxData.add(109.3f);
        girlMaxData.add(112.8f);
        girlMaxData.add(116.2f);
        girlMaxData.add(119.6f);
        girlMaxData.add(126.2f);
        girlMaxData.add(132.4f);
        girlMaxData.add(138.7f);
        girlMaxData.add(145.1f);


        int index = 0;
        // Age in days from the birthday, cut to its date, up to now.
        long dataLong = TimeUtil.dateDiff(TimeUtil.timeFormat(babyInfo.getBabybirthday(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"), TimeUtil.getCurrentTimeInString());
        //计算已到达的月龄节点数
        for (int i = 0; i < monthData.size(); i++) {
            // Counts the nodes not later than the age, so index-1 is the last node reached.
            // Example: at 200 days, nodes 0 to 180 pass and 240 stops the loop, so index is 7 and
            // entry 6 gives 63.3cm~68.6cm. An age of 0 gives index 1, and past 3600 days the last
            // node is used.
            if (monthData.get(i) > dataLong) {
                break;
            }
            index++;
        }

        if (index > 0) {
            tvRange.setText("宝宝今天的正常身高范围:" + girlMinData.get(index - 1) + "cm~" + String.valueOf(girlMaxData.get(index - 1)) + "cm");
        }else {
            // Only a negative age, a birthday after today, reaches no node.
            tvRange.setVisibility(View.GONE);
        }

        // setData reads the tables just filled, so this call must come after them.
        setData(list);
    }

    /**
     * Same steps as setGirlData, using the boy tables.
     */
    private void setBoyData(List<HeightBean> list) {

        //男
        boyMaxData = new ArrayList<>();
        boyMinData = new ArrayList<>();

        boyMinData.add(48.2f);
        boyMinData.add(52.1f);
        boyMinData.add(55.5f);
        boyMinData.add(58.5f);
        boyMinData.add(61.0f);
        boyMinData.add(63.2f);
        boyMinData.add(65.1f);
        boyMinData.add(68.3f);
        boyMinData.add(71.0f);
        boyMinData.add(73.4f);
        boyMinData.add(76.6f);
        boyMinData.add(79.4f);
        boyMinData.add(81.9f);
        boyMinData.add(84.3f);
        boyMinData.add(88.9f);
        boyMinData.add(91.1f);
        boyMinData.add(95.0f);
        boyMinData.add(98.7f);
        boyMinData.add(102.1f);
        boyMinData.add(105.3f);
        boyMinData.add(108.4f);
        boyMinData.add(111.2f);
        boyMinData.add(116.6f);
        boyMinData.add(121.6f);
        boyMinData.add(126.5f);
        boyMinData.add(131.4f);

        boyMaxData.add(52.8f);
        boyMaxData.add(57.0f);
        boyMaxData.add(60.7f);
        boyMaxData.add(63.7f);
        boyMaxData.add(66.4f);
        boyMaxData.add(68.6f);
        boyMaxData.add(70.5f);
        boyMaxData.add(73.6f);
        boyMaxData.add(76.3f);
        boyMaxData.add(78.8f);
        boyMaxData.add(82.3f);
        boyMaxData.add(85.4f);
        boyMaxData.add(88.4f);
        boyMaxData.add(91.0f);
        boyMaxData.add(95.8f);
        boyMaxData.add(98.7f);
        boyMaxData.add(103.1f);
        boyMaxData.add(107.2f);
        boyMaxData.add(111.0f);
        boyMaxData.add(114.5f);
        boyMaxData.add(117.8f);
        boyMaxData.add(121.0f);
        boyMaxData.add(126.8f);
        boyMaxData.add(132.2f);
        boyMaxData.add(137.8f);
        boyMaxData.add(143.6f);

        int index = 0;
        long dataLong = TimeUtil.dateDiff(TimeUtil.timeFormat(babyInfo.getBabybirthday(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"), TimeUtil.getCurrentTimeInString());
        //计算已到达的月龄节点数
        for (int i = 0; i < monthData.size(); i++) {
            if (monthData.get(i) > dataLong) {
                break;
            }
            index++;
        }

        if (index > 0) {
            // Restores the label in case an earlier call hid it.
            tvRange.setVisibility(View.VISIBLE);
            tvRange.setText("宝宝今天的正常身高范围:" + boyMinData.get(index - 1) + "cm~" + String.valueOf(boyMaxData.get(index - 1)) + "cm");
        }else {
            tvRange.setVisibility(View.GONE);
        }


        setData(list);
    }

    private void initChart() {

        //绘制边框
        mLineChart.setDrawBorders(true);
        //设置x轴
        XAxis xAxis = mLineChart.getXAxis();
        // Days are not labelled; the whole x axis is hidden.
        xAxis.setEnabled(false);
        //关闭右边的y轴刻度
        YAxis rightYAxis = mLineChart.getAxisRight();
        rightYAxis.setEnabled(false);
        //隐藏底部说明
        mLineChart.getLegend().setEnabled(false);
        mLineChart.getDescription().setEnabled(false);
        mLineChart.setPinchZoom(true);

        mLineChart.fitScreen();//缩放还原成初始状态

        mLineChart.setAutoScaleMinMaxEnabled(true);//自动缩放，以适应可用屏幕更好
        mLineChart.setExtraLeftOffset(10);//将额外偏移添加到左侧
        //y left axis scale settings 左侧y轴
        YAxis leftAxis = mLineChart.getAxisLeft();
        leftAxis.setDrawGridLines(false);//表格线
        leftAxis.setGranularityEnabled(true);//精度设置开关
        leftAxis.setGranularity(1f);//最小精度
        // Fixed floor of 40cm. Both fill formatters fill down to this value.
        leftAxis.setAxisMinimum(40);
        leftAxis.setTextSize(12);
        leftAxis.setLabelCount(10);//显示个数

        //点击提示
        CustomMarkerView detailsMarkerView = new CustomMarkerView(mContext, R.layout.chart_marker_view, "cm");
        // Doubles the marker's horizontal offset and keeps its vertical one.
        detailsMarkerView.setOffset(detailsMarkerView.getXOffset()*2, detailsMarkerView.getYOffset());
        mLineChart.setMarkerView(detailsMarkerView);//点击提示

    }

    /**
     * Builds three series: the upper bound, the lower bound and the baby's records, all with x in
     * days since birth. It needs monthData and the current sex's tables filled. Sex code "0" reads
     * the boy tables and any other value reads the girl ones, the same test as in setListInfo.
     */
    private void setData(List<HeightBean> list) {
        List<Entry> values1 = new ArrayList<>();
        List<Entry> values2 = new ArrayList<>();
        List<Entry> values3 = new ArrayList<>();
        if (babyInfo.getBabaysex().equals("0")) {
            for (int i = 0; i < monthData.size(); i++) {
                values1.add(new Entry(monthData.get(i), boyMaxData.get(i)));
                values2.add(new Entry(monthData.get(i), boyMinData.get(i)));
            }
        } else {
            for (int i = 0; i < monthData.size(); i++) {
                values1.add(new Entry(monthData.get(i), girlMaxData.get(i)));
                values2.add(new Entry(monthData.get(i), girlMinData.get(i)));
            }
        }


        // A null list still draws the reference band.
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                LogUtil.e(babyInfo.getBabybirthday() + "---");
                // X is the day gap from the birthday to the record date, so records line up with
                // the age nodes.
                long dataLong = TimeUtil.dateDiff(TimeUtil.timeFormat(babyInfo.getBabybirthday(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"), list.get(i).getRecordDate());
                values3.add(new Entry(dataLong, list.get(i).getHeight()));
            }

        }

        LineDataSet set1, set2, set3;

            set1 = new LineDataSet(values1, "高");
            set1.setColor(color(R.color.border_color));
            set1.setLineWidth(2f);
            set1.setHighLightColor(color(R.color.border_color));
            set1.setDrawCircleHole(false);//数据点圆心
            set1.setCubicIntensity(0.2f);//折点过度曲线
            set1.setDrawCircles(false);//是否画圆点
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set1.setDrawValues(false);//是否显示text
            //是否显示区域颜色填充
            set1.setDrawFilled(true);
            // The upper curve is tinted translucently down to the axis floor.
            set1.setFillAlpha(65);
            set1.setFillColor(color(R.color.border_color));
            set1.setHighlightEnabled(true);

            set2 = new LineDataSet(values2, "最低");
            set2.setColor(color(R.color.border_color));
            set2.setLineWidth(2f);
            set2.setCubicIntensity(0.2f);
            set2.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            // The lower curve fills opaque white down to the floor. Because it is drawn after
            // set1, it covers the tint below the minimum, so only the band between the curves
            // stays tinted.
            set2.setFillAlpha(255);
            set2.setDrawFilled(true);
            set2.setFillColor(Color.WHITE);
            set2.setHighLightColor(color(R.color.border_color));
            set2.setDrawCircleHole(false);//数据点圆心
            set2.setDrawCircles(false);
            set2.setDrawValues(false);
            set2.setHighlightEnabled(true);

            set3 = new LineDataSet(values3, "宝宝");
            set3.setColor(color(R.color.appMainColor));
            set3.setLineWidth(2f);
            set3.setDrawCircleHole(false);//数据点圆心
            set3.setCubicIntensity(0.2f);//折点过度曲线
            set3.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set3.setDrawCircles(true);
            set3.setDrawValues(false);
            set3.setCircleRadius(3);
            set3.setCircleColor(color(R.color.appMainColor));
            set2.setHighLightColor(color(R.color.border_color));
            set2.setHighlightEnabled(true);
// 创建一个数据集的数据对象
            LineData data = new LineData();
// 将数据集添加到数据对象
            if (values3.size() > 0) {
                // The baby series is added only when records exist.
                data = new LineData(set1, set2, set3);
            } else {
                data = new LineData(set1, set2);
            }

// 设置数据
            mLineChart.setData(data);

        // Fill formatters are read when the chart draws, so setting them after setData still takes
        // effect. Both return the axis minimum, 40.
        set2.setFillFormatter(new IFillFormatter() {
            @Override
            public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                return mLineChart.getAxisLeft().getAxisMinimum();
            }
        });
        set1.setFillFormatter(new IFillFormatter() {
            @Override
            public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                return mLineChart.getAxisLeft().getAxisMinimum();
            }
        });
    }

    @Override
    protected void managerArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The key matches the one written in newInstance.
            babyInfo = (StageBean) bundle.getSerializable("babyInfo");
        }
    }

    @Override
    public IHeightLineContract.Presenter createPresenter() {
        return new HeightLinePresenter();
    }

    @Override
    public IHeightLineContract.View createView() {
        return this;
    }

    @Override
    public void setListInfo(List<HeightBean> list) {
        // Sex code "0" selects the boy tables; anything else selects the girl ones.
        if (babyInfo.getBabaysex().equals("0")) {
            setBoyData(list);
        } else {
            setGirlData(list);
        }
    }

    @Override
    public void onEvent(MsgEvent msg) {
        super.onEvent(msg);
        // Either request string reloads the records.
        if (msg.getRequest().equals("refresh_height")||msg.getRequest().equals("refresh_line")) {
            loadData();
        }
    }

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout. The views are bound here and released in
        // onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields, so the chart and label must not be used after this.
        unbinder.unbind();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.discover_height_line_fragment;
    }
}
