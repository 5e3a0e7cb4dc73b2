/*
 * A text view showing a countdown as mm:ss. addTime stores the length and shows it, and start
 * replaces any running timer with a one-second CountDownTimer. At zero, the view shows 00:00 and
 * calls timeEnd on the set activity if that activity implements PromotionTimeEndListener. stop,
 * which also runs on detach, cancels without the callback.
 */
package com.obbetro.znwg.view;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.obbetro.znwg.callback.PromotionTimeEndListener;

import java.util.Locale;

/**
 * 开门二维码有效期倒计时，显示 分:秒；倒计时结束时回调页面的 PromotionTimeEndListener.timeEnd()
 */
public class OpendoorCountDownTimerView extends AppCompatTextView {

    private Activity timeActivity;
    /**
     * The length in seconds for the next start. start does not change it, so a restart runs the
     * full length again.
     */
    private long seconds;
    private CountDownTimer timer;

    public OpendoorCountDownTimerView(Context context) {
        super(context);
    }

    public OpendoorCountDownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 倒计时结束时要通知的页面（需实现PromotionTimeEndListener）
     */
    public void setTimeActivity(Activity activity) {
        this.timeActivity = activity;
    }

    /**
     * 设置倒计时时长（秒）
     */
    public void addTime(long seconds) {
        this.seconds = seconds;
        showTime(seconds);
    }

    /**
     * 设置倒计时时长（秒，数字字符串）
     */
    public void addTime(String seconds) {
        // The string must be a whole number after trimming, or parseLong throws
        // NumberFormatException, and null throws as well.
        addTime(Long.parseLong(seconds.trim()));
    }

    public void start() {
        // Cancels any earlier timer so only one ticks and only one can fire timeEnd.
        stop();
        timer = new CountDownTimer(seconds * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds the remaining time up: (59001 + 999) / 1000 = 60 shows as 01:00, while
                // 58500 ms shows 00:59.
                showTime((millisUntilFinished + 999) / 1000);
            }

            @Override
            public void onFinish() {
                showTime(0);
                timer = null;
                if (timeActivity instanceof PromotionTimeEndListener) {
                    ((PromotionTimeEndListener) timeActivity).timeEnd();
                }
            }
        };
        timer.start();
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void showTime(long left) {
        // Minutes are not capped at 59, so 3725 s shows as 62:05.
        setText(String.format(Locale.CHINA, "%02d:%02d", left / 60, left % 60));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling on detach stops ticks and the end callback once the view has left its window.
        stop();
    }
}
