// Stand-in for the APM SDK's crash header (outside code, no registry serves it).
package com.bytedance.sdk.apm.model;

import android.content.Context;

import org.json.JSONObject;

import java.util.Map;

public class CrashHeader {
    private Map<String, Object> commonParams;
    private JSONObject deviceInfo;
    private JSONObject sessionInfo;

    public static CrashHeader create(Context context) {
        return new CrashHeader();
    }

    public Map<String, Object> getCommonParams() {
        return commonParams;
    }

    public void setCommonParams(Map<String, Object> commonParams) {
        this.commonParams = commonParams;
    }

    public JSONObject getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(JSONObject deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public JSONObject getSessionInfo() {
        return sessionInfo;
    }

    public void setSessionInfo(JSONObject sessionInfo) {
        this.sessionInfo = sessionInfo;
    }
}
