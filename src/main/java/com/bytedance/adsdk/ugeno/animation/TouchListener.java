/*
 * Callback that receives a MotionEvent together with the Component it concerns.
 */
package com.bytedance.adsdk.ugeno.animation;

import android.view.MotionEvent;

import com.bytedance.adsdk.ugeno.core.Component;

public interface TouchListener {
    public void onTouch(Component component, MotionEvent event);
}
