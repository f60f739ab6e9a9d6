/*
 * Flattens an asset account and its category into one object. It carries the account's own fields,
 * as AssetDataEntity has them, plus the category's assetKey in place of categoryId, so a list can
 * show the account and pick its icon without a second lookup. Every field has a setter and the
 * class has the implicit no-argument constructor, so it can be filled field by field.
 */
package com.book.catbooking.entitys;

/**
 * An asset account with the key of its category, as DefaultDataInitializer.loadAssetCategories
 * lists them.
 */
public class AssetCategoryWithAssets {
    public int assetId;
    private String assetName;
    private String allMoney;
    private String isAddAllAsset;
    /**
     * A copy of AssetCategoryEntity.assetKey; renaming the category's key later does not change
     * objects already built.
     */
    private String assetKey;

    public int getAssetId() {
        return assetId;
    }

    public void setAssetId(int assetId) {
        this.assetId = assetId;
    }

    public String getAssetName() {
        return assetName;
    }

    public void setAssetName(String assetName) {
        this.assetName = assetName;
    }

    public String getAllMoney() {
        return allMoney;
    }

    public void setAllMoney(String allMoney) {
        this.allMoney = allMoney;
    }

    public String getIsAddAllAsset() {
        return isAddAllAsset;
    }

    public void setIsAddAllAsset(String isAddAllAsset) {
        this.isAddAllAsset = isAddAllAsset;
    }

    public String getAssetKey() {
        return assetKey;
    }

    public void setAssetKey(String assetKey) {
        this.assetKey = assetKey;
    }
}
