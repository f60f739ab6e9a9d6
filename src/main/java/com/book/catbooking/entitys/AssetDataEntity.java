package com.book.catbooking.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * An asset account of one AssetCategoryEntity. allMoney is its starting balance as text;
 * isAddAllAsset "in" counts it in the asset totals, "ex" does not.
 */
@Entity
public class AssetDataEntity {
    @PrimaryKey(autoGenerate = true)
    private int assetId;
    private int categoryId;
    private String assetName;
    private String allMoney;
    private String isAddAllAsset;

    public AssetDataEntity(int categoryId, String assetName, String allMoney, String isAddAllAsset) {
        this.categoryId = categoryId;
        this.assetName = assetName;
        this.allMoney = allMoney;
        this.isAddAllAsset = isAddAllAsset;
    }

    public int getAssetId() {
        return assetId;
    }

    public void setAssetId(int assetId) {
        this.assetId = assetId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getAssetName() {
        return assetName;
    }

    public String getAllMoney() {
        return allMoney;
    }

    public String getIsAddAllAsset() {
        return isAddAllAsset;
    }
}
