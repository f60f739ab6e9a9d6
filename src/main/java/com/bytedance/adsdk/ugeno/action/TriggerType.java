/*
 * Named factory for trigger actions. Subclasses override createTrigger; this base version returns
 * null.
 */
package com.bytedance.adsdk.ugeno.action;

import android.content.Context;

import com.bytedance.adsdk.ugeno.touch.action.BaseAction;

/**
 * 触发器类型
 */

public class TriggerType {
    private String name;

    public TriggerType(String name) {
        this.name = name;
    }

    public BaseAction createTrigger(Context context) {
        return null;
    }

    public String getName() {
        return name;
    }
}
