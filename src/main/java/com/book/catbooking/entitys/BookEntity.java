/*
 * Room row of the Book table: a book's id and its name.
 */
package com.book.catbooking.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * An account book; entries name theirs by bookId.
 */
@Entity(tableName = "Book")
public class BookEntity {
    /**
     * The id is not generated: the caller picks it, and two books given the same id share one key.
     */
    @PrimaryKey
    private int id;
    private String name;

    public BookEntity(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
