/*
 * Draws a one-day intraday chart by hand in onDraw. It draws a framed price area with a dashed
 * middle line at the previous close, a row of time labels, and a volume area below. setTimesList
 * copies the points in and triggers a redraw. onDraw then centres the price axis on the first
 * point's last price, plots the price and average lines through one reused Path, colours the
 * volume bars by price change, and labels the range in price and percent.
 */
package com.welvovan.jycl.fragment.timeline;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.welvovan.jycl.fragment.timeline.entity.TimesEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 分时图：上部画现价线（蓝）和均价线（黄），以昨收为中轴上下对称；下部画成交量柱。
 * 横轴固定为一个交易日的 242 分钟（09:30-11:30，13:00-15:00）。
 */
public class TimesView extends View {

    // 一个交易日的分钟数
    private static final int MAX_POINTS = 242;
    private static final int COLOR_GRID = 0xffe5e5e5;
    private static final int COLOR_TEXT = 0xff999999;
    private static final int COLOR_PRICE = 0xff2e7be6;
    private static final int COLOR_AVERAGE = 0xfff5a623;
    private static final int COLOR_RED = 0xffe94b3c;
    private static final int COLOR_GREEN = 0xff1aae5b;

    /**
     * The view owns this list. Callers' lists are copied in, so later changes to them do not reach
     * the chart until setTimesList is called again.
     */
    private final List<TimesEntity> mTimesList = new ArrayList<>();
    private final Paint mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBarPaint = new Paint();
    /**
     * mPath is reset and reused for both lines, so onDraw allocates no Path.
     */
    private final Path mPath = new Path();
    private final float mDensity;

    public TimesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
        mGridPaint.setColor(COLOR_GRID);
        mGridPaint.setStyle(Paint.Style.STROKE);
        mGridPaint.setStrokeWidth(1);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(mDensity);
        mTextPaint.setTextSize(10 * mDensity);
        mBarPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * 设置分时数据并重绘；null 按空数据处理。
     */
    public void setTimesList(List<TimesEntity> list) {
        mTimesList.clear();
        if (list != null) {
            mTimesList.addAll(list);
        }
        invalidate();
    }

    /**
     * 清空分时数据。
     */
    public void clear() {
        mTimesList.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        // Worked layout: at density 2 the text size is 20px and textHeight is 28px. For a
        // 400px-tall view without padding, chartBottom is (400-28)*0.75 = 279, volumeTop is 307
        // and the volume area is 93px tall.
        float textHeight = mTextPaint.getTextSize() + 4 * mDensity;
        // 上部价格区 75%，时间文字一行，下部成交量区
        float chartBottom = top + (bottom - top - textHeight) * 0.75f;
        float volumeTop = chartBottom + textHeight;
        float width = right - left;
        float chartHeight = chartBottom - top;
        float volumeHeight = bottom - volumeTop;
        // Stops when the view is too small for the price area, which would otherwise give zero or
        // negative sizes.
        if (width <= 0 || chartHeight <= 0) return;

        // 网格：价格区四等分，中线为昨收（虚线）
        canvas.drawRect(left, top, right, chartBottom, mGridPaint);
        canvas.drawRect(left, volumeTop, right, bottom, mGridPaint);
        for (int i = 1; i < 4; i++) {
            float y = top + chartHeight * i / 4;
            if (i == 2) {
                // The dash is set only for the middle line and cleared right after, because
                // mGridPaint also draws every solid grid line and frame on later passes.
                mGridPaint.setPathEffect(new DashPathEffect(new float[]{4 * mDensity, 4 * mDensity}, 0));
                canvas.drawLine(left, y, right, y, mGridPaint);
                mGridPaint.setPathEffect(null);
            } else {
                canvas.drawLine(left, y, right, y, mGridPaint);
            }
        }
        float midX = left + width / 2;
        canvas.drawLine(midX, top, midX, chartBottom, mGridPaint);
        canvas.drawLine(midX, volumeTop, midX, bottom, mGridPaint);

        // 时间
        mTextPaint.setColor(COLOR_TEXT);
        float timeY = chartBottom + mTextPaint.getTextSize() + mDensity;
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText("09:30", left, timeY, mTextPaint);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("11:30/13:00", midX, timeY, mTextPaint);
        mTextPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText("15:00", right, timeY, mTextPaint);

        // The grid and time labels are drawn even without data; the lines, bars and price labels
        // need at least one point.
        if (mTimesList.isEmpty()) return;

        // 纵轴范围：以昨收为中心，取现价与均价的最大偏离
        double lastPrice = mTimesList.get(0).getLastPrice();
        double maxDiff = 0;
        int maxVolume = 0;
        for (TimesEntity entity : mTimesList) {
            maxDiff = Math.max(maxDiff, Math.abs(entity.getNowPrice() - lastPrice));
            maxDiff = Math.max(maxDiff, Math.abs(entity.getAvePrice() - lastPrice));
            maxVolume = Math.max(maxVolume, entity.getVolume());
        }
        if (maxDiff == 0) {
            // With no movement at all, the half-range falls back to one percent of the last price:
            // 10.00 gives 9.90 to 10.10. If the last price is 0, the half-range is 0.01. Either
            // way maxPrice minus minPrice stays above zero for priceToY.
            maxDiff = lastPrice != 0 ? Math.abs(lastPrice) * 0.01 : 0.01;
        }
        double maxPrice = lastPrice + maxDiff;
        double minPrice = lastPrice - maxDiff;
        // Spacing is fixed to the full day, not to the data size, so partial-day data fills only
        // part of the width. For example, width 482 gives xStep 2, and point 241 lands on the
        // right edge.
        float xStep = width / (MAX_POINTS - 1);
        int count = Math.min(mTimesList.size(), MAX_POINTS);

        // 现价线
        mLinePaint.setColor(COLOR_PRICE);
        mPath.reset();
        for (int i = 0; i < count; i++) {
            float x = left + xStep * i;
            float y = priceToY(mTimesList.get(i).getNowPrice(), maxPrice, minPrice, top, chartHeight);
            if (i == 0) mPath.moveTo(x, y);
            else mPath.lineTo(x, y);
        }
        canvas.drawPath(mPath, mLinePaint);

        // 均价线
        mLinePaint.setColor(COLOR_AVERAGE);
        mPath.reset();
        for (int i = 0; i < count; i++) {
            float x = left + xStep * i;
            float y = priceToY(mTimesList.get(i).getAvePrice(), maxPrice, minPrice, top, chartHeight);
            if (i == 0) mPath.moveTo(x, y);
            else mPath.lineTo(x, y);
        }
        canvas.drawPath(mPath, mLinePaint);

        // 成交量柱：比上一分钟涨为红，跌为绿
        if (maxVolume > 0 && volumeHeight > 0) {
            // Bars take 60% of a step, but at least 1px, so they stay visible on narrow views.
            float barWidth = Math.max(1, xStep * 0.6f);
            for (int i = 0; i < count; i++) {
                TimesEntity entity = mTimesList.get(i);
                // The first bar compares against the last price and each later bar against the
                // previous point's price; an unchanged price counts as red.
                double prev = i == 0 ? lastPrice : mTimesList.get(i - 1).getNowPrice();
                mBarPaint.setColor(entity.getNowPrice() >= prev ? COLOR_RED : COLOR_GREEN);
                float x = left + xStep * i;
                // volumeHeight is a float, so the product and division run in floating point.
                // Dividing the two ints first would truncate every bar except the tallest to zero.
                float barTop = bottom - volumeHeight * entity.getVolume() / maxVolume;
                canvas.drawRect(x - barWidth / 2, barTop, x + barWidth / 2, bottom, mBarPaint);
            }
        }

        // 左侧价格、右侧涨跌幅
        float textSize = mTextPaint.getTextSize();
        // The percent is the half-range relative to the last price: maxDiff 0.5 on 10.00 gives
        // 5.00%, drawn as +5.00% at the top and -5.00% at the bottom. With a last price of 0 the
        // text is empty and only the signs are drawn.
        String maxRate = lastPrice != 0 ? String.format(Locale.CHINA, "%.2f%%", maxDiff * 100 / lastPrice) : "";
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        mTextPaint.setColor(COLOR_RED);
        // The three price labels sit at the top, middle and bottom of the price area, the heights
        // where priceToY places maxPrice, lastPrice and minPrice.
        canvas.drawText(String.format(Locale.CHINA, "%.2f", maxPrice), left + 2 * mDensity, top + textSize, mTextPaint);
        mTextPaint.setColor(COLOR_TEXT);
        canvas.drawText(String.format(Locale.CHINA, "%.2f", lastPrice), left + 2 * mDensity, top + chartHeight / 2 - 2 * mDensity, mTextPaint);
        mTextPaint.setColor(COLOR_GREEN);
        canvas.drawText(String.format(Locale.CHINA, "%.2f", minPrice), left + 2 * mDensity, chartBottom - 2 * mDensity, mTextPaint);
        mTextPaint.setTextAlign(Paint.Align.RIGHT);
        mTextPaint.setColor(COLOR_RED);
        canvas.drawText("+" + maxRate, right - 2 * mDensity, top + textSize, mTextPaint);
        mTextPaint.setColor(COLOR_GREEN);
        canvas.drawText("-" + maxRate, right - 2 * mDensity, chartBottom - 2 * mDensity, mTextPaint);
    }

    private float priceToY(double price, double maxPrice, double minPrice, float top, float chartHeight) {
        // Maps maxPrice to top and minPrice to top plus chartHeight in a straight line. For
        // example, a range of 9.5 to 10.5 with chartHeight 200 and top 0 puts 10.25 at y 50.
        return (float) (top + (maxPrice - price) / (maxPrice - minPrice) * chartHeight);
    }
}
