/*
 * Fixes the seven bill categories, each with a storage key, a display label, a type flag and a
 * drawable id; DefaultDataInitializer copies the label, key and flag of every constant into the
 * category table.
 */
package com.book.catbooking.category;

import com.lhzjxf.bbjz.R;

/**
 * The bill categories: key, name, "0" expense or "1" income, icon.
 */
public enum BookCategoryType {
    FOOD("food", "餐饮", "0", R.drawable.ic_book_food),
    SHOPPING("shopping", "购物", "0", R.drawable.ic_book_shopping),
    TRAFFIC("traffic", "交通", "0", R.drawable.ic_book_traffic),
    FUN("fun", "娱乐", "0", R.drawable.ic_book_fun),
    SALARY("salary", "工资", "1", R.drawable.ic_book_salary),
    BONUS("bonus", "奖金", "1", R.drawable.ic_book_bonus),
    FINANCE("finance", "理财", "1", R.drawable.ic_book_finance);

    private final String key;
    private final String label;
    /**
     * Kept as text because BookCategoryDao.getByType compares it with the string passed in, so it
     * must stay exactly "0" or "1".
     */
    private final String categoryType;
    private final int iconRes;

    BookCategoryType(String key, String label, String categoryType, int iconRes) {
        this.key = key;
        this.label = label;
        this.categoryType = categoryType;
        this.iconRes = iconRes;
    }

    /**
     * Returns the first constant, in declaration order, whose key equals the argument; an unknown
     * or null key gives null.
     */
    public static BookCategoryType parseOrNull(String key) {
        for (BookCategoryType type : values()) {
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

    public String getCategoryType() {
        return categoryType;
    }

    public int getIconRes() {
        return iconRes;
    }
}
