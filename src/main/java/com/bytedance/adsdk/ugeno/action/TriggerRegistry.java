/*
 * Keeps a static name-to-TriggerType map shared by the whole process. register adds types to it,
 * and find returns the type for a name, or null when none was registered.
 */
package com.bytedance.adsdk.ugeno.action;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 存储所有的trigger
 */
public class TriggerRegistry {
    private static Map<String, TriggerType> types = new HashMap<>();

    public static TriggerType find(String name) {
        return types.get(name);
    }

    public static void register(List<TriggerType> triggerTypes) {
        if (triggerTypes == null || triggerTypes.size() <= 0) {
            return;
        }

        for (TriggerType type : triggerTypes) {
            if (type != null) {
                // A later type with an existing name replaces the earlier one. Null entries are
                // skipped.
                types.put(type.getName(), type);
            }
        }
    }
}
