package com.book.catbooking.ui.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.book.catbooking.category.SavePlanType;
import com.book.catbooking.FreshDatabase;
import com.book.catbooking.dao.DatabaseManager;
import com.lhzjxf.bbjz.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final int[] TABS = {R.id.item_home, R.id.item_search, R.id.item_profile, R.id.item_notifications, R.id.item_settings};
    private final Context context = RuntimeEnvironment.getApplication();

    @Rule
    public final FreshDatabase freshDatabase = new FreshDatabase();

    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void theFiveTabsSwitchThePagerAndTheHighlight() {
        MainActivity activity = start();
        ViewPager2 pager = activity.findViewById(R.id.main_page);
        for (int i = TABS.length - 1; i >= 0; i--) {
            activity.findViewById(TABS[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i, pager.getCurrentItem());
            for (int j = 0; j < TABS.length; j++) {
                View button = ((FrameLayout) activity.findViewById(TABS[j])).getChildAt(0);
                assertEquals(i == j, button.findViewById(R.id.ll_bg).isSelected());
                assertEquals(i == j, button.findViewById(com.kwad.sdk.R.id.title).getVisibility() == View.VISIBLE);
            }
        }
    }

    @Test
    public void theFirstStartSeedsTheDefaultDataOnce() {
        start();
        start();
        assertEquals(SavePlanType.values().length, DatabaseManager.getInstance(context).getSaveCategoryDao().getAll().size());
        assertEquals(1, DatabaseManager.getInstance(context).getAssetDataEntityDao().getWithCategories().size());
    }

    @Test
    public void backTwiceWithinTwoSecondsCloses() {
        MainActivity activity = start();
        activity.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
