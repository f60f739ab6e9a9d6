/*
 * Stamps a crash record with the time and the app's state at that moment: foreground flag, last
 * activity info from the tracker, and battery level. assemble fills the given record and returns
 * that same record.
 */
package com.bytedance.monitor.lifecycle;

import android.content.Context;

import app.crash.core.CrashInfo;

import com.bytedance.sdk.apm.model.CrashRecord;

/**
 * Fills the base fields every crash record has; subclasses add the header.
 */
class CrashCollector {
    protected final CrashInfo crashType;
    protected final Context context;
    private final ActivityTracker tracker;
    private final BatteryMonitor batteryMonitor;

    CrashCollector(CrashInfo crashType, Context context, ActivityTracker tracker, BatteryMonitor batteryMonitor) {
        this.crashType = crashType;
        this.context = context;
        this.tracker = tracker;
        this.batteryMonitor = batteryMonitor;
    }

    public CrashRecord assemble(CrashRecord record) {
        // Taken when assemble runs, not when the collector is built, so each crash gets its own
        // time.
        record.put("crash_time", System.currentTimeMillis());
        record.put("is_foreground", tracker.isForeground());
        record.put("activity_trace", tracker.getLastActivityInfo());
        record.put("battery", batteryMonitor.getBatteryLevel());
        return record;
    }
}
