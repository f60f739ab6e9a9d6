/*
 * Process-wide static holder for crash-reporting state. init stores the Context and the init time,
 * builds the reporter from the ReportDataProvider and marks the manager initialized. Other code
 * reads this state through static getters, so getReporter and getContext return null until init
 * has run. Device info is built lazily from the stored context on first request. CommonParams
 * merges the settings headers with the channel and init time.
 */
package app.crash.core;

import android.annotation.SuppressLint;
import android.content.Context;

import com.bytedance.a.a.m.fm;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 用于管理crash，包含了reporter，context等
 */
public final class CrashManager {
    private static String channel = "default";
    @SuppressLint({"StaticFieldLeak"})
    private static com.bytedance.a.a.m.I1I reporter;
    private static volatile String sessionId;
    private static long initTime;
    private static volatile ConcurrentHashMap<Integer, String> tags;
    private static volatile int pid;
    private static boolean isInitialized = false;
    private static Context context;
    private static com.bytedance.a.a.m.BelmeVia_2 sharedStore = new com.bytedance.a.a.m.BelmeVia_2();
    private static CrashSettings settings = new CrashSettings();
    private static volatile fm deviceInfo = null;

    /**
     * A second call replaces the context, reporter and init time. This must run before
     * getDeviceInfo, because that method builds its value from the stored context.
     */
    static void init(Context context, ReportDataProvider provider) {
        initTime = System.currentTimeMillis();
        CrashManager.context = context;
        reporter = new com.bytedance.a.a.m.I1I(context, provider);
        isInitialized = true;
    }

    public static CrashSettings getSettings() {
        return settings;
    }

    public static long getInitTime() {
        return initTime;
    }

    public static com.bytedance.a.a.m.I1I getReporter() {
        return reporter;
    }

    public static String getChannel() {
        return channel;
    }

    public static ConcurrentHashMap<Integer, String> getTags() {
        return tags;
    }

    public static int getPid() {
        return pid;
    }

    /**
     * Double-checked locking: the volatile field lets threads skip the lock once the value is set.
     * The second null check inside the lock stops two racing callers from both creating an
     * instance.
     */
    public static fm getDeviceInfo() {
        if (deviceInfo == null) {
            synchronized (CrashManager.class) {
                if (deviceInfo == null) {
                    deviceInfo = new fm(context);
                }
            }
        }
        return deviceInfo;
    }

    public static String getSessionId() {
        return sessionId;
    }

    public static Context getContext() {
        return context;
    }

    public static boolean isInitialized() {
        return isInitialized;
    }

    public static com.bytedance.a.a.m.BelmeVia_2 getSharedStore() {
        return sharedStore;
    }

    /**
     * Returns a fresh helper on each call. Its map reads the settings, channel and init time at
     * the moment getParams is called.
     */
    public static CommonParams getCommonParams() {
        return new CommonParams();
    }

    /**
     * The params every crash header carries: channel, init time and the headers in the settings.
     */
    public static final class CommonParams {
        public Map<String, Object> getParams() {
            // Starts from a copy of the settings headers and then puts channel and init_time, so
            // these two keys overwrite any header with the same name. For example, a header
            // channel=x becomes channel=default.
            Map<String, Object> params = new HashMap<>(settings.getHeaders());
            params.put("channel", channel);
            params.put("init_time", initTime);
            return params;
        }
    }
}
