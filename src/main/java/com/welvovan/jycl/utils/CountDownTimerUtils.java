/*
 * Sixty-second countdown in one-second ticks that keeps the given TextView disabled and showing
 * the remaining seconds, then re-enables it with retry text when finished; the caller starts it
 * with start().
 */
package com.welvovan.jycl.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码按钮倒计时,60秒内不能再次获取
 */
public class CountDownTimerUtils extends CountDownTimer {
    private TextView mTextView;

    public CountDownTimerUtils(Context context, TextView textView) {
        super(60 * 1000, 1000);
        this.mTextView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setEnabled(false);
        // (ms + 999) / 1000 rounds up, so a tick at 59990 ms left shows 60 rather than 59, and 1
        // ms left shows 1.
        mTextView.setText((millisUntilFinished + 999) / 1000 + "s后重新获取");
    }

    @Override
    public void onFinish() {
        mTextView.setText("重新获取");
        mTextView.setEnabled(true);
    }
}
