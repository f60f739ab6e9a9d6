/*
 * Binds asset entries to rows with icon, name and total amount. setHideMoney lets the caller hide
 * the amount on every row at once, which rebinds the whole list.
 */
package com.book.catbooking.ui.adapter;

import android.content.Context;
import android.view.View;

import com.book.catbooking.category.AssetAccountType;
import com.book.catbooking.entitys.AssetCategoryWithAssets;
import com.lhzjxf.bbjz.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class AssetDataAdapter extends BaseRecylerAdapter<AssetCategoryWithAssets> {
    Context mContext;
    /**
     * When true, amounts are hidden and the tv_add view is not touched in convert.
     */
    boolean mHideMoney;

    public AssetDataAdapter(Context context, List<AssetCategoryWithAssets> assetsData, int assetData_item) {
        super(context, assetsData, assetData_item);
        this.mContext = context;

    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        AssetCategoryWithAssets data = mDatas.get(position);
        // A failed icon lookup clears the image, so a recycled holder shows no other asset's icon,
        // and name and amount still show.
        try {
            holder.setImageResource(R.id.iv_icon, AssetAccountType.parseOrNull(data.getAssetKey()).getIconRes());
        } catch (Exception e) {
            holder.setImageResource(R.id.iv_icon, 0);
        }
        holder.setText(R.id.tv_name, data.getAssetName());
        holder.setText(R.id.tv_money, data.getAllMoney());
        holder.getView(R.id.tv_money).setVisibility(mHideMoney ? View.GONE : View.VISIBLE);
        // tv_add shows for any row whose getIsAddAllAsset is not "in", including null.
        if (!mHideMoney) {
            holder.getView(R.id.tv_add).setVisibility("in".equals(data.getIsAddAllAsset()) ? View.GONE : View.VISIBLE);
        }

    }

    public void setHideMoney(boolean hideMoney) {
        this.mHideMoney = hideMoney;
        // The flag is only read in convert, so every row must rebind to apply it.
        notifyDataSetChanged();
    }
}
