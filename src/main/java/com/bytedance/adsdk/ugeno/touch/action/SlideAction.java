/*
 * Detects a swipe on the host. A press records the touch position; on release or cancel, the
 * movement is converted to dp and measured along the configured direction. The handlers are
 * dispatched when that distance reaches the minimum. Direction and minimum are reread from params
 * on each trigger.
 */
package com.bytedance.adsdk.ugeno.touch.action;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;

import com.bytedance.adsdk.ugeno.core.Component;
import com.bytedance.adsdk.ugeno.util.DimensionUtil;
import com.bytedance.adsdk.ugeno.util.NumberUtil;

public class SlideAction extends BaseAction {

    /**
     * Only stays "up" when the action has no params; otherwise trigger replaces it, with "all" for
     * an empty value.
     */
    private String direction = "up";

    private float downY;

    /**
     * Zero means any release or cancel dispatches, however far the finger moved.
     */
    private int minDistance = 0;

    private float downX;

    public SlideAction(Context context) {
        super(context);
    }

    private boolean handleSlide(Component component, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = motionEvent.getX();
                downY = motionEvent.getY();
                return true;
            // A cancel is handled exactly like a release, so a cancelled swipe can still dispatch.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                float upX = motionEvent.getX();
                float upY = motionEvent.getY();
                // In this path the start position is not reset, unlike the path below.
                if (minDistance == 0 && listener != null) {
                    listener.dispatch(component, key, config.getHandlers());
                    return true;
                }
                // For example, a 300px upward move that converts to 150dp gives y = -150, and for
                // "up" a distance of 150.
                int x = DimensionUtil.pxToDp(context, upX - downX);
                int y = DimensionUtil.pxToDp(context, upY - downY);
                int distance = 0;
                switch (direction) {
                    case "up":
                        // Upward movement lowers y, so the sign is flipped to make an upward swipe
                        // positive.
                        distance = -y;
                        break;
                    case "down":
                        distance = y;
                        break;
                    case "left":
                        distance = -x;
                        break;
                    case "right":
                        distance = x;
                        break;
                    // Unknown directions measure the straight-line distance, like "all".
                    case "all":
                    default:
                        // For example, x = 30 and y = 40 give a distance of 50.
                        distance = (int) Math.abs(Math.sqrt(Math.pow(x, 2) + Math.pow(y, 2)));
                        break;
                }

                // Returning false leaves the event unconsumed and keeps the recorded start.
                if (distance < minDistance) return false;
                if (listener != null) {
                    downX = 0;
                    downY = 0;
                    listener.dispatch(component, key, config.getHandlers());
                    return true;
                }
                return true;
            default:
        }

        // Moves and other actions return true so the view keeps receiving the rest of the gesture.
        return true;
    }

    @Override
    public boolean trigger(Object... params) {
        // Without an event there is nothing to measure, so the call reports not handled.
        if (params == null || params.length <= 0) return false;
        if (this.params != null) {
            this.direction = TextUtils.isEmpty(this.params.get("direction")) ? "all" : this.params.get("direction");
            // A missing or unparsable distance falls back to 0.
            this.minDistance = NumberUtil.parseInt(this.params.get("distance"), 0);
        }
        // The first argument must be a MotionEvent, or the cast throws ClassCastException.
        MotionEvent motionEvent = (MotionEvent) params[0];
        return handleSlide(host, motionEvent);
    }
}
