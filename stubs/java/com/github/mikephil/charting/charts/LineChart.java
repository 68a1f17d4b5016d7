// Stand-in for MPAndroidChart's LineChart (com.github.PhilJay:MPAndroidChart, not served by any reachable
// registry): holds the LineData it is given and draws it plainly (straight segments between the points scaled to the
// view, a dot at each point, the X labels from the X axis formatter); with no entries it draws the no-data text.
// Zoom, drag, highlight, animation, grid and legend are not rebuilt.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/**
 * onDraw scans every entry for its X and Y extremes, then maps each point linearly into the view
 * inset by 8 dp, reserving one row below for the X labels; Y spans the data's own minimum and
 * maximum with no added margin.
 */
public class LineChart extends View {

    private LineData mData;
    private String mNoDataText = "No chart data available.";
    private Paint mNoDataPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Description mDescription = new Description();
    private XAxis mXAxis = new XAxis();
    private YAxis mAxisLeft = new YAxis();
    private YAxis mAxisRight = new YAxis();
    private Legend mLegend = new Legend();

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mNoDataPaint.setColor(Color.rgb(247, 189, 51));
        mNoDataPaint.setTextAlign(Paint.Align.CENTER);
        mNoDataPaint.setTextSize(12 * getResources().getDisplayMetrics().density);
        mLabelPaint.setColor(Color.GRAY);
        mLabelPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setNoDataTextColor(int color) {
        mNoDataPaint.setColor(color);
    }

    public void setData(LineData data) {
        mData = data;
    }

    public LineData getLineData() {
        return mData;
    }

    public Description getDescription() {
        return mDescription;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    public void setDrawBorders(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setTouchEnabled(boolean enabled) {
    }

    public void zoom(float scaleX, float scaleY, float x, float y) {
    }

    public void highlightValues(Highlight[] highs) {
    }

    public void animateX(int durationMillis) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        if (mData != null) {
            for (ILineDataSet set : mData.getDataSets()) {
                // Each set must be a LineDataSet here, because the stub interface declares no
                // members; any other ILineDataSet type throws ClassCastException.
                for (Entry e : ((LineDataSet) set).getValues()) {
                    minX = Math.min(minX, e.getX());
                    maxX = Math.max(maxX, e.getX());
                    minY = Math.min(minY, e.getY());
                    maxY = Math.max(maxY, e.getY());
                }
            }
        }
        // Both a null LineData and one with no entries draw the no-data text here, whereas the
        // library draws it only when the data is null.
        if (minX > maxX) {
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mNoDataPaint);
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        boolean labels = mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled() && mXAxis.getValueFormatter() != null;
        mLabelPaint.setTextSize(mXAxis.getTextSize() * density);
        float textSize = mLabelPaint.getTextSize();
        float pad = 8 * density;
        float left = pad, right = getWidth() - pad, top = pad;
        float bottom = getHeight() - pad - (labels ? textSize + pad / 2 : 0);
        float spanX = maxX > minX ? maxX - minX : 1;
        float spanY = maxY > minY ? maxY - minY : 1;
        for (ILineDataSet s : mData.getDataSets()) {
            LineDataSet set = (LineDataSet) s;
            List<Entry> values = set.getValues();
            mPaint.setStrokeWidth(set.getLineWidth() * density);
            float lastX = 0, lastY = 0;
            for (int i = 0; i < values.size(); i++) {
                Entry e = values.get(i);
                float px = left + (e.getX() - minX) / spanX * (right - left);
                float py = bottom - (maxY > minY ? (e.getY() - minY) / spanY : 0.5f) * (bottom - top);
                mPaint.setColor(set.getColor());
                if (i > 0) {
                    canvas.drawLine(lastX, lastY, px, py, mPaint);
                }
                mPaint.setColor(set.getCircleColor());
                canvas.drawCircle(px, py, set.getCircleRadius() * density, mPaint);
                if (labels) {
                    canvas.drawText(mXAxis.getValueFormatter().getFormattedValue(e.getX(), mXAxis),
                            px, getHeight() - pad, mLabelPaint);
                }
                lastX = px;
                lastY = py;
            }
        }
    }
}
