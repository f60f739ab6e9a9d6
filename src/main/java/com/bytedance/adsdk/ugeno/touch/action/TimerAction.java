/*
 * Runs the handlers after a delay on the main looper, repeating every duration milliseconds when
 * the loop value is zero or less. A positive loop value makes it fire once.
 */
package com.bytedance.adsdk.ugeno.touch.action;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bytedance.adsdk.ugeno.util.WeakHandler;
import com.bytedance.adsdk.ugeno.util.NumberUtil;

public class TimerAction extends BaseAction implements WeakHandler.Callback {

    /**
     * In milliseconds; trigger replaces it whenever the action has params.
     */
    private int duration = 5000;

    private Handler handler = new WeakHandler(Looper.getMainLooper(), this);

    private int loopCount;

    public TimerAction(Context context) {
        super(context);
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1001) {
            listener.dispatch(host, key, config.getHandlers());
            // A loop count of zero or less keeps the timer repeating.
            if (loopCount <= 0) {
                handler.sendEmptyMessageDelayed(1001, duration);
            } else {
                // A positive loop count is not counted down; any positive value stops after the
                // first run.
                handler.removeMessages(1001);
            }
        }
    }

    @Override
    public boolean trigger(Object... params) {
        if (this.params != null) {
            loopCount = NumberUtil.parseInt(this.params.get("loop"), 0);
            // For example, "3000" gives a 3-second delay, and a missing or unparsable value keeps
            // 5000.
            duration = NumberUtil.parseInt(this.params.get("duration"), 5000);
        }

        handler.sendEmptyMessageDelayed(1001, duration);

        return true;
    }
}
