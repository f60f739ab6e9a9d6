/*
 * A flat, mutable copy of one bill entry for display. It repeats the FlowingWaterEntity columns a
 * list needs, leaves out categoryId and bookId, and adds four name fields in their place. Every
 * field has a setter and the class has the implicit no-argument constructor, so it can be filled
 * column by column. It implements Serializable so it can be put in a Bundle, and each field is a
 * primitive or a String, so serialization needs no other class.
 */
package com.book.catbooking.entitys;

import java.io.Serializable;

/**
 * A FlowingWaterEntity row with the names joined in by FlowingWaterDao: its category's name and
 * key, its asset account's name and its book's name. Goes into a Bundle, hence Serializable.
 */
public class FlowingWaterWithDetails implements Serializable {
    /**
     * The only field that ties this copy back to its FlowingWaterEntity row.
     */
    private int id;
    /**
     * Kept as text like the entity's amount, so the sign and decimals pass through unchanged;
     * parse it before doing arithmetic.
     */
    private String amount;
    private String type;
    private long time;
    private String remarks;
    private String income;
    /**
     * The account id travels with assetAccountName, so a screen can both show the name and pick
     * out the same account again.
     */
    private int assetAccountsId;
    private String belongingYear;
    private String belongingMonth;
    private String belongingDate;
    /**
     * These names are copies taken when the object is filled. They come from the entry's category
     * (its name and key), its asset account and its book, and they go stale if those are renamed
     * afterwards.
     */
    private String categoryName;
    private String categoryKey;
    private String assetAccountName;
    private String bookName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public int getAssetAccountsId() {
        return assetAccountsId;
    }

    public void setAssetAccountsId(int assetAccountsId) {
        this.assetAccountsId = assetAccountsId;
    }

    public void setBelongingYear(String belongingYear) {
        this.belongingYear = belongingYear;
    }

    public String getBelongingMonth() {
        return belongingMonth;
    }

    public void setBelongingMonth(String belongingMonth) {
        this.belongingMonth = belongingMonth;
    }

    public String getBelongingDate() {
        return belongingDate;
    }

    public void setBelongingDate(String belongingDate) {
        this.belongingDate = belongingDate;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryKey() {
        return categoryKey;
    }

    public void setCategoryKey(String categoryKey) {
        this.categoryKey = categoryKey;
    }

    public String getAssetAccountName() {
        return assetAccountName;
    }

    public void setAssetAccountName(String assetAccountName) {
        this.assetAccountName = assetAccountName;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }
}
