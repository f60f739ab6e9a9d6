/*
 * Robolectric tests of CrashManager's static state and of CrashReportTask scheduling. After init
 * with the app context and a null second argument, there must be a reporter, the same context, an
 * init time no earlier than the call, the channel "default", and device info with a model.
 * Scheduling is driven by idling the looper of Iu4e28L.BelmeVia(), so posted work runs before the
 * file and preference checks.
 */
package app.crash.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;

import app.crash.core.task.CrashReportTask;

import BelmeVia.I1I.BelmeVia.BelmeVia.TaskDispatcher.Scheduler;

import com.bytedance.a.a.m.Iu4e28L;
import com.bytedance.a.a.m.u;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CrashManagerTest {

    @Test
    public void initSetsReporterContextTimeAndKeepsSettings() {
        Context context = RuntimeEnvironment.getApplication();
        // Taken before init, so the recorded init time must be at or after it.
        long before = System.currentTimeMillis();
        CrashManager.init(context, null);

        assertNotNull(CrashManager.getReporter());
        assertSame(context, CrashManager.getContext());
        assertTrue(CrashManager.getInitTime() >= before);
        assertEquals("default", CrashManager.getChannel());
        assertTrue(CrashManager.getDeviceInfo().getInfo().has("model"));

        CrashSettings settings = CrashManager.getSettings();
        settings.addHeaders(Collections.singletonMap("aid", "1"));
        // The second "aid" replaces the first, and getCommonParams reflects the change.
        settings.addHeaders(Collections.singletonMap("aid", "2"));
        assertEquals("2", settings.getHeaders().get("aid"));
        assertEquals("2", CrashManager.getCommonParams().getParams().get("aid"));
        CrashFilter filter = new CrashFilter() {
            public boolean shouldReport(Throwable throwable, Thread thread) {
                return true;
            }

            public boolean isEnabled() {
                return true;
            }
        };
        settings.setFilter(filter);
        assertSame(filter, settings.getFilter());
        CrashListener listener = (type, message, thread) -> { };
        // Adding to the returned list registers the listener, as seen through a fresh getSettings
        // call.
        settings.getReportListeners().add(listener);
        assertTrue(CrashManager.getSettings().getReportListeners().contains(listener));
        // After init no providers are registered for ANR, and getProviders gives null rather than
        // an empty list.
        assertEquals(null, settings.getProviders(CrashInfo.ANR));
    }

    @Test
    public void initMarksTheManagerInitialized() {
        CrashManager.init(RuntimeEnvironment.getApplication(), null);
        assertTrue(CrashManager.isInitialized());
    }

    @Test
    public void scheduleInOwnProcessReportsThenFinishes() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        CrashManager.init(context, null);
        CrashReportTask.schedule(context);
        // Runs everything posted to that looper, so the task's work is done before the asserts.
        shadowOf(Iu4e28L.BelmeVia().getLooper()).idle();

        List<String> lines = Files.readAllLines(new File(context.getFilesDir(), u.REPORT_FILE).toPath());
        // Exactly one JSON line is written, and its "package" is the app's package name.
        assertEquals(1, lines.size());
        assertEquals(context.getPackageName(), new JSONObject(lines.get(0)).getString("package"));
        // The finished-at key in the scheduler's preferences shows that the run completed.
        assertTrue(context.getSharedPreferences(Scheduler.PREFS, Context.MODE_PRIVATE).contains(Scheduler.KEY_FINISHED_AT));
    }

    @Test
    public void scheduleWhereTheProcessIsNotThePackagePostsNothing() {
        // With a package name other than the process name, the task must neither write the report
        // file nor record a finish time.
        Context other = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public String getPackageName() {
                return "com.example.other";
            }
        };
        CrashManager.init(other, null);
        CrashReportTask.schedule(other);
        shadowOf(Iu4e28L.BelmeVia().getLooper()).idle();

        assertFalse(new File(other.getFilesDir(), u.REPORT_FILE).exists());
        assertFalse(other.getSharedPreferences(Scheduler.PREFS, Context.MODE_PRIVATE).contains(Scheduler.KEY_FINISHED_AT));
    }
}
