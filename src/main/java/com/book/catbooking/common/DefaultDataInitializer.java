package com.book.catbooking.common;

import android.content.Context;

import com.book.catbooking.category.AssetAccountType;
import com.book.catbooking.category.BookCategoryType;
import com.book.catbooking.category.SavePlanType;
import com.book.catbooking.dao.DatabaseManager;
import com.book.catbooking.entitys.AssetCategoryEntity;
import com.book.catbooking.entitys.AssetCategoryWithAssets;
import com.book.catbooking.entitys.AssetDataEntity;
import com.book.catbooking.entitys.BookCategoryEntity;
import com.book.catbooking.entitys.BookEntity;
import com.book.catbooking.entitys.SaveCategoryEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Writes the data of a first start (MainActivity runs the four inserts once) and reads the
 * category lists back.
 */
public class DefaultDataInitializer {
    private static final DefaultDataInitializer INSTANCE = new DefaultDataInitializer();

    public static DefaultDataInitializer getInstance() {
        return INSTANCE;
    }

    /**
     * The bill categories of BookCategoryType, expense and income.
     */
    public void insertBookCategories(Context context) {
        List<BookCategoryEntity> list = new ArrayList<>();
        for (BookCategoryType type : BookCategoryType.values()) {
            list.add(new BookCategoryEntity(type.getLabel(), type.getKey(), type.getCategoryType()));
        }
        DatabaseManager.getInstance(context).getBookCategoryDao().insert(list);
    }

    public void insertDefaultBook(Context context) {
        DatabaseManager.getInstance(context).getBookDao()
                .insert(new BookEntity(BookPrefs.DEFAULT_BOOK_ID, BookPrefs.DEFAULT_BOOK_NAME));
    }

    /**
     * The asset categories of AssetAccountType and the default account, in the first category. A
     * new entry books to the default account when none is picked.
     */
    public void insertAssetCategories(Context context) {
        DatabaseManager db = DatabaseManager.getInstance(context);
        List<AssetCategoryEntity> list = new ArrayList<>();
        for (AssetAccountType type : AssetAccountType.values()) {
            list.add(new AssetCategoryEntity(type.getLabel(), type.getKey()));
        }
        List<Long> ids = db.getAssetCategoryDao().insert(list);
        db.getAssetDataEntityDao().insert(new AssetDataEntity(ids.get(0).intValue(), "默认账户", "0", "in"));
    }

    public void insertSaveCategories(Context context) {
        List<SaveCategoryEntity> list = new ArrayList<>();
        for (SavePlanType type : SavePlanType.values()) {
            list.add(new SaveCategoryEntity(type.getLabel(), type.getKey()));
        }
        DatabaseManager.getInstance(context).getSaveCategoryDao().insert(list);
    }

    /**
     * @param type "0" for the expense categories, "1" for the income ones
     */
    public List<BookCategoryEntity> loadBookCategories(Context context, String type) {
        return DatabaseManager.getInstance(context).getBookCategoryDao().getByType(type);
    }

    /**
     * Every asset account with its category's key; the first is the default account.
     */
    public List<AssetCategoryWithAssets> loadAssetCategories(Context context) {
        return DatabaseManager.getInstance(context).getAssetDataEntityDao().getWithCategories();
    }

    public static String getSaveDescription(String key) {
        SavePlanType type = SavePlanType.parseOrNull(key);
        if (type == SavePlanType.TRAVEL) {
            return "为下一次旅行存一笔钱";
        } else if (type == SavePlanType.HOUSE) {
            return "一点一点攒下首付";
        } else if (type == SavePlanType.EMERGENCY) {
            return "留出几个月的生活费以备不时之需";
        }
        return "";
    }
}
