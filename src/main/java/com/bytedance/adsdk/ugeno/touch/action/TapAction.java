/*
 * Recognizes a tap. A press records screen coordinates, and moving 15px or more along either axis
 * marks the gesture as moved. A release without that movement dispatches the handlers. Only a
 * release after movement returns false, which lets the dispatcher pass that release on to slide.
 */
package com.bytedance.adsdk.ugeno.touch.action;

import android.content.Context;
import android.view.MotionEvent;

import com.bytedance.adsdk.ugeno.core.Component;

public class TapAction extends BaseAction {

    /**
     * Persists across events until a release or cancel clears it.
     */
    private boolean moved = false;
    private float downX;
    private float downY;

    public TapAction(Context context) {
        super(context);
    }

    public boolean handleTap(Component component, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates are screen positions, so they do not depend on where the view
                // sits.
                downX = motionEvent.getRawX();
                downY = motionEvent.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float moveX = motionEvent.getRawX();
                float moveY = motionEvent.getRawY();
                // For example, with a press at x = 100, a move to 112 differs by 12 and is still a
                // tap, but a move to 116 marks the gesture as moved.
                if (Math.abs(moveX - downX) >= 15 || Math.abs(moveY - downY) >= 15) {
                    moved = true;
                    return true;
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                moved = false;
                return true;
            case MotionEvent.ACTION_UP:
                if (moved) {
                    moved = false;
                    downX = 0;
                    downY = 0;
                    // False here is the only not-consumed result.
                    return false;
                }
                float upX = motionEvent.getRawX();
                float upY = motionEvent.getRawY();
                // A release 15px or more from the press with no move event between them does not
                // dispatch, yet still reports consumed.
                if (Math.abs(upX - downX) >= 15 || Math.abs(upY - downY) >= 15) {
                    moved = false;
                    return true;
                }
                if (listener != null) {
                    listener.dispatch(component, key, config.getHandlers());
                    downX = 0;
                    downY = 0;
                    return true;
                }
                // With no listener the tap is consumed without running anything.
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean trigger(Object... params) {
        if (params == null || params.length <= 0) return false;
        MotionEvent motionEvent = (MotionEvent) params[0];
        return handleTap(host, motionEvent);
    }
}
