/*
 * Fires once after a delay read from the event's data. start evaluates the "delay" string against
 * the component's data, parses it as milliseconds, and posts a message on a main-looper
 * WeakHandler. When the message arrives, handleMessage does one of two things. If the event type
 * is onAnimation, it runs the embedded animator set on the node found by id under the component's
 * root. Otherwise it hands the event to the listener, which must be set by then to be notified.
 */
package com.bytedance.adsdk.ugeno.ip.trigger;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.bytedance.adsdk.ugeno.animation.AnimationEvent;
import com.bytedance.adsdk.ugeno.animation.AnimationListener;
import com.bytedance.adsdk.ugeno.animation.AnimationRunner;
import com.bytedance.adsdk.ugeno.animation.AnimationSet;
import com.bytedance.adsdk.ugeno.core.Component;
import com.bytedance.adsdk.ugeno.expression.ExpressionEvaluator;
import com.bytedance.adsdk.ugeno.util.WeakHandler;

import org.json.JSONObject;

public class DelayTrigger implements WeakHandler.Callback {
    private Context context;
    private AnimationEvent contentEvent;
    private Component component;

    private Handler handler;

    private int delay;

    private AnimationListener listener;

    public DelayTrigger(Context context, AnimationEvent event, Component component) {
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

        String delayStr = json.optString("delay");
        delayStr = ExpressionEvaluator.evaluate(delayStr, component.getData());
        try {
            // A result that is not a whole number, such as "1.5", is logged and nothing is
            // scheduled.
            delay = Integer.parseInt(delayStr);
            handler.sendEmptyMessageDelayed(1001, delay);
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
            JSONObject json = contentEvent.getData();

            String embeddedAction = json.optString("type");
            if (TextUtils.equals(embeddedAction, "onAnimation")) {
                // 内嵌的action

                String nodeId = json.optString("nodeId");
                // The target is looked up by nodeId under the root of this component, so the
                // animated node can differ from the one that owns the trigger.
                Component animationNode = component.getRoot(component).findChild(nodeId);
                JSONObject raw = json.optJSONObject("animatorSet");
                AnimationSet set = AnimationSet.parse(raw, animationNode);
                AnimationRunner runner = new AnimationRunner(animationNode.getContext(), set);
                runner.start();
            } else {

                if (listener != null) {
                    listener.onEvent(contentEvent, component, component);
                }

            }

            // Clears any other pending 1001 message, for example one from a second start call, so
            // the delay fires only once.
            handler.removeMessages(1001);
        }
    }

}
