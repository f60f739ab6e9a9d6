/*
 * Room access to asset accounts: insert one, or read every account LEFT JOINed to its category by
 * categoryId and ordered by assetId, so an account with no matching category still appears, with a
 * null assetKey.
 */
package com.book.catbooking.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.book.catbooking.entitys.AssetCategoryWithAssets;
import com.book.catbooking.entitys.AssetDataEntity;

import java.util.List;

@Dao
public interface AssetDataEntityDao {
    @Insert
    long insert(AssetDataEntity entity);

    /**
     * Every account with its category's key, oldest first.
     */
    @Query("SELECT a.assetId, a.assetName, a.allMoney, a.isAddAllAsset, c.assetKey FROM AssetDataEntity AS a"
            + " LEFT JOIN AssetCategoryEntity AS c ON a.categoryId = c.categoryId ORDER BY a.assetId")
    List<AssetCategoryWithAssets> getWithCategories();
}
