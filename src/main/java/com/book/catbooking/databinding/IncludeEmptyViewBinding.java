package com.book.catbooking.databinding;

import android.view.View;

/** Binding of include_empty_view, the empty-list hint; only its root is used. */
public class IncludeEmptyViewBinding extends LayoutBinding {

    private IncludeEmptyViewBinding(View root) {
        super(root);
    }

    public static IncludeEmptyViewBinding bind(View root) {
        return new IncludeEmptyViewBinding(root);
    }
}
