/*
 * Room row for one bill entry. The constructor sets the links to category, book and asset account
 * plus remarks and the income flag; amount, type, time and the three belonging fields start empty
 * and must be set through their setters before the row is saved. The belonging fields repeat the
 * entry's day as text, so that queries can group by year, month or day with plain string equality.
 */
package com.book.catbooking.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One bill entry. type is "ex" or "in"; income "0" counts in the totals, "1" does not. amount is
 * decimal text, expenses with a leading "-". belongingYear/Month/Date are "yyyy", "yyyy-MM" and
 * "yyyy-MM-dd".
 */
@Entity
public class FlowingWaterEntity {
    @PrimaryKey(autoGenerate = true)
    private int id;
    private int categoryId;
    private long time;
    private String remarks;
    /**
     * The amount is text, not a number, so totals must parse each value. A value that is not
     * decimal text makes that parse fail.
     */
    private String amount;
    private String type;
    private int bookId;
    private int assetAccountsId;
    /**
     * The income flag is kept apart from type, so an entry can be of type "in" yet be left out of
     * the totals by income "1".
     */
    private String income;
    /**
     * The three fields must describe the same day: belongingMonth starts with belongingYear, and
     * belongingDate starts with belongingMonth. If they disagree, the entry lands in different
     * groups in yearly, monthly and daily views.
     */
    private String belongingYear;
    private String belongingMonth;
    private String belongingDate;

    /**
     * Room can also build rows through this constructor, matching its parameter names to the
     * columns. It fills the other columns through their setters, which is why amount, type, time
     * and the belonging fields need setters.
     */
    public FlowingWaterEntity(int categoryId, String remarks, int bookId, int assetAccountsId, String income) {
        this.categoryId = categoryId;
        this.remarks = remarks;
        this.bookId = bookId;
        this.assetAccountsId = assetAccountsId;
        this.income = income;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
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

    public int getBookId() {
        return bookId;
    }

    public int getAssetAccountsId() {
        return assetAccountsId;
    }

    public String getIncome() {
        return income;
    }

    public String getBelongingYear() {
        return belongingYear;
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
}
