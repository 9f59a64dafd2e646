/*
 * Runs a countdown on a TextView. Each tick disables the view and shows the whole seconds left
 * plus an optional suffix, and the finish callback restores the clickable idle label and colour.
 * The timer runs only after the caller invokes start().
 */
package com.ralbefen.widgets;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 自定义倒计时控件
 */
public class TimeCount extends CountDownTimer {
    private TextView tv_vertify;
    private String message = "";

    public TimeCount(long millisInFuture, long countDownInterval, TextView tv_vertify) {
        super(millisInFuture, countDownInterval);
        this.tv_vertify = tv_vertify;
    }

    public TimeCount(long millisInFuture, long countDownInterval, TextView tv_vertify, String message) {
        super(millisInFuture, countDownInterval);
        this.tv_vertify = tv_vertify;
        this.message = message;
    }

    @Override
    public void onFinish() {
        tv_vertify.setText("获取验证码");
        tv_vertify.setClickable(true);
        tv_vertify.setTextColor(Color.parseColor("#53B567"));
        tv_vertify.setSelected(false);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        tv_vertify.setClickable(false);
        tv_vertify.setTextColor(Color.parseColor("#999999"));
        // Integer division truncates, so 4999 ms left shows as 4.
        tv_vertify.setText(millisUntilFinished / 1000 + "s后重发" + message);
    }
}
