/*
 * Shows another user's ranked-match record as a line chart and lets the viewer switch period, page
 * between windows and switch between two series. loadData and the period and arrow buttons all ask
 * RecordChartPresenter for data with the current type, arrow and the startTime/endTime of the last
 * response. The answer comes back through getChartDataSuccess, which caches the bean, stores the
 * new window bounds and plots the profit-rank series. The ying and sheng buttons re-plot the
 * cached bean with either the profit-rank or the win-rate values and send no request. showChart
 * turns a list of points into the chart's data set and styles its axes.
 */
package com.welvovan.jycl.fragment.homepage;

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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class OtherPaiGameFragment extends BaseLazyFragment implements RecordChartContract.View {
    @BindView(R.id.other_rank_chart_day)
    TextView otherRankChartDay;
    @BindView(R.id.other_rank_chart_week)
    TextView otherRankChartWeek;
    @BindView(R.id.other_rank_chart_month)
    TextView otherRankChartMonth;
    @BindView(R.id.other_rank_chart_all)
    TextView otherRankChartAll;
    @BindView(R.id.other_rank_lineChart)
    LineChart otherRankLineChart;
    @BindView(R.id.other_rank_chart_ying)
    TextView otherRankChartYing;
    @BindView(R.id.other_rank_chart_sheng)
    TextView otherRankChartSheng;
    /**
     * Id of the user whose records are requested; read from the arguments in initData and passed
     * unchanged to every presenter call.
     */
    private String targetUserId;
    private RecordChartContract.Presenter mPresenter;
    /**
     * Single list of chart points shared by every rebuild; it is cleared and refilled in place,
     * and the same instance is handed to showChart, whose axis formatter keeps reading it.
     */
    private ArrayList<Entry> values1 = new ArrayList<>();
    /**
     * Empty until the first successful response; afterwards it holds the window start returned by
     * the server and is sent back with each request, so left and right paging is relative to the
     * last shown window.
     */
    private String startTime = "";
    private String endTime = "";
    /**
     * Empty for a plain period request, "left" or "right" for paging; every period button resets
     * it to empty.
     */
    private String arrow = "";
    /**
     * Period key sent to the presenter; it starts as "year", the same key the "all" button sets.
     */
    private String type = "year";
    /**
     * Last successful response, null until one arrives; the series buttons re-plot from it.
     */
    private ChartBean mChartBean;

    /**
     * The only place that fills the arguments bundle; initData reads "targetUserId" back, so a
     * fragment built any other way has no arguments to read.
     */
    public static OtherPaiGameFragment getInstance(int type,String targetUserId) {
        OtherPaiGameFragment otherPaiGameFragment = new OtherPaiGameFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position",type);
        bundle.putString("targetUserId", targetUserId);
        otherPaiGameFragment.setArguments(bundle);
        return otherPaiGameFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.other_pai_game_fragment;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new RecordChartPresenter(getActivity(), this);
    }

    @Override
    protected void initData() {
        targetUserId = getArguments().getString("targetUserId");
        initLine();
    }

    /**
     * One handler for all eight buttons. Period and arrow buttons restore the profit-rank
     * highlight because the reply is drawn by getChartDataSuccess, which always plots profit rank.
     */
    @OnClick({R.id.other_rank_chart_day, R.id.other_rank_chart_week, R.id.other_rank_chart_month, R.id.other_rank_chart_all, R.id.other_rank_chart_ying, R.id.other_rank_chart_sheng, R.id.other_rank_chart_back_left, R.id.other_rank_chart_back_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.other_rank_chart_day:
                type = "day";
                otherRankChartDay.setTextColor(Color.parseColor("#E93030"));
                otherRankChartWeek.setTextColor(Color.parseColor("#707070"));
                otherRankChartMonth.setTextColor(Color.parseColor("#707070"));
                otherRankChartAll.setTextColor(Color.parseColor("#707070"));
                otherRankChartYing.setTextColor(Color.parseColor("#E93030"));
                otherRankChartSheng.setTextColor(Color.parseColor("#707070"));
                // Clearing arrow asks for the chosen period itself rather than a neighbouring
                // window; the stored startTime and endTime are still sent along.
                arrow = "";
                // Passes false as the last argument, where loadData passes true.
                mPresenter.getChartInfo(targetUserId, type, true, startTime, endTime, arrow ,false);
                break;
            case R.id.other_rank_chart_week:
                type = "week";
                otherRankChartDay.setTextColor(Color.parseColor("#707070"));
                otherRankChartWeek.setTextColor(Color.parseColor("#E93030"));
                otherRankChartMonth.setTextColor(Color.parseColor("#707070"));
                otherRankChartAll.setTextColor(Color.parseColor("#707070"));
                otherRankChartYing.setTextColor(Color.parseColor("#E93030"));
                otherRankChartSheng.setTextColor(Color.parseColor("#707070"));
                arrow = "";
                mPresenter.getChartInfo(targetUserId, type, true, startTime, endTime, arrow , false);
                break;
            case R.id.other_rank_chart_month:
                type = "month";
                otherRankChartDay.setTextColor(Color.parseColor("#707070"));
                otherRankChartWeek.setTextColor(Color.parseColor("#707070"));
                otherRankChartMonth.setTextColor(Color.parseColor("#E93030"));
                otherRankChartAll.setTextColor(Color.parseColor("#707070"));
                otherRankChartYing.setTextColor(Color.parseColor("#E93030"));
                otherRankChartSheng.setTextColor(Color.parseColor("#707070"));
                arrow = "";
                mPresenter.getChartInfo(targetUserId, type, true, startTime, endTime, arrow ,false);
                break;
            case R.id.other_rank_chart_all:
                type = "year";
                otherRankChartDay.setTextColor(Color.parseColor("#707070"));
                otherRankChartWeek.setTextColor(Color.parseColor("#707070"));
                otherRankChartMonth.setTextColor(Color.parseColor("#707070"));
                otherRankChartAll.setTextColor(Color.parseColor("#E93030"));
                otherRankChartYing.setTextColor(Color.parseColor("#E93030"));
                otherRankChartSheng.setTextColor(Color.parseColor("#707070"));
                arrow = "";
                mPresenter.getChartInfo(targetUserId, type, true, startTime, endTime, arrow ,false);
                break;
            case R.id.other_rank_chart_ying:
                otherRankChartYing.setTextColor(Color.parseColor("#E93030"));
                otherRankChartSheng.setTextColor(Color.parseColor("#707070"));
                // The list is emptied before the null check, so with no response yet the points
                // are gone but the chart is not redrawn.
                values1.clear();
                // no chart data loaded yet
                if (mChartBean == null) {
                    break;
                }
                // Assumes a non-null data object whenever a bean has been cached.
                ChartBean.DataBean data = mChartBean.getData();
                if (data.getAchievementVOList() !=null){
                    for (int i = 0; i < data.getAchievementVOList().size(); i++) {
                        // createTime is read as epoch milliseconds and formatted in the default
                        // time zone; the label is day then month, so a time on 5 March gives
                        // "05/03".
                        String month = new SimpleDateFormat("MM").format(new Date(data.getAchievementVOList().get(i).getCreateTime()));
                        String day = new SimpleDateFormat("dd").format(new Date(data.getAchievementVOList().get(i).getCreateTime()));
                        // x is the position in the list (0, 1, 2, ...), y is the rank of profit,
                        // and the date label rides along as the entry's data for the axis
                        // formatter.
                        values1.add(new Entry(i, data.getAchievementVOList().get(i).getRankOfProfit(), day + "/" + month));
                    }
                    showChart(values1);
                }
                break;
            case R.id.other_rank_chart_sheng:
                otherRankChartYing.setTextColor(Color.parseColor("#707070"));
                otherRankChartSheng.setTextColor(Color.parseColor("#E93030"));
                values1.clear();
                // no chart data loaded yet
                if (mChartBean == null) {
                    break;
                }
                ChartBean.DataBean data1 = mChartBean.getData();
                if (data1.getAchievementVOList() !=null){
                    for (int i = 0; i < data1.getAchievementVOList().size(); i++) {
                        String month = new SimpleDateFormat("MM").format(new Date(data1.getAchievementVOList().get(i).getCreateTime()));
                        String day = new SimpleDateFormat("dd").format(new Date(data1.getAchievementVOList().get(i).getCreateTime()));
                        // Same loop as the ying case, but y is the win rate instead of the profit
                        // rank.
                        values1.add(new Entry(i, data1.getAchievementVOList().get(i).getRateOfWin(), day + "/" + month));
                    }
                    showChart(values1);
                }
                break;
            case R.id.other_rank_chart_back_left:
                otherRankChartYing.setTextColor(Color.parseColor("#E93030"));
                otherRankChartSheng.setTextColor(Color.parseColor("#707070"));
                // Keeps the current type and asks for the window to the left of the stored
                // startTime/endTime.
                arrow = "left";
                mPresenter.getChartInfo(targetUserId, type, true, startTime, endTime, arrow ,false);
                break;
            case R.id.other_rank_chart_back_right:
                otherRankChartYing.setTextColor(Color.parseColor("#E93030"));
                otherRankChartSheng.setTextColor(Color.parseColor("#707070"));
                arrow = "right";
                mPresenter.getChartInfo(targetUserId, type, true, startTime, endTime, arrow ,false);
                break;
        }
    }

    @Override
    public void loadData() {
        // First request for the fragment; unlike the button requests it passes true as the last
        // argument.
        mPresenter.getChartInfo(targetUserId, type, true, startTime, endTime, arrow, true);
    }

    /**
     * One-time chart styling: placeholder text for an empty chart, no grid background, border or
     * description, pinch scaling off and dragging on.
     */
    private void initLine() {
        otherRankLineChart.setNoDataText("暂无排位赛战绩图数据");
        otherRankLineChart.setNoDataTextColor(Color.parseColor("#E93030"));
        otherRankLineChart.setDrawGridBackground(false);
        otherRankLineChart.setDrawBorders(false);
        otherRankLineChart.getDescription().setEnabled(false);
        otherRankLineChart.setScaleEnabled(false);
        otherRankLineChart.setDragEnabled(true);
        // Horizontal zoom scales with the number of points, one unit per six: 12 points give v =
        // 2, twice the default width.
        float v = values1.size() / 6.0f;
        otherRankLineChart.zoom(v, 1f, 0f, 0f);
    }

    @Override
    public void getChartDataSuccess(ChartBean chartBean) {
        // The bean is cached before any check so the series buttons use this response, and the
        // window bounds are kept for the next arrow request.
        mChartBean = chartBean;
        ChartBean.DataBean data = chartBean.getData();
        startTime = data.getStartTime();
        endTime = data.getEndTime();
        // A non-empty list replaces the points and plots profit rank; a null or empty list clears
        // the values already on the chart, and the try block absorbs an exception there, for
        // instance when no line data has been set yet.
        if (data.getAchievementVOList() !=null){
            if (data.getAchievementVOList().size()>0){
                values1.clear();
                for (int i = 0; i < data.getAchievementVOList().size(); i++) {
                    String month = new SimpleDateFormat("MM").format(new Date(data.getAchievementVOList().get(i).getCreateTime()));
                    String day = new SimpleDateFormat("dd").format(new Date(data.getAchievementVOList().get(i).getCreateTime()));
                    values1.add(new Entry(i, data.getAchievementVOList().get(i).getRankOfProfit(), day + "/" + month));
                }
                showChart(values1);
            }else {
                try {
                    otherRankLineChart.getLineData().clearValues();
                    otherRankLineChart.highlightValues(null);
                    otherRankLineChart.invalidate();
                }catch (Exception e){}
            }
        }else {
            try {
                otherRankLineChart.getLineData().clearValues();
                otherRankLineChart.highlightValues(null);
                otherRankLineChart.invalidate();
            }catch (Exception e){}
        }
    }

    /**
     * Each call builds one new data set and a new axis formatter bound to the list it is given,
     * then replaces the chart's data.
     */
    public void showChart(final ArrayList<Entry> values1) {
        try {
            LineDataSet set1 = new LineDataSet(values1, "");    //集合
            set1.setColor(Color.parseColor("#E93030"));         //颜色
            set1.setCircleColor(Color.parseColor("#E93030"));   //圆点颜色
            set1.setLineWidth(1f);                        //线的宽度
            set1.setCircleRadius(3f);                           //圆点半径
            set1.setDrawFilled(true);
            set1.setFillColor(Color.parseColor("#f0fcff"));               //折线阴影底部颜色

            XAxis xAxis = otherRankLineChart.getXAxis();
            xAxis.setEnabled(true);
            xAxis.setDrawAxisLine(true);
            xAxis.setDrawGridLines(true);
            xAxis.setDrawLabels(true);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM); //设置x轴在底部
            xAxis.setTextSize(7);
            xAxis.enableGridDashedLine(2f, 10f, 0f); //网格样式，虚线实线样式
            // Forces exactly one x label per point, so 7 points give 7 labels.
            xAxis.setLabelCount(values1.size(), true); //尽量展示更多
            xAxis.setAvoidFirstLastClipping(true);
            xAxis.setLabelRotationAngle(10f);
            //设置x轴数据
            xAxis.setValueFormatter(new IAxisValueFormatter() {

                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    // Both the truncated and the rounded-up index must lie inside the list. A
                    // single point always shows its own label. Otherwise the rounded-up index is
                    // used: with 5 points, 2.3 gives the label of point 3, while 4.2 rounds up to
                    // 5 and shows nothing.
                    if ((int) (value) < values1.size() && (int) (Math.ceil(value)) < values1.size()) {
                        if (values1.size() == 1) {
                            return values1.get(0).getData()+"";
                        } else {
                            return values1.get((int) (Math.ceil(value))).getData()+"";
                        }
                    } else {
                        return "";
                    }
                }
            });                                //图例设置
            Legend legend = otherRankLineChart.getLegend();
            legend.setDrawInside(false);                         //不在区域内
            legend.setForm(Legend.LegendForm.NONE);                //设置图例的形状，默认是方形
            YAxis yAxis2 = otherRankLineChart.getAxisRight();
            // Only the left axis carries y values.
            yAxis2.setEnabled(false);
            yAxis2.setDrawLabels(false);
            YAxis yAxis1 = otherRankLineChart.getAxisLeft();
            yAxis1.enableGridDashedLine(2f, 10f, 0f);
            yAxis1.setDrawZeroLine(false);
            otherRankLineChart.animateX(200);                    //立即执行的动画,x轴
            // Turns touch off after every plot, so the dragging enabled in initLine no longer
            // responds once data is shown.
            otherRankLineChart.setTouchEnabled(false);

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            LineData lineData = new LineData(dataSets);
            // Points are drawn without their numeric values.
            lineData.setDrawValues(false);                       //去除数字
            otherRankLineChart.setData(lineData);
            otherRankLineChart.invalidate();
        }catch (Exception e){}
    }

    /**
     * Error callback; it leaves the chart, the cached bean and the window bounds as they were.
     */
    @Override
    public void happenError() {

    }
}
