/*
 * Builds one Room database per process, stored in the file book.db at schema version 1 over seven
 * entity tables, and hands out its DAOs. Room generates the abstract DAO getters. FlowingWaterDao
 * is not a Room DAO, so its implementation is created by hand and cached here. Every caller goes
 * through getInstance.
 */
package com.book.catbooking.dao;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.book.catbooking.entitys.AssetCategoryEntity;
import com.book.catbooking.entitys.AssetDataEntity;
import com.book.catbooking.entitys.BookCategoryEntity;
import com.book.catbooking.entitys.BookEntity;
import com.book.catbooking.entitys.BudgetEntity;
import com.book.catbooking.entitys.FlowingWaterEntity;
import com.book.catbooking.entitys.SaveCategoryEntity;

/**
 * The app's Room database, one per process. The screens query on the main thread, so that is
 * allowed.
 */
@Database(entities = {FlowingWaterEntity.class, BookCategoryEntity.class, BookEntity.class,
        AssetCategoryEntity.class, AssetDataEntity.class, BudgetEntity.class, SaveCategoryEntity.class},
        version = 1, exportSchema = false)
public abstract class DatabaseManager extends RoomDatabase {
    // volatile makes the unlocked first check in getInstance see a fully built instance.
    private static volatile DatabaseManager instance;
    private FlowingWaterDao flowingWaterDao;

    public static DatabaseManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DatabaseManager.class) {
                if (instance == null) {
                    // Passing the application context keeps the process-wide instance from holding
                    // on to an Activity.
                    instance = Room.databaseBuilder(context.getApplicationContext(), DatabaseManager.class, "book.db")
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }

    // synchronized so that concurrent first calls build only one FlowingWaterDao_Impl; later calls
    // return the cached one.
    public synchronized FlowingWaterDao getFlowingWaterDao() {
        if (flowingWaterDao == null) {
            flowingWaterDao = new FlowingWaterDao_Impl(this);
        }
        return flowingWaterDao;
    }

    public abstract BudgetDao getBudgetEntityDao();

    public abstract BookCategoryDao getBookCategoryDao();

    public abstract BookDao getBookDao();

    public abstract AssetCategoryDao getAssetCategoryDao();

    public abstract AssetDataEntityDao getAssetDataEntityDao();

    public abstract SaveCategoryDao getSaveCategoryDao();
}
