/*
 * Shows a user's achievement records as a line chart over a selectable period, loaded through a
 * RecordChartContract presenter. Requests go out from loadData, the period and arrow buttons,
 * pull-to-refresh and regained visibility. Each request sends the current type and arrow plus the
 * startTime and endTime from the last response, so the range returned by the server is carried
 * into the next request. getChartDataSuccess caches the response and turns its achievement list
 * into entries in values1, which showChart wraps in a styled data set. The two series buttons
 * rebuild values1 from that cached response without a new request, plotting either getRankOfProfit
 * or getRateOfWin for each record.
 */
package com.welvovan.jycl.fragment.gamechild;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.welvovan.jycl.R;
import com.welvovan.jycl.base.BaseLazyFragment;
import com.welvovan.jycl.bean.ChartBean;
import com.welvovan.jycl.contract.RecordChartContract;
import com.welvovan.jycl.presenter.RecordChartPresenter;
import com.welvovan.jycl.utils.SharedPrefUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 线性图
 *
 */
public class GameRecordChartFragment extends BaseLazyFragment implements RecordChartContract.View {
    @BindView(R.id.game_chart_day)
    TextView gameChartDay;
    @BindView(R.id.game_chart_week)
    TextView gameChartWeek;
    @BindView(R.id.game_chart_month)
    TextView gameChartMonth;
    @BindView(R.id.game_chart_all)
    TextView gameChartAll;
    @BindView(R.id.game_lineChart)
    LineChart gameLineChart;
    @BindView(R.id.game_chart_ying)
    TextView gameChartYing;
    @BindView(R.id.game_chart_sheng)
    TextView gameChartSheng;
    /**
     * Created in initPresenter, and every data request goes through it, so initPresenter has to
     * run before loadData or any click handler.
     */
    private RecordChartContract.Presenter mPresenter;
    /**
     * Points currently plotted: x is the record's index, y is the chosen metric, and the entry's
     * data is a day/month label. The same list object is passed to showChart and captured by its
     * axis formatter, so clearing or refilling it also changes the labels.
     */
    private ArrayList<Entry> values1 = new ArrayList<>();
    /**
     * Start and end of the range from the last successful response; both start empty and are sent
     * back unchanged with each request.
     */
    private String startTime = "";
    private String endTime = "";
    /**
     * Empty, "left" or "right"; it holds a direction only while an arrow click's request is being
     * made.
     */
    private String arrow = "";
    /**
     * Last response that had non-null data; the series buttons re-plot from it and do nothing
     * while it is still null.
     */
    private ChartBean mChartBean;
    /**
     * Period sent with every request; "year" is the value the all button sets, so that period is
     * used until another is picked.
     */
    private String type = "year";
    /**
     * Cleared by loadData; until then setUserVisibleHint sends no request and leaves the first
     * load to loadData.
     */
    private boolean isFirstToUser = true;

    public GameRecordChartFragment() {
    }

    /**
     * Builds a fragment with the given position stored in its arguments under the key "position".
     */
    public static GameRecordChartFragment getInstance(int position) {
        GameRecordChartFragment fragment = new GameRecordChartFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new RecordChartPresenter(getActivity(), this);
    }

    @Override
    protected void initData() {
        initLine();
    }

    @Override
    public void loadData() {
        // Marks the first load as done so that later visibility changes may reload; this is the
        // only request sent with true as its last argument.
        isFirstToUser = false;
        mPresenter.getChartInfo(SharedPrefUtils.getInstance().getUserId(), type, true, startTime, endTime, arrow, true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.game_record_chart_fragment;
    }

    /**
     * Sets the empty-state text and the static look; pinch scaling is off while dragging stays on.
     */
    private void initLine() {
        gameLineChart.setNoDataText("暂无排位赛战绩图数据");
        gameLineChart.setNoDataTextColor(Color.parseColor("#E93030"));
        gameLineChart.setDrawGridBackground(false);
        gameLineChart.setDrawBorders(false);
        // no description text
        gameLineChart.getDescription().setEnabled(false);

        gameLineChart.setScaleEnabled(false);

        gameLineChart.setDragEnabled(true);

        // The horizontal zoom factor is the entry count divided by six, so 12 entries give 2.0 and
        // the viewport covers half the x range; it uses whatever values1 holds when this runs.
        float scaleX = values1.size() / 6.0f;
        gameLineChart.zoom(scaleX, 1f, 0, 0);
    }

    /**
     * The refresh indicator is closed at once, without waiting for the response. The request
     * reuses the current type and range.
     */
    public void setRefresh(SmartRefreshLayout refreshLayout) {
        refreshLayout.finishRefresh();
        mPresenter.getChartInfo(SharedPrefUtils.getInstance().getUserId(), type, true, startTime, endTime, arrow, false);
    }

    @Override
    public void getChartDataSuccess(ChartBean mChartBean) {
        // A response without data leaves the cached bean, the range and the chart unchanged.
        if (mChartBean == null || mChartBean.getData() == null) {
            return;
        }
        this.mChartBean = mChartBean;
        ChartBean.DataBean data = mChartBean.getData();
        // The returned range replaces the one that was sent, so the period and arrow buttons step
        // from what the server last reported.
        startTime = data.getStartTime();
        endTime = data.getEndTime();
        if (data.getAchievementVOList() != null) {
            // A fresh non-empty list always shows the getRankOfProfit series, so the series
            // buttons are reset to highlight gameChartYing.
            if (data.getAchievementVOList().size() > 0) {
                gameChartYing.setTextColor(Color.parseColor("#E93030"));
                gameChartSheng.setTextColor(Color.parseColor("#707070"));
                values1.clear();
                for (int i = 0; i < data.getAchievementVOList().size(); i++) {
                    // Each record's createTime is formatted as day and month, so a record dated 5
                    // March gets the label "05/03".
                    String month = new SimpleDateFormat("MM").format(new Date(data.getAchievementVOList().get(i).getCreateTime()));
                    String dateStr = new SimpleDateFormat("dd").format(new Date(data.getAchievementVOList().get(i).getCreateTime()));
                    // x is the list index, not the time, so points are evenly spaced however far
                    // apart the records are.
                    values1.add(new Entry(i, data.getAchievementVOList().get(i).getRankOfProfit(), dateStr + "/" + month));
                }
                showChart(values1);
            } else {
                // An empty list clears the plotted values and any highlight; any exception thrown
                // while doing so is swallowed.
                try {
                    gameLineChart.getLineData().clearValues();
                    gameLineChart.highlightValues(null);
                    gameLineChart.invalidate();
                } catch (Exception ignored) {

                }
            }
        } else {
            // Same clearing as for an empty list, used when the list itself is null.
            try {
                gameLineChart.getLineData().clearValues();
                gameLineChart.highlightValues(null);
                gameLineChart.invalidate();
            } catch (Exception ignored) {

            }
        }
    }

    /**
     * Replaces the chart's data with a single filled line built from the given entries and
     * reapplies the axis, legend and formatter settings on every call; any exception is swallowed.
     */
    public void showChart(final ArrayList<Entry> values1) {

        try {
            // create a dataset and give it a type
            LineDataSet set = new LineDataSet(values1, "");
            set.setColor(Color.parseColor("#E93030"));
            set.setCircleColor(Color.parseColor("#E93030"));
            set.setLineWidth(1f);
            set.setCircleRadius(3f);
            set.setDrawFilled(true);
            set.setFillColor(Color.parseColor("#f0fcff"));
            XAxis xAxis = gameLineChart.getXAxis();
            xAxis.setEnabled(true);
            xAxis.setDrawAxisLine(true);
            //设置从y轴出发有虚线
            xAxis.setDrawGridLines(true);
            xAxis.setDrawLabels(true);
            //设置x轴的显示位置
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.enableGridDashedLine(2f, 10, 0f);
            // Forces one label per entry, so 7 entries give exactly 7 labels spread across the
            // axis.
            xAxis.setLabelCount(values1.size(), true);
            xAxis.setTextSize(7f);
            xAxis.setAvoidFirstLastClipping(true);
            xAxis.setLabelRotationAngle(10f);
            // Maps an axis value to the label of the entry at ceil(value). With 3 entries, 1.2
            // gives entry 2's label, while 2.5 gives index 3, which is past the end and yields an
            // empty string.
            xAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    if ((int) Math.ceil(value) >= values1.size()) {
                        return "";
                    } else {
                        // With a single entry, any value whose ceiling is below 1, including a
                        // negative one, shows that entry's label.
                        if (values1.size() == 1) {
                            return (values1.get(0).getData()) + "";
                        }
                        return (values1.get((int) Math.ceil(value)).getData()) + "";
                    }
                }
            });
            Legend legend = gameLineChart.getLegend();
            //不要右下图例
            legend.setDrawInside(false);
            legend.setForm(Legend.LegendForm.NONE);

            YAxis yAxisRight = gameLineChart.getAxisRight();
            yAxisRight.setEnabled(false);
            yAxisRight.setDrawLabels(false);

            YAxis yAxisLeft = gameLineChart.getAxisLeft();

            yAxisLeft.enableGridDashedLine(2f, 10, 0f);
            yAxisLeft.setDrawZeroLine(false);
            gameLineChart.animateX(200);
            gameLineChart.setTouchEnabled(false);
            ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
            dataSets.add(set);
            LineData data = new LineData(dataSets);
            data.setDrawValues(false);
            gameLineChart.setData(data);
            gameLineChart.invalidate();
        } catch (Exception ignored) {

        }
    }

    @OnClick({R.id.game_chart_day, R.id.game_chart_week, R.id.game_chart_month, R.id.game_chart_all, R.id.game_chart_ying, R.id.game_chart_sheng, R.id.game_chart_back_left, R.id.game_chart_back_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Each period button sets type, highlights itself and gameChartYing, clears arrow, and
            // requests the current range again with the new period.
            case R.id.game_chart_day:
                type = "day";
                gameChartDay.setTextColor(Color.parseColor("#E93030"));
                gameChartWeek.setTextColor(Color.parseColor("#707070"));
                gameChartMonth.setTextColor(Color.parseColor("#707070"));
                gameChartAll.setTextColor(Color.parseColor("#707070"));
                gameChartYing.setTextColor(Color.parseColor("#E93030"));
                gameChartSheng.setTextColor(Color.parseColor("#707070"));
                arrow = "";
                mPresenter.getChartInfo(SharedPrefUtils.getInstance().getUserId(), type, true, startTime, endTime, arrow, false);
                break;
            case R.id.game_chart_week:
                type = "week";
                gameChartDay.setTextColor(Color.parseColor("#707070"));
                gameChartWeek.setTextColor(Color.parseColor("#E93030"));
                gameChartMonth.setTextColor(Color.parseColor("#707070"));
                gameChartAll.setTextColor(Color.parseColor("#707070"));
                gameChartYing.setTextColor(Color.parseColor("#E93030"));
                gameChartSheng.setTextColor(Color.parseColor("#707070"));
                arrow = "";
                mPresenter.getChartInfo(SharedPrefUtils.getInstance().getUserId(), type, true, startTime, endTime, arrow, false);
                break;
            case R.id.game_chart_month:
                type = "month";
                gameChartDay.setTextColor(Color.parseColor("#707070"));
                gameChartWeek.setTextColor(Color.parseColor("#707070"));
                gameChartMonth.setTextColor(Color.parseColor("#E93030"));
                gameChartAll.setTextColor(Color.parseColor("#707070"));
                gameChartYing.setTextColor(Color.parseColor("#E93030"));
                gameChartSheng.setTextColor(Color.parseColor("#707070"));
                arrow = "";
                mPresenter.getChartInfo(SharedPrefUtils.getInstance().getUserId(), type, true, startTime, endTime, arrow, false);
                break;
            case R.id.game_chart_all:
                type = "year";
                gameChartDay.setTextColor(Color.parseColor("#707070"));
                gameChartWeek.setTextColor(Color.parseColor("#707070"));
                gameChartMonth.setTextColor(Color.parseColor("#707070"));
                gameChartAll.setTextColor(Color.parseColor("#E93030"));
                gameChartYing.setTextColor(Color.parseColor("#E93030"));
                gameChartSheng.setTextColor(Color.parseColor("#707070"));
                arrow = "";
                mPresenter.getChartInfo(SharedPrefUtils.getInstance().getUserId(), type, true, startTime, endTime, arrow, false);
                break;
            case R.id.game_chart_back_left:
                // The direction goes out with this single request and is then cleared, so later
                // refreshes and visibility reloads do not step the range again.
                arrow = "left";
                mPresenter.getChartInfo(SharedPrefUtils.getInstance().getUserId(), type, true, startTime, endTime, arrow, false);
                arrow = "";
                break;
            case R.id.game_chart_back_right:
                arrow = "right";
                mPresenter.getChartInfo(SharedPrefUtils.getInstance().getUserId(), type, true, startTime, endTime, arrow, false);
                arrow = "";
                break;
            // Re-plots the cached response's getRankOfProfit values without a new request.
            case R.id.game_chart_ying:
                gameChartYing.setTextColor(Color.parseColor("#E93030"));
                gameChartSheng.setTextColor(Color.parseColor("#707070"));
                // no chart data loaded yet
                if (mChartBean == null) {
                    break;
                }
                // Unlike getChartDataSuccess, an empty cached list still reaches showChart, which
                // then builds a data set with no entries.
                values1.clear();
                // getData is non-null here because mChartBean is stored only after that check in
                // getChartDataSuccess.
                ChartBean.DataBean data = mChartBean.getData();
                if (data.getAchievementVOList() != null) {
                    for (int i = 0; i < data.getAchievementVOList().size(); i++) {
                        String month = new SimpleDateFormat("MM").format(new Date(data.getAchievementVOList().get(i).getCreateTime()));
                        String dateStr = new SimpleDateFormat("dd").format(new Date(data.getAchievementVOList().get(i).getCreateTime()));
                        values1.add(new Entry(i, data.getAchievementVOList().get(i).getRankOfProfit(), dateStr + "/" + month));
                    }
                    showChart(values1);
                }
                break;
            // Same as the gameChartYing case, but it plots getRateOfWin.
            case R.id.game_chart_sheng:
                gameChartYing.setTextColor(Color.parseColor("#707070"));
                gameChartSheng.setTextColor(Color.parseColor("#E93030"));
                // no chart data loaded yet
                if (mChartBean == null) {
                    break;
                }
                values1.clear();
                // Named data1 because all cases share the switch's single scope, where a second
                // variable called data would not compile.
                ChartBean.DataBean data1 = mChartBean.getData();
                if (data1.getAchievementVOList() != null) {
                    for (int i = 0; i < data1.getAchievementVOList().size(); i++) {
                        String month = new SimpleDateFormat("MM").format(new Date(data1.getAchievementVOList().get(i).getCreateTime()));
                        String dateStr = new SimpleDateFormat("dd").format(new Date(data1.getAchievementVOList().get(i).getCreateTime()));
                        values1.add(new Entry(i, data1.getAchievementVOList().get(i).getRateOfWin(), dateStr + "/" + month));
                    }
                    showChart(values1);
                }
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads each time the page becomes visible again, but only after loadData has run and
        // while a user is logged in.
        if (!isFirstToUser) {//非第一次进入此界面
            if (isVisibleToUser) {
                if (SharedPrefUtils.getInstance().isLogin()) {//已经登录
                    mPresenter.getChartInfo(SharedPrefUtils.getInstance().getUserId(), type, true, startTime, endTime, arrow, false);
                }
            }
        }
    }

    /**
     * Does nothing, so the chart and the cached range stay as they were.
     */
    @Override
    public void happenError() {
    }
}
