/*
 * Holds the single RecyclerView of fra_new_content, found by id once when bind wraps the root
 * view.
 */
package com.book.catbooking.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lhzjxf.bbjz.R;

/** Binding of fra_new_content. */
public class FraNewContentBinding extends LayoutBinding {

    public final RecyclerView recycler;

    private FraNewContentBinding(View root) {
        super(root);
        recycler = root.findViewById(R.id.recycler);
    }

    public static FraNewContentBinding bind(View root) {
        return new FraNewContentBinding(root);
    }
}
