package com.book.catbooking.common;

/**
 * The current account book. There is only the default book, which DefaultDataInitializer writes.
 */
public final class BookPrefs {
    static final int DEFAULT_BOOK_ID = 1;
    static final String DEFAULT_BOOK_NAME = "默认账本";

    private BookPrefs() {
    }

    public static String getBookId() {
        return String.valueOf(DEFAULT_BOOK_ID);
    }

    public static String getBookName() {
        return DEFAULT_BOOK_NAME;
    }
}
