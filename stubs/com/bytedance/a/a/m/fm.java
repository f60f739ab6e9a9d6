// Stand-in for the crash SDK's device info (obfuscated outside code, no registry serves it).
package com.bytedance.a.a.m;

import android.content.Context;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

public class fm {
    public fm(Context context) {
    }

    /**
     * The device's Build fields.
     */
    public JSONObject getInfo() {
        JSONObject info = new JSONObject();
        try {
            info.put("brand", Build.BRAND);
            info.put("manufacturer", Build.MANUFACTURER);
            info.put("model", Build.MODEL);
            info.put("os_version", Build.VERSION.RELEASE);
            info.put("os_api", Build.VERSION.SDK_INT);
        } catch (JSONException e) {
        }
        return info;
    }
}
