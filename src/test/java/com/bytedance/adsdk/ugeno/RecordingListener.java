/*
 * Test listener that records what reaches it. Animation events are stored unchanged in events, and
 * each handler action is flattened into one string in actions, so tests can compare whole
 * sequences with a single assertEquals.
 */
package com.bytedance.adsdk.ugeno;

import com.bytedance.adsdk.ugeno.action.EventActions;
import com.bytedance.adsdk.ugeno.animation.AnimationEvent;
import com.bytedance.adsdk.ugeno.animation.AnimationListener;
import com.bytedance.adsdk.ugeno.core.Component;

import java.util.ArrayList;
import java.util.List;

/** Keeps the events and the handler actions (as "trigger:scheme://name{params}") it receives. */
public class RecordingListener implements AnimationListener {
    /**
     * Every event passed to onEvent, in arrival order. The request and callback arguments are not
     * kept.
     */
    public final List<AnimationEvent> events = new ArrayList<>();
    public final List<String> actions = new ArrayList<>();

    @Override
    public void onEvent(AnimationEvent event, EventRequest request, EventCallback callback) {
        events.add(event);
    }

    @Override
    public void onUGenEvent(Component component, String name, EventActions.Action action) {
        actions.add(name + ":" + action.getScheme() + "://" + action.getName() + action.getParams());
    }
}
