package com.book.catbooking.category;

/**
 * Income minus expense of one month (1-12) of a year, as text.
 */
public class MonthlyBalance {
    private int month;
    private String balance;

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }
}
