/*
 * Builds ANR crash records: after the base collector fills the record, it attaches a header of
 * common parameters, device info and session info, adds the process name, and passes record,
 * header and crash type to RecordHelper.fillRecord.
 */
package com.bytedance.monitor.lifecycle;

import app.crash.core.CrashInfo;
import app.crash.core.CrashManager;
import app.crash.internal.core.CrashUtils.RecordHelper;
import app.crash.internal.core.CrashUtils.ProcessHelper;

import android.content.Context;

import com.bytedance.sdk.apm.model.CrashHeader;
import com.bytedance.sdk.apm.model.CrashRecord;

class AnrCollector extends CrashCollector {

    AnrCollector(Context context, ActivityTracker tracker, BatteryMonitor batteryMonitor) {
        super(CrashInfo.ANR, context, tracker, batteryMonitor);
    }

    @Override
    public CrashRecord assemble(CrashRecord record) {
        record = super.assemble(record);
        CrashHeader header = CrashHeader.create(context);
        header.setCommonParams(CrashManager.getCommonParams().getParams());
        header.setDeviceInfo(CrashManager.getDeviceInfo().getInfo());
        header.setSessionInfo(CrashSession.getSessionInfo());
        record.setHeader(header);
        record.put("process_name", ProcessHelper.getProcessName(context));
        // Runs last, after the header and process name are set; crashType is an inherited field.
        RecordHelper.fillRecord(record, header, crashType);
        return record;
    }
}
