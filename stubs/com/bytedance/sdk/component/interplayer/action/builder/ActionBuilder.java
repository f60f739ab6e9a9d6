// Stand-in for the SDK's interplayer action builder (outside code, no registry serves it): local,
// no server; execute answers at once through onResponse with a config of the type and params.
package com.bytedance.sdk.component.interplayer.action.builder;

import com.bytedance.sdk.component.interplayer.action.ActionResponse;
import com.bytedance.sdk.component.interplayer.callback.ActionCallback;
import com.bytedance.sdk.component.interplayer.invoker.InterplayerConfig;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ActionBuilder {
    private final String type;
    private JSONObject params;
    private ActionCallback callback;

    public ActionBuilder(String type) {
        this.type = type;
    }

    public ActionBuilder params(JSONObject params) {
        this.params = params;
        return this;
    }

    public ActionBuilder callback(ActionCallback callback) {
        this.callback = callback;
        return this;
    }

    public ActionBuilder build() {
        return this;
    }

    public void execute() {
        Map<String, String> paramValues = new HashMap<>();
        if (params != null) {
            for (Iterator<String> keys = params.keys(); keys.hasNext(); ) {
                String key = keys.next();
                paramValues.put(key, params.optString(key));
            }
        }
        callback.onResponse(new ActionResponse(new InterplayerConfig(type, paramValues), type));
    }
}
