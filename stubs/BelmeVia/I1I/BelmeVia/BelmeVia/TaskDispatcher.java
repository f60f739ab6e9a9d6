// Stand-in for the crash SDK's task dispatcher (obfuscated outside code, no registry serves it).
package BelmeVia.I1I.BelmeVia.BelmeVia;

import android.content.Context;
import android.os.Handler;

public class TaskDispatcher {

    public static class Scheduler {
        public static final String PREFS = "crash_scheduler";
        public static final String KEY_FINISHED_AT = "finished_at";

        private final Context context;

        private Scheduler(Context context) {
            this.context = context;
        }

        public static Scheduler create(Handler handler, Context context) {
            return new Scheduler(context);
        }

        /**
         * Records when the report task finished.
         */
        public void finish() {
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                    .putLong(KEY_FINISHED_AT, System.currentTimeMillis()).apply();
        }
    }
}
