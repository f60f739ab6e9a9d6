package com.book.catbooking.databinding;

import android.view.View;

/**
 * What every binding of this package shares, as data binding's ViewDataBinding does: the layout's
 * root view.
 */
public abstract class LayoutBinding {

    private final View root;

    LayoutBinding(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    /** Gives each view's clicks to listener, as a binding's onClickListener variable does. */
    static void listen(View.OnClickListener listener, View... views) {
        for (View view : views) {
            view.setOnClickListener(listener);
        }
    }
}
