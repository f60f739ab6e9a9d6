/*
 * A list dialog, shown at the bottom of the screen, of every stored asset category by name. init
 * loads the categories from the database and fills the list; a tap reports that category to the
 * listener, if any, and closes the dialog.
 */
package com.book.catbooking.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.book.catbooking.dao.DatabaseManager;
import com.book.catbooking.entitys.AssetCategoryEntity;
import com.lhzjxf.bbjz.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The asset categories at the bottom of the screen, by name; a tap gives that category.
 */
public class AssetBottomDialog extends Dialog {
    private OnSelectListener listener;

    public interface OnSelectListener {
        void onSelect(AssetCategoryEntity data);
    }

    public AssetBottomDialog(Context context) {
        super(context);
    }

    public void init() {
        setContentView(R.layout.dialog_list);
        // The window gravity is set after setContentView, on the dialog's own window, so the list
        // sits at the bottom.
        getWindow().setGravity(Gravity.BOTTOM);
        // The categories are read fresh each time init runs, on the calling thread; the list and
        // the lambda below share this one snapshot.
        List<AssetCategoryEntity> data = DatabaseManager.getInstance(getContext()).getAssetCategoryDao().getAll();
        List<String> names = new ArrayList<>();
        for (AssetCategoryEntity item : data) {
            names.add(item.getCategoryName());
        }
        ListView list = findViewById(R.id.dialog_list);
        list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
        // position indexes data directly, which matches the rows because names was built from data
        // in the same order.
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (listener != null) {
                listener.onSelect(data.get(position));
            }
            // The dialog closes on every tap, whether or not a listener is set.
            dismiss();
        });
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }
}
