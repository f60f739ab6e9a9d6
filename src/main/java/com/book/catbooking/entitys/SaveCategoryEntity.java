package com.book.catbooking.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * A saving plan kind; key names its icon (SavePlanType) and its description. Goes into a Bundle.
 */
@Entity
public class SaveCategoryEntity implements Serializable {
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String name;
    private String key;

    public SaveCategoryEntity(String name, String key) {
        this.name = name;
        this.key = key;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getKey() {
        return key;
    }
}
