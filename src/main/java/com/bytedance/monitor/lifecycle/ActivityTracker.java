/*
 * Records Android activity lifecycle events for the whole app and reports them as JSON for crash
 * data. The constructor registers one callback object on the Application, and each callback
 * updates shared fields: the last activity name and time per event, parallel lists of living and
 * destroyed activities, and a resumed-activity counter behind isForeground. getLastActivityInfo
 * and getRunningTasksInfo read that state, or query ActivityManager, on demand and return empty
 * JSON instead of throwing.
 */
package com.bytedance.monitor.lifecycle;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;

import app.crash.core.ActivityNameProvider;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description：用来追踪和记录应用开启以来的Activity生命周期变化，以及后台情况
 */

public class ActivityTracker {
    /**
     * Static, so it is shared by every tracker; while null, each callback falls back to the
     * activity's fully qualified class name.
     */
    private static ActivityNameProvider nameResolver = null;

    /**
     * Each name is overwritten by the latest matching callback, so only one activity per event is
     * kept; it stays null until that event first fires.
     */
    private String lastCreatedName;
    private String lastStartedName;
    private String lastResumedName;
    private String lastPausedName;
    private String lastStoppedName;

    /**
     * Wall-clock milliseconds paired with the name of the same event; 0 until that event first
     * fires.
     */
    private long lastCreateTime;
    private long lastStartTime;
    private long lastResumeTime;
    private long lastPauseTime;
    private long lastStopTime;

    /**
     * Names and times are parallel lists: index i of one matches index i of the other, so every
     * add and remove must touch both.
     */
    private List<String> aliveActivityNames = new ArrayList<>();
    private List<Long> aliveActivityTimes = new ArrayList<>();
    private List<String> finishedActivityNames = new ArrayList<>();
    private List<Long> finishedActivityTimes = new ArrayList<>();

    /**
     * Rises on each resume and falls on each pause; moving from activity A to B usually goes A
     * paused (1 to 0, background) then B resumed (0 to 1, foreground), so the flag briefly reads
     * false.
     */
    private int resumedCount = 0;
    private boolean inForeground = false;

    private Context context;
    private Application application;

    /**
     * Callbacks are registered only when the given context is itself the Application; any other
     * context leaves every lifecycle field at its default, and only getRunningTasksInfo still
     * works.
     */
    ActivityTracker(@NonNull Context context) {
        this.context = context;
        if (context instanceof Application) {
            this.application = (Application) context;
        }
        registerCallbacks();
    }

    /**
     * Declared after the constructor but initialized before its body runs, so registerCallbacks
     * never sees a null field.
     */
    private final Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            lastCreatedName = nameResolver == null ? activity.getClass().getName() : nameResolver.getActivityName(activity);
            lastCreateTime = System.currentTimeMillis();
            aliveActivityNames.add(lastCreatedName);
            aliveActivityTimes.add(lastCreateTime);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            lastStartedName = nameResolver == null ? activity.getClass().getName() : nameResolver.getActivityName(activity);
            lastStartTime = System.currentTimeMillis();
        }

        @Override
        public void onActivityResumed(Activity activity) {
            lastResumedName = nameResolver == null ? activity.getClass().getName() : nameResolver.getActivityName(activity);
            lastResumeTime = System.currentTimeMillis();
            inForeground = true;
            resumedCount++;
        }

        @Override
        public void onActivityPaused(Activity activity) {
            lastPausedName = nameResolver == null ? activity.getClass().getName() : nameResolver.getActivityName(activity);
            lastPauseTime = System.currentTimeMillis();
            resumedCount--;
            if (resumedCount <= 0) {
                inForeground = false;
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            lastStoppedName = nameResolver == null ? activity.getClass().getName() : nameResolver.getActivityName(activity);
            lastStopTime = System.currentTimeMillis();
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            String name;
            if (nameResolver == null) {
                name = activity.getClass().getName();
            } else {
                name = nameResolver.getActivityName(activity);
            }
            // indexOf matches the first equal name, so with two instances of one class the oldest
            // entry is removed; an activity created before registration is not found, yet it is
            // still added to the finished lists.
            int index = aliveActivityNames.indexOf(name);
            if (index > -1 && index < aliveActivityNames.size()) {
                aliveActivityNames.remove(index);
                aliveActivityTimes.remove(index);
            }
            finishedActivityNames.add(name);
            finishedActivityTimes.add(System.currentTimeMillis());
        }
    };

    private void registerCallbacks() {
        // Application.registerActivityLifecycleCallbacks only exists from API 14, so older devices
        // get no lifecycle tracking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            if (application != null) {
                application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
            }
        }
    }

    public JSONArray getRunningTasksInfo() {
        JSONArray array = new JSONArray();
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (null == am) {
                return array;
            }
            // Asks for at most five tasks.
            List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(5);
            if (tasks == null) {
                return array;
            }
            JSONObject taskInfo;
            for (ActivityManager.RunningTaskInfo task : tasks) {
                // Tasks without a base activity are skipped, because the package name is read from
                // it.
                if (null == task || task.baseActivity == null) {
                    continue;
                }
                // This catch only covers JSONException and skips just that task; any other
                // exception reaches the outer catch, ending the loop with the entries built so
                // far.
                try {
                    taskInfo = new JSONObject();
                    taskInfo.put("id", task.id);
                    taskInfo.put("package_name", task.baseActivity.getPackageName());
                    taskInfo.put("description", task.description);
                    taskInfo.put("number_of_activities", task.numActivities);
                    taskInfo.put("number_of_running_activities", task.numRunning);
                    taskInfo.put("topActivity", task.topActivity.toString());
                    taskInfo.put("baseActivity", task.baseActivity.toString());
                    array.put(taskInfo);
                } catch (JSONException e) {
                }

            }
        } catch (Exception e) {
        }
        return array;
    }

    /**
     * Both the five last-event entries and the two lists come from the same fields the callbacks
     * write; an event that never fired has a null name, which org.json drops, giving {"time":0}.
     */
    public JSONObject getLastActivityInfo() {
        JSONObject object = new JSONObject();
        try {
            object.put("last_create_activity", buildActivityInfo(lastCreatedName, lastCreateTime));
            object.put("last_start_activity", buildActivityInfo(lastStartedName, lastStartTime));
            object.put("last_resume_activity", buildActivityInfo(lastResumedName, lastResumeTime));
            object.put("last_pause_activity", buildActivityInfo(lastPausedName, lastPauseTime));
            object.put("last_stop_activity", buildActivityInfo(lastStoppedName, lastStopTime));
            object.put("alive_activities", buildAliveActivities());
            object.put("finish_activities", buildFinishedActivities());
        } catch (JSONException e) {
        }
        return object;
    }

    private JSONObject buildActivityInfo(String name, long time) {
        JSONObject object = new JSONObject();
        try {
            object.put("name", name);
            object.put("time", time);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    private JSONArray buildAliveActivities() {
        JSONArray array = new JSONArray();
        if (aliveActivityNames == null || aliveActivityNames.isEmpty()) {
            return array;
        }
        // If the times list were shorter than the names list, get would throw and the array built
        // so far is returned.
        try {
            for (int i = 0; i < aliveActivityNames.size(); i++) {
                array.put(buildActivityInfo(aliveActivityNames.get(i), aliveActivityTimes.get(i)));
            }
        } catch (Throwable e) {

        }
        return array;
    }

    private JSONArray buildFinishedActivities() {
        JSONArray array = new JSONArray();
        if (finishedActivityNames == null || finishedActivityNames.isEmpty()) {
            return array;
        }
        try {
            for (int i = 0; i < finishedActivityNames.size(); i++) {
                array.put(buildActivityInfo(finishedActivityNames.get(i), finishedActivityTimes.get(i)));
            }
        } catch (Throwable e) {

        }
        return array;
    }

    public boolean isForeground(){
        return inForeground;
    }
}
