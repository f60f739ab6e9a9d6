package app.crash.internal.core;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import app.crash.core.CrashInfo;

import com.bytedance.sdk.apm.model.CrashHeader;
import com.bytedance.sdk.apm.model.CrashRecord;

public final class CrashUtils {

    public static final class ProcessHelper {
        /**
         * The name of the process this code runs in, or null if it cannot be read.
         */
        public static String getProcessName(Context context) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                return Application.getProcessName();
            }
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (am != null && am.getRunningAppProcesses() != null) {
                for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                    if (info.pid == Process.myPid()) {
                        return info.processName;
                    }
                }
            }
            return null;
        }
    }

    public static final class RecordHelper {
        /**
         * Stamps the record with its crash type; runs once the header is attached.
         */
        public static void fillRecord(CrashRecord record, CrashHeader header, CrashInfo crashType) {
            record.put("crash_type", crashType.name());
        }
    }
}
