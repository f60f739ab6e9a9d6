/*
 * A list dialog of asset accounts, showing each account's name. The host calls init once, then
 * setData to fill the rows; a tap reports the account at that row to the listener, if any, and
 * closes the dialog.
 */
package com.book.catbooking.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.book.catbooking.entitys.AssetCategoryWithAssets;
import com.lhzjxf.bbjz.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The accounts given by setData, by name; a tap gives that account.
 */
public class AssetAccountDialog extends Dialog {
    private ListView list;
    private List<AssetCategoryWithAssets> data = new ArrayList<>();
    private OnAssetSelectListener listener;

    public interface OnAssetSelectListener {
        void onAssetSelect(AssetCategoryWithAssets data);
    }

    public AssetAccountDialog(Context context) {
        super(context);
    }

    /**
     * init must run before setData, because setData puts the adapter on the list found here.
     */
    public void init() {
        setContentView(R.layout.dialog_list);
        list = findViewById(R.id.dialog_list);
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (listener != null) {
                // The tapped position indexes data directly. This works because setData builds the
                // names in the same order as data.
                listener.onAssetSelect(data.get(position));
            }
            // The dialog closes on every tap, even when no listener is set.
            dismiss();
        });
    }

    /**
     * Replaces the previous accounts outright; an empty list shows no rows.
     */
    public void setData(List<AssetCategoryWithAssets> data) {
        this.data = data;
        List<String> names = new ArrayList<>();
        for (AssetCategoryWithAssets item : data) {
            names.add(item.getAssetName());
        }
        list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
    }

    public void setOnAssetSelectListener(OnAssetSelectListener listener) {
        this.listener = listener;
    }
}
