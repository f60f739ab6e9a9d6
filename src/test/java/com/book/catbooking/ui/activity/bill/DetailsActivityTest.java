/*
 * Runs the entry-details screen from a tap on the main list. It checks the shown fields, edits the
 * entry through NewContentActivity, then deletes it after the confirm dialog, once cancelled and
 * once confirmed. The second test saves an edit with 再记 and checks that the next entry is stored
 * as a new row. Entries are inserted after startMain, which the entry helper relies on for the
 * seeded categories and account.
 */
package com.book.catbooking.ui.activity.bill;

import static com.book.catbooking.ScreenTests.await;
import static com.book.catbooking.ScreenTests.follow;
import static com.book.catbooking.ScreenTests.startMain;
import static com.book.catbooking.StartApp.tap;
import static com.book.catbooking.ui.activity.add.NewContentActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.inputmethodservice.Keyboard;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.book.catbooking.FreshDatabase;
import com.book.catbooking.ScreenTests;
import com.book.catbooking.dao.DatabaseManager;
import com.book.catbooking.dao.FlowingWaterDao;
import com.book.catbooking.entitys.FlowingWaterEntity;
import com.book.catbooking.ui.activity.add.NewContentActivity;
import com.book.catbooking.ui.activity.main.MainActivity;
import com.book.catbooking.utils.VTBTimeUtils;
import com.book.catbooking.widget.view.KeyboardHelper;
import com.lhzjxf.bbjz.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DetailsActivityTest {

    @Rule
    public final FreshDatabase freshDatabase = new FreshDatabase();

    /**
     * Uses the first category of the given type ("0" expense, "1" income) and the first account,
     * in book 1. It fails if defaults are missing, so startMain must run first.
     */
    private static FlowingWaterEntity entry(String category, String type, String amount, String remark, String date, long time) {
        DatabaseManager db = DatabaseManager.getInstance(RuntimeEnvironment.getApplication());
        return ScreenTests.entry(new FlowingWaterEntity(db.getBookCategoryDao().getByType(category).get(0).getId(), remark, 1,
                db.getAssetDataEntityDao().getWithCategories().get(0).getAssetId(), "0"), type, amount, date, time);
    }

    @Test
    public void aTappedEntryIsShownEditedAndDeleted() throws Exception {
        MainActivity main = startMain();
        FlowingWaterDao dao = DatabaseManager.getInstance(main).getFlowingWaterDao();
        // Both entries use the first day of this month, and the main list is then expected to show
        // both.
        String firstDay = VTBTimeUtils.formatDateTime(System.currentTimeMillis(), "yyyy-MM") + "-01";
        dao.insertEntity(entry("0", "ex", "-12.5", "午饭", firstDay, 1000L));
        dao.insertEntity(entry("1", "in", "100", "", firstDay, 2000L));
        RecyclerView list = main.findViewById(R.id.data_recycle);
        // The list fills from a query off the main thread, so await idles until both rows are
        // bound.
        await(() -> list.getChildCount() == 2);
        // Row 0 opens the income entry, as the details checked below show.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        DetailsActivity details = follow(main, DetailsActivity.class);
        assertEquals("工资", ((TextView) details.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("100", ((TextView) details.findViewById(R.id.tv_money)).getText().toString());
        // An empty remark shows the placeholder text instead.
        assertEquals("暂无备注", ((TextView) details.findViewById(R.id.tv_remark)).getText().toString());
        assertEquals("默认账户", ((TextView) details.findViewById(R.id.tv_asset_name)).getText().toString());
        assertEquals("默认账本", ((TextView) details.findViewById(R.id.tv_book_name)).getText().toString());

        details.findViewById(R.id.tv_edit).performClick();
        NewContentActivity editor = follow(details, NewContentActivity.class);
        // Gives the editor a second of main-looper time to load the entry and fill the input.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("100", ((EditText) editor.findViewById(R.id.et_input)).getText().toString());
        // Delete turns "100" into "10", then "25" makes "1025", which is saved with done.
        type(editor, Keyboard.KEYCODE_DELETE, '2', '5', Keyboard.KEYCODE_DONE);
        // The save finishes off the main thread, so await idles until the editor is finishing.
        await(editor::isFinishing);
        List<FlowingWaterEntity> all = dao.getAllEntities();
        assertEquals(2, all.size());
        // The edit changes only the amount: the count, type, date and time stay as inserted.
        assertEquals("1025", all.get(0).getAmount());
        assertEquals("in", all.get(0).getType());
        assertEquals(firstDay, all.get(0).getBelongingDate());
        assertEquals(2000L, all.get(0).getTime());

        details.findViewById(R.id.tv_del).performClick();
        // Cancelling the confirm dialog keeps both the page and the entry.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消");
        assertFalse(details.isFinishing());
        assertEquals(2, dao.getAllEntities().size());
        details.findViewById(R.id.tv_del).performClick();
        // Confirming deletes the shown income entry, leaving only the -12.5 expense.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(details.isFinishing());
        all = dao.getAllEntities();
        assertEquals(1, all.size());
        assertEquals("-12.5", all.get(0).getAmount());
    }

    @Test
    public void afterAnEditSavedWith再记TheNextEntryIsNew() throws Exception {
        MainActivity main = startMain();
        FlowingWaterDao dao = DatabaseManager.getInstance(main).getFlowingWaterDao();
        // One income entry dated today, so the main list shows exactly one row.
        dao.insertEntity(entry("1", "in", "100", "", VTBTimeUtils.formatDateTime(System.currentTimeMillis(), "yyyy-MM-dd"), 2000L));
        RecyclerView list = main.findViewById(R.id.data_recycle);
        await(() -> list.getChildCount() == 1);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        DetailsActivity details = follow(main, DetailsActivity.class);
        details.findViewById(R.id.tv_edit).performClick();
        NewContentActivity editor = follow(details, NewContentActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // The same keys as the first test give "1025", but saved with 再记, which keeps the editor
        // open.
        type(editor, Keyboard.KEYCODE_DELETE, '2', '5', KeyboardHelper.KEY_CONTINUE);
        // The toast comes only after the save finishes, so the test waits for it.
        await(() -> "修改账单成功，还能继续添加哦~".equals(ShadowToast.getTextOfLatestToast()));
        // "7" is typed into the cleared input and saved with done.
        type(editor, '7', Keyboard.KEYCODE_DONE);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        List<FlowingWaterEntity> all = dao.getAllEntities();
        // Two rows: the edit changed the old row in place and "7" was added as a new one.
        assertEquals(2, all.size());
        assertEquals("7", all.get(0).getAmount());
        assertEquals("1025", all.get(1).getAmount());
    }
}
