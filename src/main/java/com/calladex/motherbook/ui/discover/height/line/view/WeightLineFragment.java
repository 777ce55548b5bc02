/*
 * Draws a weight-for-age chart for one baby. It shows a shaded band between per-age minimum and
 * maximum weight curves, picked by the baby's sex, with the baby's recorded weights on top, plus a
 * text line giving today's normal range. The baby comes from the fragment arguments. Becoming
 * visible, tapping retry or a refresh event asks the presenter for records, and its answer in
 * setListInfo fills the sex-specific tables, sets the range text, then builds the chart. The age
 * list and all four weight tables are matched by index.
 */
package com.calladex.motherbook.ui.discover.height.line.view;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dl.common.bean.MsgEvent;
import com.dl.common.utils.TimeUtil;
import com.dl.common.widget.LoadingLayout;
import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpFragment;
import com.calladex.motherbook.ui.book.bean.StageBean;
import com.calladex.motherbook.ui.discover.height.bean.HeightBean;
import com.calladex.motherbook.ui.discover.height.line.contract.IWeightLineContract;
import com.calladex.motherbook.ui.discover.height.line.presenter.WeightLinePresenter;
import com.calladex.motherbook.widget.CustomMarkerView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class WeightLineFragment extends BaseMvpFragment<IWeightLineContract.View, IWeightLineContract.Presenter> implements IWeightLineContract.View {

    @BindView(R.id.lineChart)
    LineChart mLineChart;
    @BindView(R.id.tv_range)
    TextView tvRange;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    /**
     * Ages in days since birth, one per column of the reference tables; built once in init and
     * read by both the range lookup and setData.
     */
    private List<Integer> monthData;
    /**
     * Reference weights in kg, filled only when a record list for that sex arrives; each must hold
     * as many entries as monthData, because setData reads them with the same index.
     */
    private List<Float> girlMaxData;
    private List<Float> boyMaxData;
    private List<Float> girlMinData;
    private List<Float> boyMinData;

    /**
     * Set in managerArguments; loadData, the sex checks and the birthday math all dereference it,
     * so it must be present before the fragment becomes visible.
     */
    private StageBean babyInfo;

    @Override
    public void init() {
        // Wrapping the content lets the base class swap in loading or error states; retry simply
        // requests the records again.
        mLoadingLayout = LoadingLayout.wrap(llContent);
        mLoadingLayout.setRetryListener(v -> loadData());
        // The chart is configured once here; later calls to setData only replace its data.
        initChart();
        initData();
    }

    public static WeightLineFragment newInstance(StageBean stageBean) {
        Bundle args = new Bundle();
        args.putSerializable("babyInfo", stageBean);
        WeightLineFragment fragment = new WeightLineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Records are fetched again every time the fragment turns visible, and the base-class
        // isFirst flag is cleared after that load.
        if (isVisible) {
            loadData();
            isFirst = false;
        }
    }

    private void loadData() {
        // The presenter answers through setListInfo.
        mPresenter.getListInfo(babyInfo.getId());
    }

    private void initData() {
        monthData = new ArrayList<>();
        // The first seven columns run every 30 days from 0 to 180, then in wider steps up to 3600,
        // for 26 strictly increasing values; the early break in the range lookup relies on this
        // order.
        for (int i = 0; i < 7; i++) {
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

    /**
     * Fills the girl tables in monthData's order, then shows the range for today's age and draws
     * the chart.
     */
    private void setGirlData(List<HeightBean> weightBeanList) {
        girlMaxData = new ArrayList<>();
        girlMinData = new ArrayList<>();
        girlMinData.add(2.7f);
        girlMinData.add(3.4f);
        girlMinData.add(4.0f);
        girlMinData.add(4.7f);
        girlMinData.add(5.3f);
        girlMinData.add(5.8f);
        girlMinData.add(6.3f);
        girlMinData.add(7.2f);
        girlMinData.add(7.9f);
        girlMinData.add(8.5f);
        girlMinData.add(9.1f);
        girlMinData.add(9.7f);
        girlMinData.add(10.2f);
        girlMinData.add(10.6f);
        girlMinData.add(11.7f);
        girlMinData.add(12.6f);
        girlMinData.add(13.5f);
        girlMinData.add(14.3f);
        girlMinData.add(15.0f);
        girlMinData.add(15.7f);
        girlMinData.add(16.5f);
        girlMinData.add(17.3f);
        girlMinData.add(19.1f);
        girlMinData.add(21.4f);
        girlMinData.add(24.1f);
        girlMinData.add(27.2f);

        girlMaxData.add(3.6f);
        girlMaxData.add(4.5f);
        girlMaxData.add(5.4f);
        girlMaxData.add(6.2f);
        girlMaxData.add(6.9f);
        girlMaxData.add(7.5f);
        girlMaxData.add(8.1f);
        girlMaxData.add(9.1f);
        girlMaxData.add(9.9f);
        girlMaxData.add(10.6f);
        girlMaxData.add(11.3f);
        girlMaxData.add(12.0f);
        girlMaxData.add(12.6f);
        girlMaxData.add(13.2f);
        girlMaxData.add(14.7f);
        girlMaxData.add(16.1f);
        girlMaxData.add(17.2f);
        girlMaxData.add(18.3f);
        girlMaxData.add(19.4f);
        girlMaxData.add(20.4f);
        girlMaxData.add(21.6f);
        girlMaxData.add(22.9f);
        girlMaxData.add(26.0f);
        girlMaxData.add(30.2f);
        girlMaxData.add(36.5f);
        girlMaxData.add(40.9f);

        // Whole days from the birthday, reduced to its date part, up to now.
        long days = TimeUtil.dateDiff(TimeUtil.timeFormat(
                babyInfo.getBabybirthday(), "yyyy-MM-dd HH:mm:ss"
                , "yyyy-MM-dd"), TimeUtil.getCurrentTimeInString());
        int count = 0;

        // Because the ages ascend, count ends as the number of columns already reached and count-1
        // is the latest one. Example: at 200 days, 0 through 180 pass and 240 fails, so count is 7
        // and index 6 gives 6.3kg~8.1kg.
        for (int i = 0; i < monthData.size(); i++) {
            if (monthData.get(i) <= days) {
                count++;
            } else {
                break;
            }
        }

        // count is 0 only when days is negative, and then the range line is hidden; ages past 3600
        // keep showing the last column.
        if (count > 0) {
            tvRange.setVisibility(View.VISIBLE);
            tvRange.setText("宝宝今天的正常体重范围:" + girlMinData.get(count - 1) + "kg~" + girlMaxData.get(count - 1) + "kg");
        } else {
            tvRange.setVisibility(View.GONE);
        }
        setData(weightBeanList);
    }


    /**
     * Same steps as setGirlData with the boy tables; at 200 days it reads index 6, giving
     * 6.9kg~8.8kg.
     */
    private void setBoyData(List<HeightBean> weightBeanList) {
        boyMaxData = new ArrayList<>();
        boyMinData = new ArrayList<>();
        boyMinData.add(2.9f);
        boyMinData.add(3.6f);
        boyMinData.add(4.3f);
        boyMinData.add(5.0f);
        boyMinData.add(5.7f);
        boyMinData.add(6.3f);
        boyMinData.add(6.9f);
        boyMinData.add(7.8f);
        boyMinData.add(8.6f);
        boyMinData.add(9.1f);
        boyMinData.add(9.8f);
        boyMinData.add(10.3f);
        boyMinData.add(10.8f);
        boyMinData.add(11.2f);
        boyMinData.add(12.1f);
        boyMinData.add(13.0f);
        boyMinData.add(13.9f);
        boyMinData.add(14.8f);
        boyMinData.add(15.7f);
        boyMinData.add(16.6f);
        boyMinData.add(17.4f);
        boyMinData.add(18.4f);
        boyMinData.add(20.2f);
        boyMinData.add(22.2f);
        boyMinData.add(24.3f);
        boyMinData.add(26.8f);

        boyMaxData.add(3.8f);
        boyMaxData.add(5.0f);
        boyMaxData.add(6.0f);
        boyMaxData.add(6.9f);
        boyMaxData.add(7.6f);
        boyMaxData.add(8.2f);
        boyMaxData.add(8.8f);
        boyMaxData.add(9.8f);
        boyMaxData.add(10.6f);
        boyMaxData.add(11.3f);
        boyMaxData.add(12.0f);
        boyMaxData.add(12.7f);
        boyMaxData.add(13.3f);
        boyMaxData.add(14.0f);
        boyMaxData.add(15.3f);
        boyMaxData.add(16.4f);
        boyMaxData.add(17.6f);
        boyMaxData.add(18.7f);
        boyMaxData.add(19.9f);
        boyMaxData.add(21.1f);
        boyMaxData.add(22.3f);
        boyMaxData.add(23.6f);
        boyMaxData.add(26.5f);
        boyMaxData.add(30.0f);
        boyMaxData.add(34.0f);
        boyMaxData.add(38.7f);

        long days = TimeUtil.dateDiff(TimeUtil.timeFormat(
                babyInfo.getBabybirthday(), "yyyy-MM-dd HH:mm:ss"
                , "yyyy-MM-dd"), TimeUtil.getCurrentTimeInString());
        int count = 0;
        for (int i = 0; i < monthData.size(); i++) {
            if (monthData.get(i) <= days) {
                count++;
            } else {
                break;
            }
        }
        if (count > 0) {
            tvRange.setVisibility(View.VISIBLE);
            tvRange.setText("宝宝今天的正常体重范围:" + boyMinData.get(count - 1) + "kg~" + boyMaxData.get(count - 1) + "kg");
        } else {
            tvRange.setVisibility(View.GONE);
        }
        setData(weightBeanList);
    }

    /**
     * Leaves only the left axis visible, with no legend, description or x axis, and allows pinch
     * zoom.
     */
    private void initChart() {
        //图标漫游及缩放
        mLineChart.setDrawBorders(true);
        mLineChart.getXAxis().setEnabled(false);
        mLineChart.getAxisRight().setEnabled(false);
        mLineChart.getLegend().setEnabled(false);
        mLineChart.getDescription().setEnabled(false);
        mLineChart.setPinchZoom(true);

        mLineChart.fitScreen();

        mLineChart.setAutoScaleMinMaxEnabled(true);
        mLineChart.setExtraLeftOffset(10f);

        YAxis yAxis = mLineChart.getAxisLeft();//获取左边
        yAxis.setDrawGridLines(false);//去除网格
        yAxis.setGranularityEnabled(true);
        yAxis.setGranularity(2f);
        // The fill formatters in setData read this minimum, so both band fills reach down to 2 kg.
        yAxis.setAxisMinimum(2f);
        yAxis.setTextSize(12f);
        yAxis.setLabelCount(20);

        // The marker shows a tapped value with a "kg" unit; its x offset is doubled.
        CustomMarkerView mv = new CustomMarkerView(mContext, R.layout.chart_marker_view, "kg");
        mv.setOffset(mv.getXOffset() * 2, mv.getYOffset());
        mLineChart.setMarkerView(mv);
    }

    /**
     * Builds up to three line sets: the maximum curve, the minimum curve and the baby's own
     * records.
     */
    private void setData(List<HeightBean> weightBeanList) {

        List<Entry> lineData = new ArrayList<>();
        List<Entry> lineData2 = new ArrayList<>();
        List<Entry> lineData3 = new ArrayList<>();

        // Uses the same sex test as setListInfo, so the tables read here are the ones just filled:
        // "0" selects the boy tables and any other value the girl tables.
        if (babyInfo.getBabaysex().equals("0")) {
            for (int i = 0; i < monthData.size(); i++) {
                lineData.add(new Entry(monthData.get(i), boyMaxData.get(i)));
                lineData2.add(new Entry(monthData.get(i), boyMinData.get(i)));
            }
        } else {
            for (int i = 0; i < monthData.size(); i++) {
                lineData.add(new Entry(monthData.get(i), girlMaxData.get(i)));
                lineData2.add(new Entry(monthData.get(i), girlMinData.get(i)));
            }
        }

        // Each record is placed at x = days from birth to its record date, the same unit as
        // monthData, so the points line up with the band.
        if (weightBeanList != null) {
            for (int i = 0; i < weightBeanList.size(); i++) {
                long days = TimeUtil.dateDiff(TimeUtil.timeFormat(
                        babyInfo.getBabybirthday(), "yyyy-MM-dd HH:mm:ss"
                        , "yyyy-MM-dd"), weightBeanList.get(i).getRecordDate());
                lineData3.add(new Entry(days, weightBeanList.get(i).getBodyWeight()));
            }
        }

        // Maximum curve, filled translucently down to the axis floor.
        LineDataSet setHeight = new LineDataSet(lineData, "高");
        setHeight.setColor(color(R.color.border_color));
        setHeight.setLineWidth(2f);
        setHeight.setHighLightColor(color(R.color.border_color));
        setHeight.setDrawCircleHole(false);
        setHeight.setCubicIntensity(0.2f);
        setHeight.setDrawCircles(false);
        setHeight.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        setHeight.setDrawValues(false);
        setHeight.setDrawFilled(true);
        setHeight.setFillAlpha(65);
        setHeight.setFillColor(color(R.color.border_color));
        setHeight.setHighlightEnabled(true);

        // Minimum curve, filled opaque white down to the floor. Drawn after the maximum set, it
        // paints over that fill below the minimum curve, leaving only the band between the curves
        // shaded.
        LineDataSet setHeight2 = new LineDataSet(lineData2, "最低");
        setHeight2.setColor(color(R.color.border_color));
        setHeight2.setLineWidth(2f);
        setHeight2.setCubicIntensity(0.2f);
        setHeight2.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        setHeight2.setFillAlpha(255);
        setHeight2.setDrawFilled(true);
        setHeight2.setFillColor(Color.WHITE);
        setHeight2.setHighLightColor(color(R.color.border_color));
        setHeight2.setDrawCircleHole(false);
        setHeight2.setDrawCircles(false);
        setHeight2.setDrawValues(false);
        setHeight2.setHighlightEnabled(true);

        // The baby's own line, with a circle at each record and no highlight indicator lines.
        LineDataSet setHeight3 = new LineDataSet(lineData3, "宝宝");
        setHeight3.setColor(color(R.color.appMainColor));
        setHeight3.setLineWidth(2f);
        setHeight3.setDrawCircleHole(false);
        setHeight3.setCubicIntensity(0.2f);
        setHeight3.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        setHeight3.setDrawCircles(true);
        setHeight3.setDrawValues(false);
        setHeight3.setCircleRadius(3f);
        setHeight3.setCircleColor(color(R.color.appMainColor));
        setHeight3.setDrawHighlightIndicators(false);


        LineData lineData1 = new LineData();
        // The baby's set is added only when at least one record exists; otherwise just the band is
        // drawn.
        if (lineData3.size() > 0) {
            lineData1 = new LineData(setHeight, setHeight2, setHeight3);
        } else {
            lineData1 = new LineData(setHeight, setHeight2);
        }

        mLineChart.setData(lineData1);

        // The fill anchor is read from the axis minimum each time the chart asks for it, not fixed
        // when the formatter is set.
        setHeight2.setFillFormatter(new IFillFormatter() {
            @Override
            public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                return mLineChart.getAxisLeft().getAxisMinimum();
            }
        });
        setHeight.setFillFormatter(new IFillFormatter() {
            @Override
            public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                return mLineChart.getAxisLeft().getAxisMinimum();
            }
        });
    }


    @Override
    protected void managerArguments() {
        Bundle args = getArguments();
        if (args != null) {
            babyInfo = (StageBean) args.getSerializable("babyInfo");
        }
    }

    @Override
    public IWeightLineContract.Presenter createPresenter() {
        return new WeightLinePresenter();
    }

    @Override
    public IWeightLineContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.discover_weight_line_fragment;
    }

    /**
     * Presenter callback that picks the tables by sex; a null list still draws the band, since
     * setData skips the record loop.
     */
    @Override
    public void setListInfo(List<HeightBean> weightBeanList) {
        if (babyInfo.getBabaysex().equals("0")) {
            setBoyData(weightBeanList);
        } else {
            setGirlData(weightBeanList);
        }
    }

    @Override
    public void onEvent(MsgEvent msgEvent) {
        super.onEvent(msgEvent);
        // Either refresh request reloads the records; every other event is left to the base class.
        if (msgEvent.getRequest().equals("refresh_height") || msgEvent.getRequest().equals("refresh_line")) {
            loadData();
        }
    }
}
