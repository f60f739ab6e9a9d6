/*
 * Fixes the asset account kinds, each with a storage key, a display label and a drawable id;
 * parseOrNull turns a stored key back into its constant.
 */
package com.book.catbooking.category;

import com.lhzjxf.bbjz.R;

/**
 * The asset account categories: key, name, icon.
 */
public enum AssetAccountType {
    CASH("cash", "现金", R.drawable.ic_asset_cash),
    BANK("bank", "银行卡", R.drawable.ic_asset_bank),
    CREDIT("credit", "信用卡", R.drawable.ic_asset_credit);

    private final String key;
    private final String label;
    private final int iconRes;

    AssetAccountType(String key, String label, int iconRes) {
        this.key = key;
        this.label = label;
        this.iconRes = iconRes;
    }

    /**
     * Scans the constants in declaration order and returns the first whose key equals the
     * argument; an unknown or null key returns null, so callers must check.
     */
    public static AssetAccountType parseOrNull(String key) {
        for (AssetAccountType type : values()) {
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
