/*
 * Lists every stored saving category in a vertical RecyclerView. The list is read from the
 * database once, in onCreate, and each row uses item_save_category.
 */
package com.book.catbooking.ui.activity.save;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.book.catbooking.dao.DatabaseManager;
import com.book.catbooking.ui.adapter.SaveCategoryAdapter;
import com.lhzjxf.bbjz.R;

/**
 * The saving plan: every saving category with its description.
 */
public class SaveMoneyPlanActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_money_plan);
        ((TextView) findViewById(R.id.toolbar_title)).setText("存钱计划");
        findViewById(R.id.toolbar_back).setOnClickListener(v -> finish());
        RecyclerView list = findViewById(R.id.save_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        // getAll runs once, on the main thread, as the screen is created. Categories added later
        // show only when the screen is created again.
        list.setAdapter(new SaveCategoryAdapter(this,
                DatabaseManager.getInstance(this).getSaveCategoryDao().getAll(), R.layout.item_save_category));
    }
}
