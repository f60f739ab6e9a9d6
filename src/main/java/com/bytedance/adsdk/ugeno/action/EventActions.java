/*
 * Parses an event definition JSON into an optional "on" action and a list of handler actions. Each
 * action is parsed from a URI string by ActionParser against the data object. The static parse is
 * the only code that fills the fields, since EventActions has no setters for them.
 */
package com.bytedance.adsdk.ugeno.action;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class EventActions {
    private Action onAction;
    private List<Action> handlers;

    /**
     * Returns null when raw is null or when its handlers array is missing or empty. An empty or
     * unparseable "on" string only leaves onAction null.
     */
    public static EventActions parse(JSONObject raw, JSONObject data) {
        if (raw == null) {
            return null;
        }
        EventActions eventActions = new EventActions();

        String on = raw.optString("on");
        JSONArray handlers = raw.optJSONArray("handlers");

        eventActions.onAction = ActionParser.parseUri(on, data);
        // handlers
        if (handlers != null && handlers.length() > 0) {
            List<Action> actions = new ArrayList<>();
            for (int i = 0; i < handlers.length(); i++) {
                String uri = handlers.optString(i);
                // Entries that parse to null, such as empty strings, are skipped, so the list can
                // be empty even though the array was not.
                Action action = ActionParser.parseUri(uri, data);
                if (action != null) {
                    actions.add(action);
                }
            }
            eventActions.handlers = actions;
        } else {
            return null;
        }
        return eventActions;
    }
    public List<Action> getHandlers() {

        return handlers;
    }

    public Action getOnAction() {
        return onAction;
    }

    public static class Action {
        /**
         * Actions whose URI has no scheme keep this value.
         */
        private String scheme = "global";
        private String name;
        private Map<String, String> params;

        public String getScheme() {
            return scheme;
        }

        public String getName() {

            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setParams(Map<String, String> params) {
            this.params = params;
        }

        public void setScheme(String scheme) {
            this.scheme = scheme;
        }

        public Map<String, String> getParams() {

            return params;
        }

        @Override
        public String toString() {
            return "Action{" +
                    "scheme='" + scheme + '\'' +
                    ", name='" + name + '\'' +
                    ", params=" + params +
                    '}';
        }
    }
}
