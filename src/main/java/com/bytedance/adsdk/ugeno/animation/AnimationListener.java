package com.bytedance.adsdk.ugeno.animation;

import com.bytedance.adsdk.ugeno.action.EventActions;
import com.bytedance.adsdk.ugeno.core.Component;

/**
 * Receives the events that triggers fire and the handler actions that gestures run.
 */
public interface AnimationListener {
    void onEvent(AnimationEvent event, EventRequest request, EventCallback callback);

    void onUGenEvent(Component component, String name, EventActions.Action action);

    /**
     * Where an event comes from; a component passes itself.
     */
    interface EventRequest {
    }

    /**
     * What is told once an event is handled; a component passes itself.
     */
    interface EventCallback {
    }
}
