/*
 * Builds one component's actions from a JSON array and routes twist, shake and touch callbacks to
 * the action stored under the matching key. Each action gets this dispatcher as its listener just
 * before it is triggered, and reports back through dispatch. Dispatch turns every configured
 * handler into an ActionRunner and runs it. Touch events go first to the "tap" action and then,
 * depending on tapConsumed, to "slide"; tapConsumed is a field, so it carries across the events of
 * one gesture.
 */
package com.bytedance.adsdk.ugeno.action;

import android.text.TextUtils;
import android.view.MotionEvent;

import com.bytedance.adsdk.ugeno.core.Component;
import com.bytedance.adsdk.ugeno.touch.action.BaseAction;
import com.bytedance.adsdk.ugeno.touch.action.SlideAction;
import com.bytedance.adsdk.ugeno.touch.action.TapAction;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GestureDispatcher implements ActionDispatcher {
    private Component host;
    private Map<String, BaseAction> actions;
    private boolean tapConsumed;

    public GestureDispatcher(Component component, Map<String, BaseAction> actions) {
        this.host = component;
        this.actions = actions;
    }

    /**
     * Returns null for a null component, an empty string, an empty array or JSON that fails to
     * parse. Entries that are not objects, or that the factory rejects, are skipped. If every
     * entry is skipped, a dispatcher with an empty map is still returned.
     */
    public static GestureDispatcher fromJson(Component component, String actionsJson) {
        if (component == null || TextUtils.isEmpty(actionsJson)) {
            return null;
        }
        try {
            JSONArray jsonArray = new JSONArray(actionsJson);
            if (jsonArray.length() <= 0) {
                return null;
            }

            Map<String, BaseAction> parsedActions = new HashMap<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                if (jsonObject != null) {
                    // The component's view supplies the context, and the component's data is
                    // passed as the config the action is parsed against.
                    BaseAction triggerModel = BaseAction.ActionFactory.create(component.getView().getContext(), component, jsonObject, component.getData());
                    if (triggerModel != null) {
                        // Actions are keyed by their on-action name, so a later entry with the
                        // same name replaces an earlier one.
                        parsedActions.put(triggerModel.getKey(), triggerModel);
                    }
                }
            }

            return new GestureDispatcher(component, parsedActions);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Gives null when nothing was parsed or the key is empty, so callers only need a null check.
     */
    private BaseAction findAction(String type) {
        if (actions == null || actions.isEmpty()) {
            return null;
        }

        if (TextUtils.isEmpty(type)) {
            return null;
        }

        return actions.get(type);
    }

    /**
     * Null handler entries are skipped, and so is any handler for which the runner factory builds
     * nothing.
     */
    private void dispatchActions(String name, List<EventActions.Action> actions) {
        if (actions == null || actions.isEmpty()) {
            return;
        }
        for (EventActions.Action action : actions) {
            if (action == null) continue;
            ActionRunner actionRunner = ActionRunner.ActionRunnerFactory.create(host, name, action);
            if (actionRunner != null) {
                actionRunner.run();
            }
        }
    }

    @Override
    public void dispatch(Component component, String name, List<EventActions.Action> actions) {
        dispatchActions(name, actions);
    }

    /**
     * The listener is set right before trigger because actions report back by calling dispatch on
     * it.
     */
    public void onTwist() {
        BaseAction baseAction = findAction("twist");
        if (baseAction != null) {
            baseAction.setListener(this);
            baseAction.trigger();
        }
    }

    public void onShake() {
        BaseAction baseAction = findAction("shake");
        if (baseAction != null) {
            baseAction.setListener(this);
            baseAction.trigger();
        }
    }

    /**
     * Looks up and triggers the same "shake" action in the same way as onShake.
     */
    public void onShakeGesture() {
        BaseAction baseAction = findAction("shake");
        if (baseAction != null) {
            baseAction.setListener(this);
            baseAction.trigger();
        }
    }

    /**
     * Tap gets the event first. Slide sees every press, so it knows where a slide started, and the
     * rest of the gesture only when tap did not consume it.
     */
    public boolean onTouchEvent(MotionEvent motionEvent) {
        BaseAction tapAction = findAction("tap");
        if (tapAction instanceof TapAction) {
            tapAction.setListener(this);
            tapConsumed = tapAction.trigger(motionEvent);
        }

        // For example, DOWN always makes tap return true, but slide still runs and records the
        // start. A MOVE also returns true from tap, so slide never sees moves. An UP after moving
        // 15px or more makes tap return false, so slide gets the UP and measures from its recorded
        // start.
        if (tapConsumed && motionEvent.getAction() != MotionEvent.ACTION_DOWN) {
            return true;
        }

        BaseAction slideAction = findAction("slide");
        if (slideAction instanceof SlideAction) {
            slideAction.setListener(this);
            // Once slide exists, its result is returned and tap's result is dropped.
            return slideAction.trigger(motionEvent);
        }

        // Reached only when there is no slide action, so this returns what tap returned.
        return tapConsumed;
    }
}
