/*
 * Room access to bill categories: a batch insert, and a read of one categoryType ("0" or "1")
 * ordered by id.
 */
package com.book.catbooking.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.book.catbooking.entitys.BookCategoryEntity;

import java.util.List;

@Dao
public interface BookCategoryDao {
    @Insert
    void insert(List<BookCategoryEntity> list);

    @Query("SELECT * FROM BookCategory WHERE categoryType = :categoryType ORDER BY id")
    List<BookCategoryEntity> getByType(String categoryType);
}
