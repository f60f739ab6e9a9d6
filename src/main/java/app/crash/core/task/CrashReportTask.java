/*
 * Runnable that builds crash data for a context and hands it on, posted through a handler from a
 * static accessor. scheduleDelayed posts the task only when a string read from the reporter equals
 * the context's package name. run builds the data with CrashInfoBuilder, logs any throwable and
 * always calls finish on a Scheduler made for the same handler.
 */
package app.crash.core.task;

import BelmeVia.I1I.BelmeVia.BelmeVia.CrashDataHelper.CrashInfoBuilder;
import BelmeVia.I1I.BelmeVia.BelmeVia.CrashDataHelper.ErrorLogger;
import app.crash.core.CrashManager;
import BelmeVia.I1I.BelmeVia.BelmeVia.TaskDispatcher.Scheduler;

import android.content.Context;

import com.bytedance.a.a.m.u;

public final class CrashReportTask implements Runnable {
    private Context context;

    private CrashReportTask(Context context) {
        this.context = context;
    }

    public static void schedule(Context context) {
        scheduleDelayed(context, 0);
    }

    public static void scheduleDelayed(Context context, int delayMs) {
        try {
            // If init has not run, the reporter is null. The NullPointerException this causes is
            // caught below, and the task is still posted.
            if (!CrashManager.getReporter().I丨L().equals(context.getPackageName())) {
                return;
            }
        } catch (Exception ex) {
            // if the process name cannot be read, the task is posted anyway
        }
        com.bytedance.a.a.m.Iu4e28L.BelmeVia().postDelayed(new CrashReportTask(context), delayMs);
    }

    @Override
    public void run() {
        try {
            new u(this.context).I丨L(CrashInfoBuilder.build(this.context));
        } catch (Throwable th) {
            ErrorLogger.log(th);
        } finally {
            // Sits in finally, so finish runs whether the build succeeded or failed.
            Scheduler.create(com.bytedance.a.a.m.Iu4e28L.BelmeVia(), this.context).finish();
        }
    }
}
