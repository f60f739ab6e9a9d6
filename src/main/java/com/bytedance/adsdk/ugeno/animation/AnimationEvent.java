package com.bytedance.adsdk.ugeno.animation;

import com.bytedance.adsdk.ugeno.core.Component;

import org.json.JSONObject;

/**
 * One event: its JSON ("type" and the settings the triggers read), the component it belongs to,
 * and the follow-up events an interplayer response adds.
 */
public class AnimationEvent {
    private JSONObject json;
    private Component component;
    private Object source;
    private AnimationEvent interplayerEvent;
    private AnimationEvent delayedEvent;

    public JSONObject getData() {
        return json;
    }

    public JSONObject getJson() {
        return json;
    }

    public void setJson(JSONObject json) {
        this.json = json;
    }

    public Component getComponent() {
        return component;
    }

    public void setComponent(Component component) {
        this.component = component;
    }

    public Object getSource() {
        return source;
    }

    public void setSource(Object source) {
        this.source = source;
    }

    public void setInterplayerEvent(AnimationEvent interplayerEvent) {
        this.interplayerEvent = interplayerEvent;
    }

    public void setDelayedEvent(AnimationEvent delayedEvent) {
        this.delayedEvent = delayedEvent;
    }
}
