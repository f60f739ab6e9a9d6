/*
 * Fixes the saving plan kinds, each with a storage key, a display label and a drawable id;
 * parseOrNull and getSaveDescription look a constant up by its key.
 */
package com.book.catbooking.category;

import com.lhzjxf.bbjz.R;

/**
 * The saving plan kinds: key, name, icon.
 */
public enum SavePlanType {
    TRAVEL("travel", "旅行基金", R.drawable.ic_save_travel),
    HOUSE("house", "购房基金", R.drawable.ic_save_house),
    EMERGENCY("emergency", "应急基金", R.drawable.ic_save_emergency);

    private final String key;
    private final String label;
    private final int iconRes;

    SavePlanType(String key, String label, int iconRes) {
        this.key = key;
        this.label = label;
        this.iconRes = iconRes;
    }

    /**
     * Scans in declaration order; an unknown or null key gives null, which matches none of
     * getSaveDescription's branches.
     */
    public static SavePlanType parseOrNull(String key) {
        for (SavePlanType type : values()) {
            if (type.key.equals(key)) {
                return type;
            }
        }
        return null;
    }

    public String getKey() {
        return key;
    }

    public String getLabel() {
        return label;
    }

    public int getIconRes() {
        return iconRes;
    }
}
