/*
 * Room row for one asset category. It holds a generated key, a display name and assetKey;
 * AssetCategoryWithAssets repeats that key for each account.
 */
package com.book.catbooking.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A kind of asset account (cash, bank card, ...); assetKey names its icon (AssetAccountType).
 */
@Entity
public class AssetCategoryEntity {
    /**
     * An entity built by the constructor has categoryId 0, which Room treats as unset, so the
     * database assigns the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private int categoryId;
    private String categoryName;
    private String assetKey;

    /**
     * The constructor leaves the key out, so every new category starts unsaved with id 0.
     */
    public AssetCategoryEntity(String categoryName, String assetKey) {
        this.categoryName = categoryName;
        this.assetKey = assetKey;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getAssetKey() {
        return assetKey;
    }
}
