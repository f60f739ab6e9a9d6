/*
 * Base for actions that respond to touches or timers. Each holds a parsed EventActions config, its
 * host component and a listener, and subclasses supply trigger. ActionFactory parses a JSON action
 * and finds a TriggerType by the on-action name. It builds the action and calls setHost, setConfig
 * and init in that order, because init reads the config to fill key, type and params.
 */
package com.bytedance.adsdk.ugeno.touch.action;

import android.content.Context;

import com.bytedance.adsdk.ugeno.action.ActionDispatcher;
import com.bytedance.adsdk.ugeno.action.EventActions;
import com.bytedance.adsdk.ugeno.action.TriggerRegistry;
import com.bytedance.adsdk.ugeno.action.TriggerType;
import com.bytedance.adsdk.ugeno.core.Component;

import java.util.Map;

import org.json.JSONObject;

public abstract class BaseAction {

    protected Context context;
    protected ActionDispatcher listener;
    protected EventActions config;
    protected EventActions.Action data;

    /**
     * The on-action name; the dispatcher uses it as the map key, and it is passed to dispatch as
     * the event name.
     */
    protected String key;

    protected String type;

    protected Component host;

    /**
     * Stays null until init finds an on-action, so subclasses check it before reading values.
     */
    protected Map<String, String> params;

    public BaseAction(Context context) {
        this.context = context;
    }

    public void setListener(ActionDispatcher listener) {
        this.listener = listener;
    }

    public void setConfig(EventActions config) {
        this.config = config;
    }

    public void setHost(Component host) {
        this.host = host;
    }

    public abstract boolean trigger(Object... params);

    public String getKey() {
        return key;
    }

    /**
     * Does nothing when there is no config or no on-action, which leaves key, type and params
     * null.
     */
    public void init() {
        if (config == null) return;
        data = config.getOnAction();
        if (data == null) {
            return;
        }
        params = data.getParams();
        key = data.getName();
        type = data.getScheme();
    }

    public static class ActionFactory {
        /**
         * Returns null if the component or JSON is null, the JSON does not parse, there is no
         * on-action, or its name has no registered trigger type.
         */
        public static BaseAction create(Context context, Component component, JSONObject action, JSONObject config) {
            if (component == null || action == null) return null;

            EventActions eventActions = EventActions.parse(action, config);
            if (eventActions == null) return null;

            EventActions.Action onAction = eventActions.getOnAction();
            if (onAction == null) return null;

            TriggerType type = TriggerRegistry.find(onAction.getName());
            if (type == null) return null;

            BaseAction baseAction = type.createTrigger(context);
            baseAction.setHost(component);
            baseAction.setConfig(eventActions);
            // Must come after setConfig, since it copies its fields from the config.
            baseAction.init();

            return baseAction;
        }
    }
}
