// Stand-in for the crash SDK's reporter (obfuscated outside code, no registry serves it).
package com.bytedance.a.a.m;

import android.content.Context;

import app.crash.core.ReportDataProvider;
import app.crash.internal.core.CrashUtils;

public class I1I {
    private final Context context;

    public I1I(Context context, ReportDataProvider provider) {
        this.context = context;
    }

    /**
     * The current process name.
     */
    public String I丨L() {
        return CrashUtils.ProcessHelper.getProcessName(context);
    }
}
