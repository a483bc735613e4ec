package com.dravirix.dravirix_educate.view;

import android.os.CountDownTimer;

/**
 * A countdown that hands each tick's remaining milliseconds to its listener and tells it when
 * the time is up.
 */
public class TextViewTimeCountUtil extends CountDownTimer {

    private final OnRemindTimeEndListener listener;

    public TextViewTimeCountUtil(long millisInFuture, long countDownInterval, OnRemindTimeEndListener listener) {
        super(millisInFuture, countDownInterval);
        this.listener = listener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        listener.onTick(millisUntilFinished);
    }

    /**
     * The end hands on the hours left, which is 0.
     */
    @Override
    public void onFinish() {
        // CountDownTimer's own ticks stop before 0, so a last tick of 0 is passed on here, ahead
        // of the end call.
        listener.onTick(0);
        // The hour handed on is always 0.
        listener.remindTimeEnd(0);
    }

    public interface OnRemindTimeEndListener {
        void onTick(long millisUntilFinished);

        void remindTimeEnd(int hour);
    }
}
