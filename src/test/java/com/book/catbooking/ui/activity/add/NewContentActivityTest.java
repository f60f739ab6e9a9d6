/*
 * Drives the add-entry screen the way a user does: the custom keypad by touch, the date, remark
 * and account dialogs, and the category lists on the pager pages. Each check then reads what the
 * DAOs stored. The static type helper is also used by the details-screen tests. One test saves
 * with 再记 and then with 完成, checking the page's refusals, its resets and the stored fields. The
 * other checks that saving still works after the page is recreated.
 */
package com.book.catbooking.ui.activity.add;

import static com.book.catbooking.ScreenTests.follow;
import static com.book.catbooking.ScreenTests.idle;
import static com.book.catbooking.ScreenTests.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.book.catbooking.FreshDatabase;
import com.book.catbooking.ScreenTests;
import com.book.catbooking.dao.DatabaseManager;
import com.book.catbooking.entitys.AssetDataEntity;
import com.book.catbooking.entitys.FlowingWaterEntity;
import com.book.catbooking.ui.activity.main.MainActivity;
import com.book.catbooking.widget.view.KeyboardHelper;
import com.lhzjxf.bbjz.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NewContentActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Rule
    public final FreshDatabase freshDatabase = new FreshDatabase();

    /** Presses each key of the keypad by its code, as a finger on the keypad view would. */
    public static void type(NewContentActivity activity, int... codes) {
        KeyboardView keypad = activity.findViewById(R.id.keyboard_temp);
        for (int code : codes) {
            Keyboard.Key key = key(activity, code);
            // Touches the centre of the key so that both events fall inside that key's bounds.
            float x = key.x + key.width / 2f, y = key.y + key.height / 2f;
            long t = SystemClock.uptimeMillis();
            // A down event and an up event 50 ms later at the same point act as one press and
            // release of the key.
            keypad.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            keypad.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        }
    }

    /** The keypad's key of that code. */
    private static Keyboard.Key key(NewContentActivity activity, int code) {
        KeyboardView keypad = activity.findViewById(R.id.keyboard_temp);
        for (Keyboard.Key key : keypad.getKeyboard().getKeys()) {
            // Keys are matched on their first code only.
            if (key.codes[0] == code) return key;
        }
        // A code the keypad lacks fails the test here rather than sending touches to a null key.
        throw new AssertionError("no key " + code);
    }

    private static Dialog open(NewContentActivity activity, int id) {
        activity.findViewById(id).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the category at position on the page (0 expense, 1 income) shown. */
    private static void pickCategory(NewContentActivity activity, int position) {
        int page = ((ViewPager2) activity.findViewById(R.id.page_new)).getCurrentItem();
        // The pager's fragments are found by the tag "f" plus the page index, so this finds the
        // list of the page that is showing.
        RecyclerView list = activity.getSupportFragmentManager().findFragmentByTag("f" + page)
                .requireView().findViewById(R.id.recycler);
        // The row must already be laid out; otherwise findViewHolderForAdapterPosition returns
        // null and the click throws.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void entriesAreSavedFromTheHomeTabsAddButton() {
        MainActivity main = startMain();
        DatabaseManager db = DatabaseManager.getInstance(context);
        // Adds a second account under the first account category. The account dialog then has two
        // rows, and position 1 picked below is this one, as the check against
        // getWithCategories().get(1) confirms.
        int cash = db.getAssetCategoryDao().getAll().get(0).getCategoryId();
        db.getAssetDataEntityDao().insert(new AssetDataEntity(cash, "钱包", "0", "in"));
        main.findViewById(R.id.iv_add).performClick();
        NewContentActivity activity = follow(main, NewContentActivity.class);

        // No category picked: the toast, nothing stored.
        type(activity, '5', Keyboard.KEYCODE_DONE);
        assertEquals("请先选择支出类型.", ShadowToast.getTextOfLatestToast());
        assertTrue(db.getFlowingWaterDao().getAllEntities().isEmpty());

        pickCategory(activity, 1);
        // Delete removes the "5" left from before. Then 10+2.5 is typed, which saves as 12.5 and
        // is stored as "-12.5" because it is an expense.
        type(activity, Keyboard.KEYCODE_DELETE, '1', '0', '+', '2', '.', '5');
        Dialog date = open(activity, R.id.tv_choose_time);
        ((DatePicker) date.findViewById(R.id.dialog_date)).updateDate(2024, 2, 5);
        date.findViewById(R.id.dialog_ok).performClick();
        open(activity, R.id.tv_add_remark);
        ScreenTests.type("午饭");
        ListView accounts = open(activity, R.id.tv_choose_asset).findViewById(R.id.dialog_list);
        // Picks row 1 of the account list, the 钱包 account added above.
        accounts.performItemClick(null, 1, 1);
        // 再记 saves the entry and keeps the page open for another entry, as the checks below show.
        type(activity, KeyboardHelper.KEY_CONTINUE);

        assertFalse(activity.isFinishing());
        // 再记 worked out the sum, so the done key reads 完成 again.
        assertEquals("完成", key(activity, Keyboard.KEYCODE_DONE).label.toString());
        // The input and the remark are emptied for the next entry.
        assertEquals("", ((EditText) activity.findViewById(R.id.et_input)).getText().toString());
        assertEquals("", ((TextView) activity.findViewById(R.id.tv_add_remark)).getText().toString());
        List<FlowingWaterEntity> saved = db.getFlowingWaterDao().getAllEntities();
        assertEquals(1, saved.size());
        FlowingWaterEntity first = saved.get(0);
        assertEquals("-12.5", first.getAmount());
        assertEquals("ex", first.getType());
        assertEquals("午饭", first.getRemarks());
        assertEquals("2024", first.getBelongingYear());
        assertEquals("2024-03", first.getBelongingMonth());
        assertEquals("2024-03-05", first.getBelongingDate());
        assertEquals(db.getAssetDataEntityDao().getWithCategories().get(1).getAssetId(), first.getAssetAccountsId());
        // The category is row 1 of the expense page, as picked above.
        assertEquals(db.getBookCategoryDao().getByType("0").get(1).getId(), first.getCategoryId());

        // Switches to the income page. idle lets the switch reach the pager before the next
        // category is picked.
        activity.findViewById(R.id.rb_two).performClick();
        idle();
        // A refused 再记, then 完成 after the category: saved, and the page closes.
        type(activity, '1', '0', '0', KeyboardHelper.KEY_CONTINUE);
        assertEquals("请先选择收入类型.", ShadowToast.getTextOfLatestToast());
        pickCategory(activity, 0);
        // 完成 saves the "100" still in the input, since the refused 再记 left it there.
        type(activity, Keyboard.KEYCODE_DONE);

        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        saved = db.getFlowingWaterDao().getAllEntities();
        assertEquals(2, saved.size());
        // The test does not assume the order of getAllEntities; it takes whichever row is not the
        // first entry.
        FlowingWaterEntity income = saved.get(saved.get(0).getId() == first.getId() ? 1 : 0);
        assertEquals("100", income.getAmount());
        assertEquals("in", income.getType());
        // Row 0 of the income page, as picked just above.
        assertEquals(db.getBookCategoryDao().getByType("1").get(0).getId(), income.getCategoryId());
    }

    @Test
    public void anEntryIsSavedAfterThePageIsRecreated() {
        startMain().findViewById(R.id.iv_add).performClick();
        // The add button's intent is read from the application, which records the next activity
        // started.
        ActivityController<NewContentActivity> page = Robolectric.buildActivity(NewContentActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        // recreate destroys the page and builds a new one, so page.get() below returns the new
        // instance.
        page.recreate();
        idle();
        pickCategory(page.get(), 1);
        type(page.get(), '5', Keyboard.KEYCODE_DONE);

        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        List<FlowingWaterEntity> saved = DatabaseManager.getInstance(context).getFlowingWaterDao().getAllEntities();
        assertEquals(1, saved.size());
        // Row 1 of the expense list, so the rebuilt page shows the expense page when the category
        // is picked.
        assertEquals(DatabaseManager.getInstance(context).getBookCategoryDao().getByType("0").get(1).getId(), saved.get(0).getCategoryId());
    }
}
