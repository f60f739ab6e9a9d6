package com.book.catbooking.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.book.catbooking.entitys.BudgetEntity;

import io.reactivex.rxjava3.core.Single;

/**
 * Monthly budgets, keyed by the month text. insert and update run their blocking twin when the
 * Single is subscribed.
 */
@Dao
public abstract class BudgetDao {
    @Query("SELECT * FROM BudgetEntity WHERE time = :time")
    public abstract BudgetEntity getData(String time);

    @Insert
    public abstract long insertNow(BudgetEntity entity);

    @Update
    public abstract int updateNow(BudgetEntity entity);

    @Delete
    public abstract void delete(BudgetEntity entity);

    public Single<Long> insert(BudgetEntity entity) {
        return Single.fromCallable(() -> insertNow(entity));
    }

    public Single<Integer> update(BudgetEntity entity) {
        return Single.fromCallable(() -> updateNow(entity));
    }
}
