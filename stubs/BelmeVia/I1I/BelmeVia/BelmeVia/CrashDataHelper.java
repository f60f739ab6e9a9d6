// Stand-in for the crash SDK's report builder and error log (obfuscated outside code, no registry serves it).
package BelmeVia.I1I.BelmeVia.BelmeVia;

import android.content.Context;
import android.util.Log;

import com.bytedance.a.a.m.fm;

import org.json.JSONException;
import org.json.JSONObject;

public class CrashDataHelper {

    public static class CrashInfoBuilder {
        /**
         * A report of this app's package and the device, stamped with the time it was built.
         */
        public static JSONObject build(Context context) throws JSONException {
            JSONObject report = new JSONObject();
            report.put("package", context.getPackageName());
            report.put("time", System.currentTimeMillis());
            report.put("device", new fm(context).getInfo());
            return report;
        }
    }

    public static class ErrorLogger {
        public static void log(Throwable throwable) {
            Log.e("CrashReport", "crash report failed", throwable);
        }
    }
}
