/*
 * Room row of the BookCategory table: a generated id, a name, the icon key and the
 * expense-or-income flag. Being Serializable, it can travel whole in an Intent or Bundle extra.
 */
package com.book.catbooking.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * A bill category. bookKey names its icon (BookCategoryType); categoryType is "0" for expense and
 * "1" for income categories.
 */
@Entity(tableName = "BookCategory")
public class BookCategoryEntity implements Serializable {
    /**
     * The id is 0 until Room assigns one on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String name;
    private String bookKey;
    /**
     * The flag is stored as text, so checks must compare the strings "0" and "1", not numbers.
     */
    private String categoryType;

    public BookCategoryEntity(String name, String bookKey, String categoryType) {
        this.name = name;
        this.bookKey = bookKey;
        this.categoryType = categoryType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getBookKey() {
        return bookKey;
    }

    public String getCategoryType() {
        return categoryType;
    }
}
