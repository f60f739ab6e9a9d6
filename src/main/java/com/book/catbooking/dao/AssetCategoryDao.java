/*
 * Room access to asset categories: a batch insert and a read of all rows ordered by categoryId.
 */
package com.book.catbooking.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.book.catbooking.entitys.AssetCategoryEntity;

import java.util.List;

@Dao
public interface AssetCategoryDao {
    /**
     * Returns the new row ids in list order.
     */
    @Insert
    List<Long> insert(List<AssetCategoryEntity> list);

    @Query("SELECT * FROM AssetCategoryEntity ORDER BY categoryId")
    List<AssetCategoryEntity> getAll();
}
