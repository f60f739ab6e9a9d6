/*
 * Shows one saving category from the "data" extra. The extra's name fills both the toolbar and the
 * heading, and its key picks both the description text and the icon, so one key drives both looks.
 */
package com.book.catbooking.ui.activity.save;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.book.catbooking.category.SavePlanType;
import com.book.catbooking.common.DefaultDataInitializer;
import com.book.catbooking.entitys.SaveCategoryEntity;
import com.lhzjxf.bbjz.R;

/**
 * One saving category (extra "data"): its icon, name and description.
 */
public class SaveActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save);
        // The extra must be a SaveCategoryEntity put under "data", as the Serializable it is.
        // Every line below reads from this one object.
        SaveCategoryEntity data = (SaveCategoryEntity) getIntent().getSerializableExtra("data");
        ((TextView) findViewById(R.id.toolbar_title)).setText(data.getName());
        ((TextView) findViewById(R.id.title)).setText(data.getName());
        ((TextView) findViewById(R.id.content)).setText(DefaultDataInitializer.getSaveDescription(data.getKey()));
        ((ImageView) findViewById(R.id.image)).setImageResource(SavePlanType.parseOrNull(data.getKey()).getIconRes());
        // The toolbar back button only closes this screen.
        findViewById(R.id.toolbar_back).setOnClickListener(v -> finish());
    }
}
