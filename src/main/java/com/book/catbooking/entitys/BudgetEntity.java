package com.book.catbooking.entitys;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The budget of one month; time is the month as "yyyy年MM月", one row per month.
 */
@Entity
public class BudgetEntity {
    @PrimaryKey
    @NonNull
    private String time = "";
    private String money;

    @NonNull
    public String getTime() {
        return time;
    }

    public void setTime(@NonNull String time) {
        this.time = time;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
