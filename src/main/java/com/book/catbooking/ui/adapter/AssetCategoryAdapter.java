/*
 * Binds asset category entities to list rows, showing each one's category name and an icon looked
 * up from its asset key through AssetAccountType.
 */
package com.book.catbooking.ui.adapter;

import android.content.Context;

import com.book.catbooking.category.AssetAccountType;
import com.book.catbooking.entitys.AssetCategoryEntity;
import com.lhzjxf.bbjz.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class AssetCategoryAdapter extends BaseRecylerAdapter<AssetCategoryEntity> {
    Context mContext;
    int selectPosition;

    public AssetCategoryAdapter(Context context, List<AssetCategoryEntity> categories, int layoutId) {
        super(context, categories, layoutId);
        this.mContext = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        // Rows come from mDatas, the list given to the constructor, indexed by adapter position.
        AssetCategoryEntity data = mDatas.get(position);
        holder.setImageResource(R.id.iv_list_bg, AssetAccountType.parseOrNull(data.getAssetKey()).getIconRes());
        holder.setText(R.id.tv_list_name, data.getCategoryName());

    }
}
