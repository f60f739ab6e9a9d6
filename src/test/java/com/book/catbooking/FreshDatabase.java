package com.book.catbooking;

import com.book.catbooking.dao.DatabaseManager;

import org.junit.rules.ExternalResource;

import java.lang.reflect.Field;

/**
 * Each Robolectric test has its own files, so the database singleton of the test before is closed
 * and let go, before and after each test.
 */
public class FreshDatabase extends ExternalResource {

    @Override
    protected void before() throws Exception {
        drop();
    }

    @Override
    protected void after() {
        try {
            drop();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void drop() throws Exception {
        Field field = DatabaseManager.class.getDeclaredField("instance");
        field.setAccessible(true);
        DatabaseManager db = (DatabaseManager) field.get(null);
        if (db != null) {
            db.close();
        }
        field.set(null, null);
    }
}
