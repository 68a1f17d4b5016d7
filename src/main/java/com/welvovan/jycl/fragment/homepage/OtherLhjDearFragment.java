/*
 * Shows another user's record as a line chart and lets the viewer pick a period, page between
 * periods and switch the plotted measure. Requests go through the presenter with the stored user
 * id, period type, window times and paging arrow. Replies arrive in getChartDataSuccess, which
 * caches the response, keeps its window times for the next request and plots each record's rank of
 * profit through showChart. The ying and sheng buttons rebuild the points from the cached response
 * without a new request, so they can only plot once a response has arrived.
 */
package com.welvovan.jycl.fragment.homepage;

import android.annotation.SuppressLint;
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

public class OtherLhjDearFragment extends BaseLazyFragment implements RecordChartContract.View {

    @BindView(R.id.other_chart_day)
    TextView otherChartDay;
    @BindView(R.id.other_chart_week)
    TextView otherChartWeek;
    @BindView(R.id.other_chart_month)
    TextView otherChartMonth;
    @BindView(R.id.other_chart_all)
    TextView otherChartAll;
    @BindView(R.id.other_lineChart)
    LineChart otherLineChart;

    /**
     * Created in initPresenter; loadData and every click that requests data call it, so it must
     * exist before they run.
     */
    private RecordChartContract.Presenter mPresenter;
    /**
     * Points currently plotted: x is the record's position in the response list, y the chosen
     * measure, and the entry data holds a "dd/MM" label. The same list object is cleared and
     * refilled on each rebuild, and it is the list the x-axis formatter reads.
     */
    private ArrayList<Entry> values1 = new ArrayList<>();
    /**
     * Window start and end from the latest response, sent back unchanged with every request; both
     * stay empty until the first response arrives.
     */
    private String startTime = "";
    private String endTime = "";
    /**
     * Empty asks for a period as such, while "left" or "right" asks to page from the stored
     * window.
     */
    private String arrow = "";
    /**
     * Period sent with every request; it starts as "year", the same value the all button selects.
     */
    private String type = "year";
    private String targetUserId;
    /**
     * Last response, kept so ying and sheng can replot without a request; null until the first
     * success.
     */
    private ChartBean mChartBean;
    @BindView(R.id.other_chart_ying)
    TextView otherChartYing;
    @BindView(R.id.other_chart_sheng)
    TextView otherChartSheng;

    /**
     * The user id travels in the arguments bundle and is read back in initData.
     */
    public static OtherLhjDearFragment getInstance(int mPosition, String userId) {
        OtherLhjDearFragment mChatRoomFragment = new OtherLhjDearFragment();
        Bundle args = new Bundle();
        args.putInt("position", mPosition);
        args.putString("targetUserId", userId);
        mChatRoomFragment.setArguments(args);
        return mChatRoomFragment;
    }


    @Override
    protected void initPresenter() {
        mPresenter = new RecordChartPresenter(getActivity(), this);
    }

    @Override
    protected void initData() {
        // loadData and every click send this id, so it has to be read before they run.
        targetUserId = getArguments().getString("targetUserId");
        initLine();
    }

    @Override
    public void loadData() {
        // Sends the stored type with an empty arrow. Its last argument is true, while every click
        // request passes false.
        mPresenter.getChartInfo(targetUserId, type, false,
                startTime, endTime, arrow, true);
    }

    private void initLine() {
        otherLineChart.setNoDataText("暂无策略战绩图数据");
        otherLineChart.setNoDataTextColor(Color.parseColor("#E93030"));
        otherLineChart.setDrawGridBackground(false);
        otherLineChart.setDrawBorders(false);//折线图是否显示边框
        otherLineChart.getDescription().setEnabled(false);
        otherLineChart.setScaleEnabled(false);
        otherLineChart.setDragEnabled(true);//设置是否可以通过拖动移动图表
        // One sixth of the point count becomes the horizontal zoom factor, e.g. 18 points give 3,
        // a threefold zoom that shows about six points at a time.
        float boxData = values1.size() / 6.0f;//默认区域内6个数据
        otherLineChart.zoom(boxData, 1, 0, 0);
    }

    @Override
    public void getChartDataSuccess(ChartBean mChartBean) {
        // Cached so the ying and sheng buttons can rebuild points later.
        this.mChartBean = mChartBean;
        ChartBean.DataBean dataBean = mChartBean.getData();
        // The window from this reply replaces the stored one, so the next paging press steps from
        // here.
        startTime = dataBean.getStartTime();
        endTime = dataBean.getEndTime();
        if (dataBean.getAchievementVOList() != null) {
            if (dataBean.getAchievementVOList().size() > 0) {
                values1.clear();
                // Each record becomes one point. createTime is read as epoch milliseconds and
                // formatted in the device's default time zone, with the day first, e.g. a record
                // on 5 March gets the label "05/03".
                for (int i = 0; i < dataBean.getAchievementVOList().size(); i++) {
                    @SuppressLint("SimpleDateFormat")
                    String m = new SimpleDateFormat("MM").format(new Date(dataBean
                            .getAchievementVOList().get(i).getCreateTime()));
                    @SuppressLint("SimpleDateFormat")
                    String d = new SimpleDateFormat("dd").format(new Date(dataBean
                            .getAchievementVOList().get(i).getCreateTime()));
                    values1.add(new Entry(i, dataBean
                            .getAchievementVOList().get(i).getRankOfProfit(), d + "/" + m));
                }
                showChart(values1);
            } else {
                // An empty list wipes the old points instead of leaving the previous period on
                // screen. The try absorbs the failure when the chart has never had a data object
                // set.
                try {
                    otherLineChart.getLineData().clearValues();
                    otherLineChart.highlightValues(null);
                    otherLineChart.invalidate();
                } catch (Exception e) {

                }
            }
        } else {
            // A missing list is handled the same way as an empty one.
            try {
                otherLineChart.getLineData().clearValues();
                otherLineChart.highlightValues(null);
                otherLineChart.invalidate();
            } catch (Exception e) {

            }
        }
    }

    /**
     * Builds one filled red line from the given points, sets up the axes and legend again on each
     * call, then replaces the chart's data. Any exception is swallowed, which leaves the previous
     * chart in place.
     */
    public void showChart(final ArrayList<Entry> values1) {

        try {
            LineDataSet set1;
            set1 = new LineDataSet(values1, "");
            set1.setColor(Color.parseColor("#E93030"));//折线颜色
            set1.setCircleColor(Color.parseColor("#E93030"));//点缀圆点
            set1.setLineWidth(1f);//折线宽度
            set1.setCircleRadius(3f);//点缀半径
            set1.setDrawFilled(true);//底部填充色块
            set1.setFillColor(Color.parseColor("#f0fcff"));

            XAxis xAxis = otherLineChart.getXAxis();
            xAxis.setEnabled(true);
            xAxis.setDrawAxisLine(true);//设置x轴
            xAxis.setDrawGridLines(true);//设置网格竖线
            xAxis.setDrawLabels(true);//是否显示标签
            xAxis.setTextSize(7f);//..字体大小
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//X轴底部
            xAxis.enableGridDashedLine(2f, 10f, 0);//网格为虚线
            // Forces exactly one label per point, spread evenly over the axis, so label positions
            // can fall between whole x values; the formatter below rounds for that.
            xAxis.setLabelCount(values1.size(), true);//X坐标的个数
            xAxis.setAvoidFirstLastClipping(true);//X轴两端的label是否是值被裁剪
            xAxis.setLabelRotationAngle(10f);//角度偏转
            xAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    // Truncation gives the first bounds check. Positions at or past the point
                    // count get no label.
                    int index = (int) value;
                    if (index >= values1.size()) {
                        return "";
                    } else if (values1.size() == 1) {
                        return values1.get(0).getData() + "";
                    } else {
                        try {
                            // Rounds up to pick the label. With 5 points, 2.4 passes the check and
                            // shows point 3's label. 4.5 passes the check as 4, but rounds up to
                            // 5, which is out of range, so the catch returns an empty label.
                            float index2 = (float) Math.ceil(value);
                            return values1.get((int) index2).getData() + "";
                        } catch (Exception e) {
                            return "";
                        }
                    }
                }
            });

            Legend legend = otherLineChart.getLegend();//获取图例相关
            legend.setDrawInside(false);//图例是否绘制在图表内部
            // No legend symbol, and the data set's label is empty, so nothing marks the legend.
            legend.setForm(Legend.LegendForm.NONE);//设置图例形状为NONE

            YAxis rightAxis = otherLineChart.getAxisRight();
            rightAxis.setEnabled(false);//..设置右边的y轴禁用
            rightAxis.setDrawLabels(false);//是否显示Y轴的数值
            YAxis leftAxis = otherLineChart.getAxisLeft();
            leftAxis.enableGridDashedLine(2f, 10f, 0);//左边Y轴网格为虚线
            leftAxis.setDrawZeroLine(false);//不显示0基线

            otherLineChart.animateX(200);//X轴动画
            otherLineChart.setTouchEnabled(false);//是否响应触摸事件

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            //创建数据集
            LineData mLineData = new LineData(dataSets);
            // Only the line and its circles are drawn, with no numbers over the points.
            mLineData.setDrawValues(false);//隐藏折线上所显示的数值
            //为图表设置数据
            otherLineChart.setData(mLineData);
            otherLineChart.invalidate();
        } catch (Exception ignored) {
        }
    }

    /**
     * Period buttons set type, clear arrow, and reset the highlight to ying, because
     * getChartDataSuccess plots rank of profit. The paging buttons set the arrow, keep the current
     * type, and also reset the highlight to ying.
     */
    @OnClick({R.id.other_chart_day, R.id.other_chart_back_left, R.id.other_chart_back_right,
            R.id.other_chart_week, R.id.other_chart_month, R.id.other_chart_all,
            R.id.other_chart_ying, R.id.other_chart_sheng})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.other_chart_day:
                type = "day";
                otherChartDay.setTextColor(Color.parseColor("#E93030"));
                otherChartWeek.setTextColor(Color.parseColor("#707070"));
                otherChartMonth.setTextColor(Color.parseColor("#707070"));
                otherChartAll.setTextColor(Color.parseColor("#707070"));
                otherChartYing.setTextColor(Color.parseColor("#E93030"));
                otherChartSheng.setTextColor(Color.parseColor("#707070"));
                arrow = "";
                // The new type goes out with the window times already stored and an empty arrow.
                mPresenter.getChartInfo(targetUserId, type, false, startTime, endTime, arrow, false);
                break;
            case R.id.other_chart_back_left:
                // Paging keeps the current type and sends the stored window with a direction.
                // getChartDataSuccess then stores the reply's window, so repeated presses keep
                // stepping.
                arrow = "left";
                otherChartYing.setTextColor(Color.parseColor("#E93030"));
                otherChartSheng.setTextColor(Color.parseColor("#707070"));
                mPresenter.getChartInfo(targetUserId, type, false,
                        startTime, endTime, arrow, false);
                break;
            case R.id.other_chart_back_right:
                arrow = "right";
                otherChartYing.setTextColor(Color.parseColor("#E93030"));
                otherChartSheng.setTextColor(Color.parseColor("#707070"));
                mPresenter.getChartInfo(targetUserId, type, false,
                        startTime, endTime, arrow, false);
                break;
            case R.id.other_chart_week:
                type = "week";
                otherChartDay.setTextColor(Color.parseColor("#707070"));
                otherChartWeek.setTextColor(Color.parseColor("#E93030"));
                otherChartMonth.setTextColor(Color.parseColor("#707070"));
                otherChartAll.setTextColor(Color.parseColor("#707070"));
                otherChartYing.setTextColor(Color.parseColor("#E93030"));
                otherChartSheng.setTextColor(Color.parseColor("#707070"));
                arrow = "";
                mPresenter.getChartInfo(targetUserId, type, false, startTime, endTime, arrow, false);
                break;
            case R.id.other_chart_month:
                type = "month";
                otherChartDay.setTextColor(Color.parseColor("#707070"));
                otherChartWeek.setTextColor(Color.parseColor("#707070"));
                otherChartMonth.setTextColor(Color.parseColor("#E93030"));
                otherChartAll.setTextColor(Color.parseColor("#707070"));
                otherChartYing.setTextColor(Color.parseColor("#E93030"));
                otherChartSheng.setTextColor(Color.parseColor("#707070"));
                arrow = "";
                mPresenter.getChartInfo(targetUserId, type, false, startTime, endTime, arrow, false);
                break;
            case R.id.other_chart_all:
                type = "year";
                otherChartDay.setTextColor(Color.parseColor("#707070"));
                otherChartWeek.setTextColor(Color.parseColor("#707070"));
                otherChartMonth.setTextColor(Color.parseColor("#707070"));
                otherChartAll.setTextColor(Color.parseColor("#E93030"));
                otherChartYing.setTextColor(Color.parseColor("#E93030"));
                otherChartSheng.setTextColor(Color.parseColor("#707070"));
                arrow = "";
                mPresenter.getChartInfo(targetUserId, type, false, startTime, endTime, arrow, false);
                break;
            case R.id.other_chart_ying:
                otherChartYing.setTextColor(Color.parseColor("#E93030"));
                otherChartSheng.setTextColor(Color.parseColor("#707070"));
                // The list is cleared before the null check, so it ends up empty even when nothing
                // can be replotted. No request is made here; only the cached response is reused.
                values1.clear();
                // no chart data has arrived yet
                if (mChartBean == null) {
                    break;
                }
                ChartBean.DataBean dataBean = mChartBean.getData();
                if (dataBean.getAchievementVOList() != null) {
                    for (int i = 0; i < dataBean.getAchievementVOList().size(); i++) {
                        @SuppressLint("SimpleDateFormat")
                        String m = new SimpleDateFormat("MM").format(new Date(dataBean
                                .getAchievementVOList().get(i).getCreateTime()));
                        @SuppressLint("SimpleDateFormat")
                        String d = new SimpleDateFormat("dd").format(new Date(dataBean
                                .getAchievementVOList().get(i).getCreateTime()));
                        // Plots rank of profit, the same measure getChartDataSuccess uses.
                        values1.add(new Entry(i, dataBean
                                .getAchievementVOList().get(i).getRankOfProfit(), d + "/" + m));
                    }
                    showChart(values1);
                }
                break;
            case R.id.other_chart_sheng:
                otherChartYing.setTextColor(Color.parseColor("#707070"));
                otherChartSheng.setTextColor(Color.parseColor("#E93030"));
                values1.clear();
                // no chart data has arrived yet
                if (mChartBean == null) {
                    break;
                }
                ChartBean.DataBean dataBean2 = mChartBean.getData();
                if (dataBean2.getAchievementVOList() != null) {
                    for (int i = 0; i < dataBean2.getAchievementVOList().size(); i++) {
                        @SuppressLint("SimpleDateFormat")
                        String m = new SimpleDateFormat("MM").format(new Date(dataBean2
                                .getAchievementVOList().get(i).getCreateTime()));
                        @SuppressLint("SimpleDateFormat")
                        String d = new SimpleDateFormat("dd").format(new Date(dataBean2
                                .getAchievementVOList().get(i).getCreateTime()));
                        // Plots win rate with the same x positions and labels. The next reply from
                        // any period or paging click plots rank again.
                        values1.add(new Entry(i, dataBean2
                                .getAchievementVOList().get(i).getRateOfWin(), d + "/" + m));
                    }
                    showChart(values1);
                }
                break;
        }
    }

    @Override
    public void happenError() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.other_lhj_dear_fragment;
    }
}
