/*
 * Builds custom Java crash records: after the base collector fills the record, it attaches a
 * header of common parameters, device info and session info. Unlike the ANR collector, it adds no
 * process name and does not call RecordHelper.fillRecord.
 */
package com.bytedance.monitor.lifecycle;

import app.crash.core.CrashInfo;
import app.crash.core.CrashManager;

import android.content.Context;

import com.bytedance.sdk.apm.model.CrashHeader;
import com.bytedance.sdk.apm.model.CrashRecord;

@Deprecated
class CustomJavaCollector extends CrashCollector {

    CustomJavaCollector(Context context, ActivityTracker tracker, BatteryMonitor batteryMonitor) {
        super(CrashInfo.CUSTOM_JAVA, context, tracker, batteryMonitor);
    }

    @Override
    public CrashRecord assemble(CrashRecord record) {
        // The base assemble runs first, and its returned record is the one that gets the header.
        record = super.assemble(record);
        CrashHeader header = CrashHeader.create(context);
        header.setCommonParams(CrashManager.getCommonParams().getParams());
        header.setDeviceInfo(CrashManager.getDeviceInfo().getInfo());
        header.setSessionInfo(CrashSession.getSessionInfo());
        record.setHeader(header);
        return record;
    }
}
