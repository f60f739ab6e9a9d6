/*
 * Checks the savings and mine tabs of the main page: each test starts a main page, opens a bottom
 * tab through openTab and follows the activities its rows start. The savings test compares list
 * sizes with SavePlanType and checks the name passed to SaveActivity. The mine test reads the
 * personalized switch back from a second main page and checks the type extras of the privacy and
 * terms pages.
 */
package com.book.catbooking.ui.activity.fra;

import static com.book.catbooking.ScreenTests.follow;
import static com.book.catbooking.ScreenTests.idle;
import static com.book.catbooking.ScreenTests.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.book.catbooking.FreshDatabase;
import com.book.catbooking.category.SavePlanType;
import com.book.catbooking.entitys.SaveCategoryEntity;
import com.book.catbooking.ui.activity.main.MainActivity;
import com.book.catbooking.ui.activity.save.SaveActivity;
import com.book.catbooking.ui.activity.save.SaveMoneyPlanActivity;
import com.lhzjxf.bbjz.R;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SaveAndMineTabsTest {

    @Rule
    public final FreshDatabase freshDatabase = new FreshDatabase();

    /** Starts the main page and opens the tab; returns that tab's view. */
    private View openTab(MainActivity activity, int tab, Class<? extends Fragment> page) {
        activity.findViewById(tab).performClick();
        idle();
        // Scans the attached fragments and returns the view of the first one of the asked class;
        // if none matches, it throws AssertionError naming the class.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                return f.requireView();
            }
        }
        throw new AssertionError(page.getSimpleName() + " not shown");
    }

    @Test
    public void savingsTabListsTheCategoriesAndOpensOneOrThePlan() {
        MainActivity activity = startMain();
        View tab = openTab(activity, R.id.item_notifications, FourMainFragment.class);
        RecyclerView list = tab.findViewById(R.id.data_recycle);
        // One row per SavePlanType value.
        assertEquals(SavePlanType.values().length, list.getAdapter().getItemCount());
        // Rows 1 then 0: each pass taps a row and follows the SaveActivity it starts.
        for (int i : new int[]{1, 0}) {
            View row = list.getChildAt(i);
            String name = ((TextView) row.findViewById(com.kwad.sdk.R.id.title)).getText().toString();
            row.performClick();
            Activity save = follow(activity, SaveActivity.class);
            // Both the serialized SaveCategoryEntity extra and the toolbar carry the tapped row's
            // name.
            assertEquals(name, ((SaveCategoryEntity) save.getIntent().getSerializableExtra("data")).getName());
            assertEquals(name, ((TextView) save.findViewById(R.id.toolbar_title)).getText().toString());
        }
        tab.findViewById(R.id.to_see_plan).performClick();
        Activity plan = follow(activity, SaveMoneyPlanActivity.class);
        // The plan page also lists one item per SavePlanType value.
        assertEquals(SavePlanType.values().length,
                ((RecyclerView) plan.findViewById(R.id.save_list)).getAdapter().getItemCount());
    }

    @Test
    public void mineTabKeepsTheSwitchAndOpensItsPages() {
        MainActivity activity = startMain();
        View tab = openTab(activity, R.id.item_settings, MyMainFragment.class);
        Switch personalized = tab.findViewById(R.id.st_gxh);
        // The switch starts out on.
        assertTrue(personalized.isChecked());
        personalized.performClick();
        // A second main page reads the switch as off, so the tap was stored and not only shown.
        Switch readBack = openTab(startMain(), R.id.item_settings, MyMainFragment.class).findViewById(R.id.st_gxh);
        assertFalse(readBack.isChecked());
        // The permission row is hidden, so it cannot be tapped.
        assertEquals(View.GONE, tab.findViewById(R.id.ll_yinsi_setting).getVisibility());

        tab.findViewById(R.id.ll_mine_yinsi).performClick();
        Activity privacy = follow(activity, UserPrivacyOrAgreementActivity.class);
        // Both rows open the same activity, told apart only by the type extra.
        assertEquals("privacy", privacy.getIntent().getStringExtra("type"));
        tab.findViewById(R.id.ll_mine_tiaokuan).performClick();
        Activity terms = follow(activity, UserPrivacyOrAgreementActivity.class);
        assertEquals("agreement", terms.getIntent().getStringExtra("type"));
        tab.findViewById(R.id.ll_mine_message).performClick();
        // The feedback and about rows only need to start their pages.
        follow(activity, FeedbackActivity.class);
        tab.findViewById(R.id.ll_mine_about_us).performClick();
        follow(activity, AboutActivity.class);
    }
}
