/*
 * Robolectric tests of the lifecycle monitors. ActivityTracker follows activity callbacks and
 * reports them as JSON. BatteryMonitor reads the battery-changed broadcast. The ANR and custom
 * Java collectors use a tracker and a battery monitor to fill a CrashRecord header and fields.
 */
package com.bytedance.monitor.lifecycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;

import com.bytedance.sdk.apm.model.CrashHeader;
import com.bytedance.sdk.apm.model.CrashRecord;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MonitorTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void trackerFollowsActivityLifecycle() throws Exception {
        // The tracker is created before the activity, so it receives that activity's lifecycle
        // callbacks.
        ActivityTracker tracker = new ActivityTracker(app);
        // setup() runs create, start and resume, after which the tracker reports foreground, the
        // last resumed activity and one alive activity.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        assertTrue(tracker.isForeground());
        JSONObject info = tracker.getLastActivityInfo();
        assertEquals(Activity.class.getName(), info.getJSONObject("last_resume_activity").getString("name"));
        assertEquals(1, info.getJSONArray("alive_activities").length());

        // After pause, stop and destroy, the app is in the background, the activity is the last
        // stopped, and it moves from the alive list to the finished list.
        controller.pause().stop().destroy();
        assertFalse(tracker.isForeground());
        info = tracker.getLastActivityInfo();
        assertEquals(Activity.class.getName(), info.getJSONObject("last_stop_activity").getString("name"));
        assertEquals(0, info.getJSONArray("alive_activities").length());
        assertEquals(1, info.getJSONArray("finish_activities").length());
        // A tracker on a plain context registers nothing.
        assertFalse(new ActivityTracker(app.getBaseContext()).getLastActivityInfo()
                .getJSONObject("last_create_activity").has("name"));
    }

    @Test
    public void batteryLevelIsPercentOfScale() {
        BatteryMonitor monitor = new BatteryMonitor(app);
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 45).putExtra(BatteryManager.EXTRA_SCALE, 50));
        // Idling the main looper delivers the sticky battery broadcast to the monitor.
        shadowOf(Looper.getMainLooper()).idle();
        // Level is a percentage of scale: 45 / 50 × 100 = 90.
        assertEquals(90, monitor.getBatteryLevel());
    }

    @Test
    public void anrRecordHasHeaderProcessNameAndType() {
        ActivityTracker tracker = new ActivityTracker(app);
        BatteryMonitor battery = new BatteryMonitor(app);
        // The ANR record gets a header with common params, device info and session info, plus the
        // package as process_name, "ANR" as crash_type and is_foreground false, since no activity
        // was started in this test.
        CrashRecord anr = new AnrCollector(app, tracker, battery).assemble(new CrashRecord());
        CrashHeader header = anr.getHeader();
        assertNotNull(header.getCommonParams().get("channel"));
        assertTrue(header.getDeviceInfo().has("model"));
        assertTrue(header.getSessionInfo().has("session_id"));
        assertEquals(app.getPackageName(), anr.get("process_name"));
        assertEquals("ANR", anr.get("crash_type"));
        assertEquals(false, anr.get("is_foreground"));

        // The custom collector still fills the header, but it sets neither process_name nor
        // crash_type.
        CrashRecord custom = new CustomJavaCollector(app, tracker, battery).assemble(new CrashRecord());
        assertNotNull(custom.getHeader().getSessionInfo());
        assertNull(custom.get("process_name"));
        assertNull(custom.get("crash_type"));
    }
}
