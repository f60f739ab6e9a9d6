/*
 * Detects a tap. onTouch stores the down point and marks the gesture as moved once a move strays
 * 15 px or more on either axis. On up, it sends contentEvent to the listener only if the gesture
 * never moved and the release lies within 15 px of the down point on both axes.
 */
package com.bytedance.adsdk.ugeno.ip.trigger;

import android.content.Context;
import android.view.MotionEvent;

import com.bytedance.adsdk.ugeno.animation.AnimationEvent;
import com.bytedance.adsdk.ugeno.animation.AnimationListener;
import com.bytedance.adsdk.ugeno.core.Component;

public class TapTrigger {
    private Context context;
    private AnimationEvent contentEvent;

    private float downX, downY;
    private boolean moved;

    public TapTrigger(Context context, AnimationEvent event) {
        this.context = context;
        this.contentEvent = event;
    }

    public boolean onTouch(AnimationListener listener, Component component, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                // A moved gesture is dropped with false and the flag is cleared, so the next
                // gesture starts unmoved.
                if (moved) {
                    moved = false;
                    return false;
                }
                final float endX = event.getX();
                final float endY = event.getY();

                // For example, down at (100,100) and up at (110,114) keeps both offsets under 15,
                // so the tap fires. An up at (100,115) does not fire.
                if (Math.abs(endX - downX) >= 15 || Math.abs(endY - downY) >= 15) {
                    moved = false;
                } else if (listener != null) {
                    listener.onEvent(contentEvent, component, component);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                moved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float x = event.getX();
                float y = event.getY();
                if (Math.abs(x - downX) >= 15 || Math.abs(y - downY) >= 15) {
                    moved = true;
                    return true;
                }

                break;
        }

        return true;
    }
}
