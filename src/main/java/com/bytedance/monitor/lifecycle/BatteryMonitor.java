/*
 * Tracks the device battery percentage by listening for battery-changed broadcasts and keeps the
 * latest value for getBatteryLevel.
 */
package com.bytedance.monitor.lifecycle;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

class BatteryMonitor {
    private int batteryLevel;

    /**
     * Registration errors are swallowed, leaving the level at 0.
     */
    BatteryMonitor(Context context) {
        try {
            registerBatteryReceiver(context);
        } catch (Throwable e) {
        }
    }

    private void registerBatteryReceiver(Context context) {
        // Battery-changed is a sticky broadcast, so the receiver normally gets the current state
        // right after registering.
        context.registerReceiver(new BatteryReceiver(), new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    private class BatteryReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String action = intent.getAction();
                if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
                    // A missing level counts as 0 and a missing scale as 100.
                    int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                    int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
                    //获取当前电量百分比
                    batteryLevel = (int) ((level * 100.0f) / scale);
                }
            } catch (Throwable e) {

            }
        }
    }

    public int getBatteryLevel() {
        return batteryLevel;
    }
}
