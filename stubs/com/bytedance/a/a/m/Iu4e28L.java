// Stand-in for the crash SDK's worker handler (obfuscated outside code, no registry serves it).
package com.bytedance.a.a.m;

import android.os.Handler;
import android.os.HandlerThread;

public class Iu4e28L {
    private static Handler handler;

    /**
     * One shared handler on a background thread, started on first use.
     */
    public static synchronized Handler BelmeVia() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("crash-worker");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }
}
