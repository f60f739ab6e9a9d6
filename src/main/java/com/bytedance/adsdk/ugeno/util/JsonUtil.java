package com.bytedance.adsdk.ugeno.util;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

public class JsonUtil {

    /**
     * Copies into child each key of parent that child lacks; child's own values win. A null child
     * is left alone.
     */
    public static void merge(JSONObject parent, JSONObject child) {
        if (parent == null || child == null) {
            return;
        }
        Iterator<String> keys = parent.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (!child.has(key)) {
                try {
                    child.put(key, parent.opt(key));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
