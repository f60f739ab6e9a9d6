package com.book.catbooking.category;

/**
 * One category's total in a report: its name (label), key and amount.
 */
public class CategorySummary {
    private float amount;
    private String label;
    private String key;

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
