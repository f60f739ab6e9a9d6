/*
 * Gives one id and start time per process. Both are fixed when the class first initializes, and
 * each getSessionInfo call returns a new JSON object holding those same two values.
 */
package com.bytedance.monitor.lifecycle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * One session per process: its id and the time it began.
 */
class CrashSession {
    private static final String SESSION_ID = UUID.randomUUID().toString();
    private static final long START_TIME = System.currentTimeMillis();

    static JSONObject getSessionInfo() {
        JSONObject info = new JSONObject();
        try {
            info.put("session_id", SESSION_ID);
            info.put("start_time", START_TIME);
        } catch (JSONException e) {
        }
        return info;
    }
}
