package com.bytedance.adsdk.ugeno.action;

import com.bytedance.adsdk.ugeno.animation.AnimationListener;
import com.bytedance.adsdk.ugeno.core.Component;

/**
 * Runs one handler action of a gesture: hands it, with the trigger's name, to the listener of the
 * component the gesture belongs to.
 */
public class ActionRunner {
    private final AnimationListener listener;
    private final Component host;
    private final String name;
    private final EventActions.Action action;

    ActionRunner(AnimationListener listener, Component host, String name, EventActions.Action action) {
        this.listener = listener;
        this.host = host;
        this.name = name;
        this.action = action;
    }

    public void run() {
        listener.onUGenEvent(host, name, action);
    }

    public static class ActionRunnerFactory {
        /**
         * Null when the host has no listener, so the action is skipped.
         */
        public static ActionRunner create(Component host, String name, EventActions.Action action) {
            AnimationListener listener = host.getAnimationListener();
            return listener == null ? null : new ActionRunner(listener, host, name, action);
        }
    }
}
