/*
 * Sends contentEvent to the listener after an interval read from the event's data, either once or
 * repeatedly. start evaluates "interval", which defaults to 8000 ms when absent, against the
 * component's data and posts a delayed message on a main-looper WeakHandler. handleMessage
 * notifies the listener and posts the message again while "repeat" is true.
 */
package com.bytedance.adsdk.ugeno.ip.trigger;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bytedance.adsdk.ugeno.animation.AnimationEvent;
import com.bytedance.adsdk.ugeno.animation.AnimationListener;
import com.bytedance.adsdk.ugeno.core.Component;
import com.bytedance.adsdk.ugeno.expression.ExpressionEvaluator;
import com.bytedance.adsdk.ugeno.util.WeakHandler;

import org.json.JSONObject;

public class TimerTrigger implements WeakHandler.Callback {
    private Context context;
    private AnimationEvent contentEvent;
    private Component component;

    private Handler handler;

    private int interval;
    private boolean repeat;

    private AnimationListener listener;

    public TimerTrigger(Context context, AnimationEvent event, Component component) {
        this.handler = new WeakHandler(Looper.getMainLooper(), this);
        this.context = context;
        this.contentEvent = event;
        this.component = component;
    }

    public void start() {
        if (contentEvent == null) {
            return;
        }
        JSONObject json = contentEvent.getData();

        String intervalStr = json.optString("interval", "8000");
        intervalStr = ExpressionEvaluator.evaluate(intervalStr, component.getData());
        try {
            // If the interval does not parse as an integer, the error is logged, repeat is never
            // read and no message is posted.
            interval = Integer.parseInt(intervalStr);
            repeat = json.optBoolean("repeat");

            handler.sendEmptyMessageDelayed(1001, interval);
        } catch (NumberFormatException err) {
            err.printStackTrace();
        }
    }

    public void setListener(AnimationListener listener) {
        this.listener = listener;
    }


    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1001) {
            // 到点，发送消息
            if (listener != null) {
                listener.onEvent(contentEvent, component, component);
            }

            // 决定下一次的消息
            if (repeat) {
                // Each tick posts the same message with the same interval, so a repeating timer
                // keeps firing every interval milliseconds for as long as the handler delivers it.
                handler.sendEmptyMessageDelayed(1001, interval);
            } else {
                handler.removeMessages(1001);
            }
        }
    }

}
