/*
 * Callback contract that receives a component, an event name and the parsed actions to run for
 * that event.
 */
package com.bytedance.adsdk.ugeno.action;

import com.bytedance.adsdk.ugeno.core.Component;

import java.util.List;

public interface ActionDispatcher {
    /**
     * @param component 对应的animationNode
     */
    void dispatch(Component component, String name, List<EventActions.Action> actions);
}
