/*
 * Disables a text button and shows a per-second countdown on it, then re-enables it when time runs
 * out. The timer is built once in the constructor, and start() disables the button and launches
 * it.
 */
package com.obbetro.znwg.ui.util;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码按钮的倒计时：倒计时期间按钮不可点并显示剩余秒数，结束后恢复并显示 defaultString
 */
public class CountDownButtonHelper {

    private final TextView button;
    private final CountDownTimer countDownTimer;

    /**
     * @param max      倒计时总秒数
     * @param interval 间隔秒数
     */
    public CountDownButtonHelper(final TextView button, final String defaultString, int max, int interval) {
        this.button = button;
        // Seconds are turned into milliseconds as long values so large counts cannot overflow int.
        countDownTimer = new CountDownTimer(max * 1000L, interval * 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Adding 999 rounds the remaining time up, so 59,980 ms left shows as "60s" rather
                // than "59s".
                button.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                button.setEnabled(true);
                button.setText(defaultString);
            }
        };
    }

    public void start() {
        button.setEnabled(false);
        countDownTimer.start();
    }
}
