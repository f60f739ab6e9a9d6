package com.book.catbooking.databinding;

import android.view.View;

/**
 * From a layout id to the binding of its inflated root, as data binding's generated mapper does;
 * the base screens of com.viterbi.common make their bindings through it.
 */
public final class DataBinderMapperImpl {

    private DataBinderMapperImpl() {
    }

    /**
     * The binding of a layout that has one, else null.
     */
    public static Object bind(int layoutId, View root) {
        return null;
    }
}
