/*
 * Runs DefaultDataInitializer and the DAOs straight on the main thread, with no screen open. The
 * FreshDatabase rule gives each test an empty database. Tests that need categories, the book or
 * accounts first call firstStart to seed the defaults. The entry helper then builds rows from
 * those defaults. The tests cover the seeded defaults, the joined queries and writes on entries, a
 * LiveData query, the budget DAO's Single results, and an added account.
 */
package com.book.catbooking.dao;

import static com.book.catbooking.ScreenTests.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.book.catbooking.FreshDatabase;
import com.book.catbooking.ScreenTests;
import com.book.catbooking.category.BookCategoryType;
import com.book.catbooking.common.BookPrefs;
import com.book.catbooking.common.DefaultDataInitializer;
import com.book.catbooking.entitys.AssetCategoryEntity;
import com.book.catbooking.entitys.AssetCategoryWithAssets;
import com.book.catbooking.entitys.AssetDataEntity;
import com.book.catbooking.entitys.BookCategoryEntity;
import com.book.catbooking.entitys.BudgetEntity;
import com.book.catbooking.entitys.FlowingWaterEntity;
import com.book.catbooking.entitys.FlowingWaterWithDetails;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * What the data layer does, on the main thread as the screens run it.
 */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final DefaultDataInitializer init = DefaultDataInitializer.getInstance();

    /**
     * Closes and clears the DatabaseManager singleton before and after each test, so no rows carry
     * over from one test to the next.
     */
    @Rule
    public final FreshDatabase freshDatabase = new FreshDatabase();

    private void firstStart() {
        init.insertBookCategories(context);
        init.insertDefaultBook(context);
        init.insertAssetCategories(context);
        init.insertSaveCategories(context);
    }

    /**
     * Takes the first loaded account, so firstStart must run first; with no accounts, get(0)
     * throws.
     */
    private FlowingWaterEntity entry(int categoryId, int bookId, String type, String amount, String date, long time) {
        return ScreenTests.entry(new FlowingWaterEntity(categoryId, "note", bookId,
                init.loadAssetCategories(context).get(0).getAssetId(), "0"), type, amount, date, time);
    }

    @Test
    public void firstStartFillsDefaultsAndLoadersReturnThem() {
        firstStart();

        List<BookCategoryEntity> expense = init.loadBookCategories(context, "0");
        List<BookCategoryEntity> income = init.loadBookCategories(context, "1");
        // These counts and the first keys are the seeded defaults; changing the default lists
        // changes these numbers.
        assertEquals(4, expense.size());
        assertEquals(3, income.size());
        assertEquals("food", expense.get(0).getBookKey());
        assertEquals("salary", income.get(0).getBookKey());
        // The adapters dereference the parsed type: every stored key must have one.
        for (BookCategoryEntity c : expense) {
            assertNotNull(BookCategoryType.parseOrNull(c.getBookKey()));
        }
        List<AssetCategoryWithAssets> accounts = init.loadAssetCategories(context);
        assertEquals(1, accounts.size());
        assertEquals("默认账户", accounts.get(0).getAssetName());
        assertEquals("cash", accounts.get(0).getAssetKey());
        assertEquals(3, DatabaseManager.getInstance(context).getSaveCategoryDao().getAll().size());
    }

    @Test
    public void entriesAreStoredJoinedUpdatedAndDeleted() {
        firstStart();
        FlowingWaterDao dao = DatabaseManager.getInstance(context).getFlowingWaterDao();
        // BookPrefs holds the book id as a string; the DAO queries take it as an int.
        int book = Integer.parseInt(BookPrefs.getBookId());
        int food = init.loadBookCategories(context, "0").get(0).getId();
        int salary = init.loadBookCategories(context, "1").get(0).getId();
        dao.insertEntity(entry(food, book, "ex", "-12.5", "2024-05-20", 1000L));
        dao.insertEntity(entry(salary, book, "in", "300", "2024-05-21", 2000L));
        // This row is in book 2, so the queries on the default book below must leave it out.
        dao.insertEntity(entry(food, 2, "ex", "-1", "2024-05-20", 3000L));

        // Newest first; the unqualified "time" of ORDER BY must not be ambiguous in the joins.
        List<FlowingWaterWithDetails> month = dao.getDetailsByBookAndMonth(book, "2024-05");
        // Two rows, not three: book 2's row is filtered out. Index 0 is the salary row, since it
        // is newer (time 2000 against 1000).
        assertEquals(2, month.size());
        FlowingWaterWithDetails in = month.get(0);
        assertEquals("工资", in.getCategoryName());
        assertEquals("salary", in.getCategoryKey());
        assertEquals("默认账户", in.getAssetAccountName());
        assertEquals(BookPrefs.getBookName(), in.getBookName());
        assertEquals("-12.5", dao.getDetailsByBookAndDate(book, "2024-05-20").get(0).getAmount());
        assertEquals("300", dao.getDetailsByTypeBookMonth(book, "in", "2024-05").get(0).getAmount());
        // Both of the default book's 2024 rows come back for "0"; book 2's row is again left out.
        assertEquals(2, dao.getDetailsByIncomeBookYear(book, "0", "2024").size());

        FlowingWaterEntity changed = entry(salary, book, "in", "350", "2024-05-21", 2000L);
        changed.setId(in.getId());
        // updateEntity returns a Single. blockingGet subscribes, runs the update and gives the
        // number of rows changed.
        assertEquals(1, (int) dao.updateEntity(changed).blockingGet());
        assertEquals("350", dao.getDetailsByTypeBookMonth(book, "in", "2024-05").get(0).getAmount());
        dao.deleteById(in.getId());
        // The deleted salary row is gone, leaving only the food row in that month.
        assertEquals(1, dao.getDetailsByBookAndMonth(book, "2024-05").size());
    }

    @Test
    public void liveQueryDeliversAgainAfterAWrite() throws Exception {
        firstStart();
        FlowingWaterDao dao = DatabaseManager.getInstance(context).getFlowingWaterDao();
        // Book 1 and month 2024-05 have no rows yet, so the first delivery is expected to be
        // empty.
        LiveData<List<FlowingWaterWithDetails>> live = dao.observeByBookAndMonth(1, "2024-05");
        List<List<FlowingWaterWithDetails>> seen = new ArrayList<>();
        // observeForever needs no lifecycle owner. Each delivery is appended, so seen.size()
        // counts the deliveries.
        live.observeForever(seen::add);
        // The first delivery comes off the main thread, so await idles the looper until it
        // arrives.
        await(() -> seen.size() >= 1);
        assertEquals(0, seen.get(0).size());

        dao.insertEntity(entry(1, 1, "ex", "-3", "2024-05-02", 1L));
        // The insert makes the query deliver again, and the last list now holds the one row.
        await(() -> seen.size() >= 2);
        assertEquals(1, seen.get(seen.size() - 1).size());
    }

    @Test
    public void budgetOfAMonth() {
        // No firstStart here: budgets are keyed only by their month string and need no categories.
        BudgetDao dao = DatabaseManager.getInstance(context).getBudgetEntityDao();
        assertNull(dao.getData("2024年05月"));
        BudgetEntity budget = new BudgetEntity();
        budget.setTime("2024年05月");
        budget.setMoney("500");
        // insert also returns a Single; the value it gives is expected to be a positive row id.
        assertTrue(dao.insert(budget).blockingGet() > 0);
        assertEquals("500", dao.getData("2024年05月").getMoney());

        // BudgetActivity updates the object it inserted, whose fields are all it knows.
        budget.setMoney("800");
        assertEquals(1, (int) dao.update(budget).blockingGet());
        assertEquals("800", dao.getData("2024年05月").getMoney());
        // delete is called with no Single, and the row is expected gone at once.
        dao.delete(budget);
        assertNull(dao.getData("2024年05月"));
    }

    @Test
    public void budgetSingleWritesOnlyWhenSubscribed() {
        BudgetDao dao = DatabaseManager.getInstance(context).getBudgetEntityDao();
        BudgetEntity budget = new BudgetEntity();
        budget.setTime("2024年06月");
        budget.setMoney("1");
        // The returned Single is never subscribed, so the insert never runs and nothing is stored.
        dao.insert(budget);
        assertNull(dao.getData("2024年06月"));
    }

    @Test
    public void insertedAccountFollowsTheDefaultOne() {
        firstStart();
        DatabaseManager db = DatabaseManager.getInstance(context);
        // Index 1 is the second seeded account category, whose key the card is expected to report
        // as "bank".
        AssetCategoryEntity bank = db.getAssetCategoryDao().getAll().get(1);
        db.getAssetDataEntityDao().insert(new AssetDataEntity(bank.getCategoryId(), "工资卡", "500", "in"));

        List<AssetCategoryWithAssets> accounts = init.loadAssetCategories(context);
        assertEquals(2, accounts.size());
        assertEquals("默认账户", accounts.get(0).getAssetName());
        AssetCategoryWithAssets card = accounts.get(1);
        assertEquals("工资卡", card.getAssetName());
        assertEquals("bank", card.getAssetKey());
        // allMoney and isAddAllAsset come from the third and fourth AssetDataEntity arguments
        // ("500", "in").
        assertEquals("500", card.getAllMoney());
        assertEquals("in", card.getIsAddAllAsset());
    }
}
