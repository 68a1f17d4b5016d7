/*
 * Shows a strategy record line chart whose points come from a presenter and can be switched
 * between profit rank and win rate. Each period tab, the two arrow buttons, pull-to-refresh, the
 * first lazy load and later revisits all call getChartInfo with the current type and the window
 * bounds from the last response. getChartDataSuccess stores that response, updates the bounds and
 * redraws. The ying and sheng labels share one chart, and their red or grey text color is the only
 * record of which metric is plotted; the click handler sets it and the response handler reads it.
 */
package com.welvovan.jycl.fragment.goldchild;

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
 * description：策略战绩
 */
public class RecordChartFragment extends BaseLazyFragment implements RecordChartContract.View {


    /**
     * The four period tabs are recolored together in onViewClicked so that exactly one of them is
     * red (#E93030) after any tab tap.
     */
    @BindView(R.id.record_chart_day)
    TextView recordChartDay;
    @BindView(R.id.record_chart_week)
    TextView recordChartWeek;
    @BindView(R.id.record_chart_month)
    TextView recordChartMonth;
    @BindView(R.id.record_chart_all)
    TextView recordChartAll;
    @BindView(R.id.record_lineChart)
    LineChart recordLineChart;
    private RecordChartContract.Presenter mPresenter;
    @BindView(R.id.record_chart_ying)
    TextView recordChartYing;
    @BindView(R.id.record_chart_sheng)
    TextView recordChartSheng;
    /**
     * The single list reused by every redraw: it is cleared and refilled, then passed to
     * showChart, whose axis formatter keeps a reference to it. Later refills therefore change the
     * labels that formatter returns.
     */
    private ArrayList<Entry> values1 = new ArrayList<Entry>();
    /**
     * Empty until a response arrives; after that, each request sends back the bounds of the last
     * shown window, so the arrow buttons move relative to it.
     */
    private String startTime = "";         // 开始时间
    private String endTime = "";           // 结束时间
    /**
     * Holds a direction only for the duration of an arrow-button request; every other request
     * sends it empty.
     */
    private String arrow = "";             // 左右移动 left左边 right右边
    /**
     * Starts as "year", which is the value the "all" tab selects.
     */
    private String type = "year";          // 查询类型 day/week/month/year

    /**
     * Last response received; the ying and sheng taps redraw from it without a new request.
     */
    private ChartBean mChartBean;
    /**
     * Stays true until loadData runs, which keeps setUserVisibleHint from fetching before the
     * first lazy load.
     */
    private boolean isFirstToUser = true;

    /**
     * Puts the given position in the arguments Bundle under the key "position".
     */
    public static RecordChartFragment getInstance(int position) {
        RecordChartFragment recordChartFragment = new RecordChartFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        recordChartFragment.setArguments(bundle);
        return recordChartFragment;
    }

    /**
     * Visibility changes before the first loadData do not fetch. After that, a fetch also needs a
     * logged-in user.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A revisit asks for the selected type. It reuses the current window.
        if(!isFirstToUser && isVisibleToUser && SharedPrefUtils.getInstance().isLogin()){
            mPresenter.getChartInfo(SharedPrefUtils.getInstance().getUserId(), type,
                    false, startTime, endTime, arrow, false);
        }
    }

    @Override
    public void happenError() {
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
        // The flag is cleared before the request, so any later visibility change can refetch. This
        // is the only call in this class that passes true as the last argument, and it does not
        // check login.
        isFirstToUser = false;
        mPresenter.getChartInfo(SharedPrefUtils.getInstance().getUserId(), type,
                false, startTime, endTime, arrow, true);
    }


    @OnClick({R.id.record_chart_day, R.id.record_chart_week, R.id.record_chart_month,
            R.id.record_chart_all, R.id.record_chart_ying, R.id.record_chart_sheng,
            R.id.gold_chart_back_left, R.id.gold_chart_back_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.gold_chart_back_left:
                // The direction is set only for this one call and is cleared right after it.
                // Example: tapping left sends type, startTime, endTime and "left", and the
                // response then replaces startTime and endTime.
                arrow = "left";
                mPresenter.getChartInfo(SharedPrefUtils.getInstance().getUserId(), type,
                        false, startTime, endTime, arrow, false);
                arrow = "";
                break;
            case R.id.gold_chart_back_right:
                arrow = "right";
                mPresenter.getChartInfo(SharedPrefUtils.getInstance().getUserId(), type,
                        false, startTime, endTime, arrow, false);
                arrow = "";
                break;
            // Every period tab also selects the "ying" label and clears arrow. The response
            // handler plots whichever of ying or sheng is red, so this resets it to profit.
            case R.id.record_chart_day:
                type = "day";
                recordChartDay.setTextColor(Color.parseColor("#E93030"));
                recordChartWeek.setTextColor(Color.parseColor("#707070"));
                recordChartMonth.setTextColor(Color.parseColor("#707070"));
                recordChartAll.setTextColor(Color.parseColor("#707070"));
                recordChartYing.setTextColor(Color.parseColor("#E93030"));
                recordChartSheng.setTextColor(Color.parseColor("#707070"));
                // startTime and endTime are not reset, so switching tabs sends the bounds of the
                // window that was last shown.
                arrow = "";
                mPresenter.getChartInfo(SharedPrefUtils.getInstance().getUserId(), type,
                        false, startTime, endTime, arrow, false);
                break;
            case R.id.record_chart_week:
                type = "week";
                recordChartDay.setTextColor(Color.parseColor("#707070"));
                recordChartWeek.setTextColor(Color.parseColor("#E93030"));
                recordChartMonth.setTextColor(Color.parseColor("#707070"));
                recordChartAll.setTextColor(Color.parseColor("#707070"));
                recordChartYing.setTextColor(Color.parseColor("#E93030"));
                recordChartSheng.setTextColor(Color.parseColor("#707070"));
                arrow = "";
                mPresenter.getChartInfo(SharedPrefUtils.getInstance().getUserId(), type,
                        false, startTime, endTime, arrow, false);
                break;
            case R.id.record_chart_month:
                type = "month";
                recordChartDay.setTextColor(Color.parseColor("#707070"));
                recordChartWeek.setTextColor(Color.parseColor("#707070"));
                recordChartMonth.setTextColor(Color.parseColor("#E93030"));
                recordChartAll.setTextColor(Color.parseColor("#707070"));
                recordChartYing.setTextColor(Color.parseColor("#E93030"));
                recordChartSheng.setTextColor(Color.parseColor("#707070"));
                arrow = "";
                mPresenter.getChartInfo(SharedPrefUtils.getInstance().getUserId(), type,
                        false, startTime, endTime, arrow, false);
                break;
            case R.id.record_chart_all:
                type = "year";
                recordChartDay.setTextColor(Color.parseColor("#707070"));
                recordChartWeek.setTextColor(Color.parseColor("#707070"));
                recordChartMonth.setTextColor(Color.parseColor("#707070"));
                recordChartAll.setTextColor(Color.parseColor("#E93030"));
                recordChartYing.setTextColor(Color.parseColor("#E93030"));
                recordChartSheng.setTextColor(Color.parseColor("#707070"));
                arrow = "";
                mPresenter.getChartInfo(SharedPrefUtils.getInstance().getUserId(), type,
                        false, startTime, endTime, arrow, false);
                break;
            // The label is highlighted before the data check, so even with no data yet the next
            // response will be plotted as profit rank.
            case R.id.record_chart_ying:
                recordChartYing.setTextColor(Color.parseColor("#E93030"));
                recordChartSheng.setTextColor(Color.parseColor("#707070"));
                // 数据尚未加载
                if (mChartBean == null || mChartBean.getData() == null) {
                    break;
                }
                values1.clear();
                ChartBean.DataBean data = mChartBean.getData();
                if (data.getAchievementVOList() != null) {
                    for (int i = 0; i < data.getAchievementVOList().size(); i++) {
                        // Each point is labelled "dd/MM" from createTime in milliseconds,
                        // formatted in the device time zone; a point created on 5 March gets
                        // "05/03". The x value is the list index.
                        String month = new SimpleDateFormat("MM").format(new Date(data.getAchievementVOList().get(i).getCreateTime()));
                        String day = new SimpleDateFormat("dd").format(new Date(data.getAchievementVOList().get(i).getCreateTime()));
                        values1.add(new Entry(i, data.getAchievementVOList().get(i).getRankOfProfit(), day + "/" + month));
                    }
                    showChart(values1);
                }
                break;
            // Same as the ying case, but each point's y value is rateOfWin and the highlight moves
            // to sheng.
            case R.id.record_chart_sheng:
                recordChartYing.setTextColor(Color.parseColor("#707070"));
                recordChartSheng.setTextColor(Color.parseColor("#E93030"));
                // 数据尚未加载
                if (mChartBean == null || mChartBean.getData() == null) {
                    break;
                }
                values1.clear();
                ChartBean.DataBean data2 = mChartBean.getData();
                if (data2.getAchievementVOList() != null) {
                    for (int i = 0; i < data2.getAchievementVOList().size(); i++) {
                        String month = new SimpleDateFormat("MM").format(new Date(data2.getAchievementVOList().get(i).getCreateTime()));
                        String day = new SimpleDateFormat("dd").format(new Date(data2.getAchievementVOList().get(i).getCreateTime()));
                        values1.add(new Entry(i, data2.getAchievementVOList().get(i).getRateOfWin(), day + "/" + month));
                    }
                    showChart(values1);
                }
                break;
        }
    }

    /**
     * Sets fixed chart appearance once; scaling is turned off and dragging is turned on.
     */
    private void initLine() {
        recordLineChart.setNoDataText("暂无策略战绩图数据");                  //没有数据时显示的文字
        recordLineChart.setNoDataTextColor(Color.parseColor("#E93030"));  //没有数据时显示文字的颜色
        recordLineChart.setDrawGridBackground(false);//不绘制绘图区后面的背景矩形
        recordLineChart.setDrawBorders(false);//禁止绘制图表边框的线
        recordLineChart.getDescription().setEnabled(false);
        recordLineChart.setScaleEnabled(false);
        recordLineChart.setDragEnabled(true);
        // The horizontal zoom is the entry count divided by six: 12 entries give 2.0, and 3
        // entries give 0.5. The vertical zoom stays at 1.
        float scale = values1.size() / 6.0f;
        recordLineChart.zoom(scale, 1f, 0, 0);
    }


    /**
     * The refresh indicator is stopped before the request is sent, not when it finishes. This
     * asks for the selected type.
     */
    public void setRefreshChart(SmartRefreshLayout smartRefreshLayout) {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
        }
        // Passes the current startTime and endTime, so a refresh reloads the window already on
        // screen.
        mPresenter.getChartInfo(SharedPrefUtils.getInstance().getUserId(), type,
                false, startTime, endTime, arrow, false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.gold_record_chart_fragment;
    }

    @Override
    public void getChartDataSuccess(ChartBean chartBean) {
        // The response is cached even when it is null; later ying or sheng taps then only recolor
        // the labels.
        this.mChartBean = chartBean;
        if (mChartBean != null && mChartBean.getData() != null) {
            ChartBean.DataBean data = mChartBean.getData();
            // These bounds become the startTime and endTime sent by the next arrow, tab, refresh
            // or revisit request.
            startTime = data.getStartTime();
            endTime = data.getEndTime();
            if (data.getAchievementVOList() != null) {
                // A non-empty list is plotted as rankOfProfit or rateOfWin, matching whichever of
                // ying or sheng is highlighted.
                if (data.getAchievementVOList().size() > 0) {
                    values1.clear();
                    // Reads the metric from the sheng label's color, because no separate field
                    // records it; tab taps turn ying red, so data loaded after a tab change shows
                    // profit rank.
                    boolean showWin = recordChartSheng.getCurrentTextColor() == Color.parseColor("#E93030");
                    for (int i = 0; i < data.getAchievementVOList().size(); i++) {
                        String month = new SimpleDateFormat("MM").format(new Date(data.getAchievementVOList().get(i).getCreateTime()));
                        String day = new SimpleDateFormat("dd").format(new Date(data.getAchievementVOList().get(i).getCreateTime()));
                        if (showWin) {
                            values1.add(new Entry(i, data.getAchievementVOList().get(i).getRateOfWin(), day + "/" + month));
                        } else {
                            values1.add(new Entry(i, data.getAchievementVOList().get(i).getRankOfProfit(), day + "/" + month));
                        }
                    }
                    showChart(values1);
                } else {
                    // 数据为空 清空已绘制的图
                    try {
                        // Removes the points of the previous plot. If the chart never received
                        // data, getLineData() returns null and the catch absorbs the exception.
                        recordLineChart.getLineData().clearValues();
                        recordLineChart.highlightValues(null);
                        recordLineChart.invalidate();
                    }catch (Exception e){

                    }
                }
            } else {
                // 数据为空 画空图
                try {
                    // Same clearing as for an empty list, used when the list itself is null.
                    recordLineChart.getLineData().clearValues();
                    recordLineChart.highlightValues(null);
                    recordLineChart.invalidate();
                }catch (Exception e){

                }
            }
        }
    }

    /**
     * Builds one red, filled dataset from the entries and reapplies every axis, legend and touch
     * setting on each call. Any exception is swallowed, so a failed build leaves the previous
     * chart drawn.
     */
    public void showChart(final ArrayList<Entry> values1) {
        try {
            LineDataSet set1 = new LineDataSet(values1, "");
            set1.setColor(Color.parseColor("#E93030"));
            set1.setCircleColor(Color.parseColor("#E93030"));
            set1.setLineWidth(1f);
            set1.setCircleRadius(3f);
            set1.setDrawFilled(true);
            set1.setFillColor(Color.parseColor("#f0fcff"));
            //得到X轴
            XAxis xAxis = recordLineChart.getXAxis();
            //是否绘制轴线
            xAxis.setEnabled(true);
            xAxis.setDrawAxisLine(true);
            //是否显示网格线
            xAxis.setDrawGridLines(true);
            //是否显示标签
            xAxis.setDrawLabels(true);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setTextSize(7f);
            xAxis.enableGridDashedLine(2, 10, 0);// 设置间距和
            //标签数与数据点数一致
            xAxis.setLabelCount(values1.size(), true);
            xAxis.setAvoidFirstLastClipping(true);
            //设置标签旋转的角度
            xAxis.setLabelRotationAngle(10f);

            xAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    // The label comes from the entry at index ceil(value). With 4 entries, value
                    // 2.4 maps to entry 3, and value 3.2 maps to index 4, which gives an empty
                    // label.
                    if ((int) Math.ceil(value) >= values1.size()) {
                        return "";
                    } else {
                        // With a single entry, every label shows that entry's date.
                        if(values1.size() == 1){
                            return values1.get(0).getData() + "";
                        }else{
                            return values1.get((int) Math.ceil(value)).getData() + "";
                        }
                    }
                }
            });
            // 颜色标志 -- 说明图注释
            Legend l = recordLineChart.getLegend();
            l.setDrawInside(false);
            // The dataset label is "" and the form is NONE, so the legend draws no visible marker.
            l.setForm(Legend.LegendForm.NONE);

            //Y轴
            YAxis axisRight = recordLineChart.getAxisRight();
            //不显示右边的轴
            axisRight.setEnabled(false);
            axisRight.setDrawLabels(false);
            YAxis leftAxis = recordLineChart.getAxisLeft();
            leftAxis.enableGridDashedLine(2, 10, 0);// 设置间距和
            //是否显示0线
            leftAxis.setDrawZeroLine(false);
            //前后有渐渐显示出折线
            recordLineChart.animateX(200);
            //禁用触摸
            recordLineChart.setTouchEnabled(false);

            ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
            dataSets.add(set1); // add the datasets

            // create a data object with the datasets
            LineData data = new LineData(dataSets);
            // Numeric values are not printed beside each point; only the line, circles and fill
            // are drawn.
            data.setDrawValues(false);
            // set data
            recordLineChart.setData(data);

            //更新布局
            recordLineChart.invalidate();
        } catch (Exception e) {

        }
    }

}
