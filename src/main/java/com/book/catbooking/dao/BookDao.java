/*
 * Room access to account books; it only inserts one book.
 */
package com.book.catbooking.dao;

import androidx.room.Dao;
import androidx.room.Insert;

import com.book.catbooking.entitys.BookEntity;

@Dao
public interface BookDao {
    @Insert
    void insert(BookEntity book);
}
