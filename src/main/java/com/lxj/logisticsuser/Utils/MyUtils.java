package com.lxj.logisticsuser.Utils;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Screen helpers.
 */
public class MyUtils {

    /**
     * Disables view and shows the seconds left until millis have passed, then enables it again
     * with finishText. The timer stops early if the activity is closed.
     */
    public static void countDown(Activity activity, TextView view, long millis, long interval, String finishText) {
        view.setEnabled(false);
        new CountDownTimer(millis, interval) {
            @Override
            public void onTick(long left) {
                if (activity.isFinishing()) {
                    cancel();
                    return;
                }
                view.setText(left / 1000 + "s");
            }

            @Override
            public void onFinish() {
                view.setEnabled(true);
                view.setText(finishText);
            }
        }.start();
    }
}
