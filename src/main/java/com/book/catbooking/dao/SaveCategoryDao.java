/*
 * Room access to saving plan kinds: a batch insert and a read of all rows ordered by id.
 */
package com.book.catbooking.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.book.catbooking.entitys.SaveCategoryEntity;

import java.util.List;

@Dao
public interface SaveCategoryDao {
    @Insert
    void insert(List<SaveCategoryEntity> list);

    @Query("SELECT * FROM SaveCategoryEntity ORDER BY id")
    List<SaveCategoryEntity> getAll();
}
