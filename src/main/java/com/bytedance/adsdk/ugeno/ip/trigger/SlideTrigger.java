/*
 * Turns a touch sequence into either a click or a slide event. onTouch records the down point,
 * then on up or cancel compares it with the release point. On a clickable trigger with a listener,
 * a small move sends clickEvent. Otherwise the movement is converted to dp and measured along the
 * configured direction, or as a straight line, and must reach slideThreshold before contentEvent
 * is sent. readConfig reads the threshold and direction once at construction, and reset restores
 * the start sentinels after a decision.
 */
package com.bytedance.adsdk.ugeno.ip.trigger;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;

import com.bytedance.adsdk.ugeno.animation.AnimationEvent;
import com.bytedance.adsdk.ugeno.animation.AnimationListener;
import com.bytedance.adsdk.ugeno.core.Component;
import com.bytedance.adsdk.ugeno.util.DimensionUtil;

import org.json.JSONObject;

public class SlideTrigger {
    private Context context;
    private AnimationEvent contentEvent;
    private AnimationEvent clickEvent;
    private boolean clickable;

    /**
     * 移动开始的坐标
     */
    private float startX = Float.MIN_VALUE;
    private float startY = Float.MIN_VALUE;

    /**
     * 滑动的阈值
     */
    private int threshold = 0;
    /**
     * 可滑动的方向
     */
    private String direction;

    public SlideTrigger(Context context, AnimationEvent event, AnimationEvent clickEvent, boolean clickable) {
        this.context = context;
        this.contentEvent = event;
        this.clickEvent = clickEvent;
        this.clickable = clickable;
        readConfig();
    }

    public SlideTrigger(Context context, AnimationEvent event, boolean clickable) {
        this.context = context;
        this.contentEvent = event;
        this.clickable = clickable;
        readConfig();
    }

    /**
     * Without contentEvent the threshold stays 0 and direction null, so any release fires the
     * content event.
     */
    private void readConfig() {
        if (contentEvent == null) {
            return;
        }
        JSONObject json = contentEvent.getData();
        threshold = json.optInt("slideThreshold");
        direction = json.optString("slideDirection");
    }

    /**
     * Returns true for a down, any other action and a handled gesture. Returns false for a cancel
     * with no recorded start or for a slide that falls short.
     */
    public boolean onTouch(AnimationListener listener, Component component, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = event.getX();
                startY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 仅取消事件检查起点是否已记录
                if (event.getAction() == MotionEvent.ACTION_CANCEL
                        && (startX == Float.MIN_VALUE || startY == Float.MIN_VALUE)) {
                    return false;
                }
                final float endX = event.getX();
                final float endY = event.getY();

                // The click tolerance is 10 raw pixels per axis, not dp. clickEvent stays null when
                // the three-argument constructor is used.
                if (clickable && Math.abs(endX - startX) <= 10f && Math.abs(endY - startY) <= 10f) {
                    // click
                    if (listener != null) {
                        reset();
                        listener.onEvent(clickEvent, component, component);
                        return true;
                    }
                }

                // With threshold 0 and a listener, any release that is not a click sends
                // contentEvent. With no listener the else branch runs even for threshold 0: it
                // returns false when the directional distance is negative and true otherwise,
                // without notifying anyone.
                if (threshold == 0 && listener != null) {
                    // no threshold
                    reset();
                } else {
                    // Distances are in dp, the same unit as slideThreshold. Screen y grows
                    // downward, so for "up" a move toward the top gives a negative distanceY and
                    // therefore a positive distance.
                    int distanceX = DimensionUtil.pxToDp(context, endX - startX);
                    int distanceY = DimensionUtil.pxToDp(context, endY - startY);
                    int distance;
                    if (TextUtils.equals(direction, "up")) {
                        distance = -distanceY;
                    } else if (TextUtils.equals(direction, "down")) {
                        distance = distanceY;
                    } else if (TextUtils.equals(direction, "left")) {
                        distance = -distanceX;
                    } else if (TextUtils.equals(direction, "right")) {
                        distance = distanceX;
                    } else {
                        // 无方向，使用直线距离
                        distance = (int) Math.abs(Math.sqrt(Math.pow(distanceX, 2) + Math.pow(distanceY, 2)));
                    }

                    boolean reachedThreshold = distance >= threshold;
                    // The start point is cleared whether or not the slide succeeds, so the next
                    // gesture needs its own down.
                    reset();
                    if (!reachedThreshold) {
                        return false;
                    }
                    if (listener == null) {
                        return true;
                    }
                }

                listener.onEvent(contentEvent, component, component);

                return true;
        }
        return true;
    }

    /**
     * Restoring the sentinel makes a later cancel with no new down return false.
     */
    public void reset() {
        startX = Float.MIN_VALUE;
        startY = Float.MIN_VALUE;
    }

}
