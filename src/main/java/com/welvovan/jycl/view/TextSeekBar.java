/*
 * Wraps the listener passed to its own setOnSeekBarChangeListener in a plain SeekBar listener.
 * That wrapper forwards every event and, on each progress change, also reports the thumb's pixel
 * offset along the track. Because the parameter type differs, this method overloads rather than
 * overrides, so a plain OnSeekBarChangeListener goes to SeekBar's own setter.
 */
package com.welvovan.jycl.view;

import android.content.Context;
import android.support.v7.widget.AppCompatSeekBar;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * 能报告滑块位置的 SeekBar：进度变化时除了普通回调，还回调滑块相对轨道起点的 x 偏移（px），
 * 调用方据此让数值文字跟随滑块。
 */
public class TextSeekBar extends AppCompatSeekBar {

    public TextSeekBar(Context context) {
        super(context);
    }

    public TextSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnSeekBarChangeListener(final OnIndicatorSeekBarChangeListener listener) {
        super.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                listener.onProgressChanged(seekBar, progress, fromUser);
                // Both overloads fire, in this order, for every change, including changes made in
                // code.
                listener.onProgressChanged(seekBar, progress, getThumbOffset(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                listener.onStartTrackingTouch(seekBar);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                listener.onStopTrackingTouch(seekBar);
            }
        });
    }

    /**
     * 滑块中心到轨道起点的距离：轨道宽度 × progress / max；尚未测量时为 0。
     */
    private float getThumbOffset(int progress) {
        int trackWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        if (trackWidth <= 0 || getMax() <= 0) return 0;
        // Example: width 500 with 25px padding on each side gives a 450px track, and progress 30
        // of max 100 yields 135px. The early return also covers max 0, which would otherwise
        // divide by zero.
        return trackWidth * (float) progress / getMax();
    }

    public interface OnIndicatorSeekBarChangeListener extends SeekBar.OnSeekBarChangeListener {
        /**
         * @param progressFloat 滑块相对轨道起点的 x 偏移（px）
         */
        void onProgressChanged(SeekBar seekBar, int progress, float progressFloat);
    }
}
