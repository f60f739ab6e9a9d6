/*
 * Robolectric tests of the main screen, each started through startMain() with the FreshDatabase
 * rule applied. One test clicks each of the five bottom tabs and checks that the ViewPager2 page
 * and the tab highlight follow. One starts the screen twice and counts the seeded rows. One checks
 * that a first back press only shows a toast and a second one finishes the activity.
 */
package com.book.catbooking.ui.activity.main;

import static com.book.catbooking.ScreenTests.idle;
import static com.book.catbooking.ScreenTests.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Tab order matches pager order: clicking TABS[i] is expected to show page i, so this array
     * must follow the order of pages in the pager.
     */
    private static final int[] TABS = {R.id.item_home, R.id.item_search, R.id.item_profile, R.id.item_notifications, R.id.item_settings};
    private final Context context = RuntimeEnvironment.getApplication();

    @Rule
    public final FreshDatabase freshDatabase = new FreshDatabase();

    @Test
    public void theFiveTabsSwitchThePagerAndTheHighlight() {
        MainActivity activity = startMain();
        ViewPager2 pager = activity.findViewById(R.id.main_page);
        // The loop goes from the last tab down to the first, so each click after the first asks
        // for a different page than the one before and a click that did nothing would fail the
        // index check.
        for (int i = TABS.length - 1; i >= 0; i--) {
            activity.findViewById(TABS[i]).performClick();
            // Work that the click posted gets a chance to run here, before the pager and the tab
            // states are read.
            idle();
            assertEquals(i, pager.getCurrentItem());
            for (int j = 0; j < TABS.length; j++) {
                // Each tab is a FrameLayout whose first child holds the ll_bg background and the
                // title. Only the clicked tab may have a selected background and a visible title,
                // and every other tab must have neither.
                View button = ((FrameLayout) activity.findViewById(TABS[j])).getChildAt(0);
                assertEquals(i == j, button.findViewById(R.id.ll_bg).isSelected());
                assertEquals(i == j, button.findViewById(com.kwad.sdk.R.id.title).getVisibility() == View.VISIBLE);
            }
        }
    }

    @Test
    public void theFirstStartSeedsTheDefaultDataOnce() {
        startMain();
        // The screen is started a second time, so the counts below check that seeding happens only
        // once: one save category per SavePlanType value and exactly one asset entry.
        startMain();
        assertEquals(SavePlanType.values().length, DatabaseManager.getInstance(context).getSaveCategoryDao().getAll().size());
        assertEquals(1, DatabaseManager.getInstance(context).getAssetDataEntityDao().getWithCategories().size());
    }

    @Test
    public void backTwiceWithinTwoSecondsCloses() {
        MainActivity activity = startMain();
        // The first press must show the exit hint toast and leave the activity running. The second
        // press comes straight after it and must finish the activity.
        activity.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
