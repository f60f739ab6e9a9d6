/*
 * Binds the main screen's ViewPager2 and five tab frames into final fields, through bind for
 * activity_main; it wires no click listeners.
 */
package com.book.catbooking.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.lhzjxf.bbjz.R;

/** Binding of activity_main: the pager and the five tab items. */
public class ActivityMainBinding extends LayoutBinding {

    public final ViewPager2 mainPage;
    /**
     * Any of these ids missing from activity_main leaves its field null, because findViewById
     * returns null for an unknown id.
     */
    public final FrameLayout itemHome, itemSearch, itemProfile, itemNotifications, itemSettings;

    private ActivityMainBinding(View root) {
        super(root);
        mainPage = root.findViewById(R.id.main_page);
        itemHome = root.findViewById(R.id.item_home);
        itemSearch = root.findViewById(R.id.item_search);
        itemProfile = root.findViewById(R.id.item_profile);
        itemNotifications = root.findViewById(R.id.item_notifications);
        itemSettings = root.findViewById(R.id.item_settings);
    }

    public static ActivityMainBinding bind(View root) {
        return new ActivityMainBinding(root);
    }
}
