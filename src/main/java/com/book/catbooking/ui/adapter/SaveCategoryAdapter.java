/*
 * Binds save categories to rows, showing the name as title, a description looked up by key through
 * DefaultDataInitializer and an icon from SavePlanType for the same key.
 */
package com.book.catbooking.ui.adapter;

import android.content.Context;

import com.book.catbooking.category.SavePlanType;
import com.book.catbooking.common.DefaultDataInitializer;
import com.book.catbooking.entitys.SaveCategoryEntity;
import com.kwad.sdk.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class SaveCategoryAdapter extends BaseRecylerAdapter<SaveCategoryEntity> {
    public SaveCategoryAdapter(Context context, List<SaveCategoryEntity> list, int save_item) {
        super(context, list, save_item);
    }
     @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        SaveCategoryEntity data = mDatas.get(position);
        holder.setText(R.id.title,data.getName());
        holder.setText(R.id.content, DefaultDataInitializer.getSaveDescription(data.getKey()));
        holder.setImageResource(R.id.image,SavePlanType.parseOrNull(data.getKey()).getIconRes());
    }
}
