/*
 * Counts down 120 seconds in one-second steps using Android's CountDownTimer, and reports each
 * tick to an optional listener as seconds elapsed rather than seconds remaining.
 */
package com.solmelio.gansu.common.util;

import android.os.CountDownTimer;

/*120秒倒计时，每秒回调一次已经过的秒数*/
public class CountDownTimerHelper extends CountDownTimer {

    private final int totalSeconds=120;

    public CountDownTimerHelper() {
        //总时间（毫秒）为120秒，间隔时间（毫秒）为1秒，每隔一秒会回调onTick方法
        super(120 * 1000L, 1000L);
    }

    @Override
    public void onFinish() {
        if (null != listener) {
            listener.onFinish();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (null != listener) {
            // Converts remaining time into elapsed time: with 117500 ms left, the division
            // truncates to 117, so the listener receives 120 - 117 = 3.
            int uiSeconds = totalSeconds - (int) (millisUntilFinished / 1000);
            listener.onTick(uiSeconds);
        }
    }

    public interface CountDownListener {
        void onFinish();
        void onTick(int seconds);
    }

    //tick监听
    private CountDownListener listener;
    public void setListener(CountDownListener listener) {
        this.listener = listener;
    }
}
