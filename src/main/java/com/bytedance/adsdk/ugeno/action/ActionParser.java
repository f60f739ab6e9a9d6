/*
 * Turns one action URI string into an EventActions.Action. The URI scheme becomes the action
 * scheme, the authority or path becomes the name, and each query parameter is run through the
 * expression evaluator against the given JSON data. An empty input returns null.
 */
package com.bytedance.adsdk.ugeno.action;

import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.adsdk.ugeno.expression.ExpressionEvaluator;

import java.util.HashMap;
import java.util.Set;

import org.json.JSONObject;

public class ActionParser {
    public static EventActions.Action parseUri(String uriStr, JSONObject object) {
        if (TextUtils.isEmpty(uriStr)) {
            return null;
        }
        EventActions.Action action = new EventActions.Action();

        Uri uri = Uri.parse(uriStr);
        if (uri == null) {
            return null;
        }
        // Without a scheme the action keeps its default scheme.
        if (!TextUtils.isEmpty(uri.getScheme())) {
            action.setScheme(uri.getScheme());
        }
        String name = uri.getAuthority();
        if (TextUtils.isEmpty(name)) {
            name = uri.getPath();
        }
        action.setName(name);
        HashMap<String, String> params = new HashMap<>();
        Set<String> keys = uri.getQueryParameterNames();
        if (keys != null && keys.size() > 0) {
            for (String key : keys) {
                String value = uri.getQueryParameter(key);
                value = ExpressionEvaluator.evaluate(value, object);
                params.put(key, value);
            }
        }
        action.setParams(params);

        return action;
    }
}
