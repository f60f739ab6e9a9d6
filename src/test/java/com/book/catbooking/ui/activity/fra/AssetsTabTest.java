/*
 * Checks the assets tab against the database. It seeds a credit account with a negative balance,
 * adds a second account through AddAssetActivity and stores three entries for that account. It
 * then reads the account list, the debt, asset and net totals, the twelve-point year line and the
 * mask toggle. Data is written straight through DatabaseManager DAOs while the UI is driven by
 * clicks, and after the entries are written a stop-restart cycle plus idle makes the tab reload
 * before its views are read.
 */
package com.book.catbooking.ui.activity.fra;

import static com.book.catbooking.ScreenTests.follow;
import static com.book.catbooking.ScreenTests.idle;
import static com.book.catbooking.ScreenTests.layOut;
import static com.book.catbooking.ScreenTests.text;
import static com.book.catbooking.ScreenTests.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.book.catbooking.FreshDatabase;
import com.book.catbooking.ScreenTests;
import com.book.catbooking.dao.DatabaseManager;
import com.book.catbooking.entitys.AssetCategoryWithAssets;
import com.book.catbooking.entitys.AssetDataEntity;
import com.book.catbooking.entitys.FlowingWaterEntity;
import com.book.catbooking.ui.activity.add.AddAssetActivity;
import com.book.catbooking.ui.activity.main.MainActivity;
import com.book.catbooking.utils.VTBTimeUtils;
import com.github.mikephil.charting.charts.LineChart;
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

import java.util.Calendar;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AssetsTabTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Rule
    public final FreshDatabase freshDatabase = new FreshDatabase();

    /**
     * Stores one entry dated today for the given account, built by ScreenTests.entry from a
     * FlowingWaterEntity carrying the given income flag, with today's date passed both as
     * yyyy-MM-dd text and as millis.
     */
    private void entry(int account, String type, String amount, String income) {
        Date now = new Date();
        DatabaseManager.getInstance(context).getFlowingWaterDao().insertEntity(ScreenTests.entry(
                new FlowingWaterEntity(1, "", 1, account, income), type, amount, VTBTimeUtils.formatDateTime(now, "yyyy-MM-dd"), now.getTime()));
    }

    @Test
    public void accountsTotalsYearLineMaskAndAddAccount() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        DatabaseManager db = DatabaseManager.getInstance(context);
        // The third default asset category supplies the credit account's category.
        int credit = db.getAssetCategoryDao().getAll().get(2).getCategoryId();
        // A balance of -120.1 makes this account count as debt in the totals below.
        db.getAssetDataEntityDao().insert(new AssetDataEntity(credit, "信用卡", "-120.1", "in"));
        main.get().findViewById(R.id.item_profile).performClick();
        idle();
        View page = main.get().getSupportFragmentManager().getFragments().get(2).requireView();

        // Add an account; a missing balance gives the toast and stores nothing.
        page.findViewById(R.id.tv_add_asset).performClick();
        AddAssetActivity add = follow(main.get(), AddAssetActivity.class);
        add.findViewById(R.id.tv_choose).performClick();
        ListView kinds = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list);
        // Item 1 of the kind list is the one whose asset key is asserted as bank further down.
        kinds.performItemClick(null, 1, 1);
        add.findViewById(R.id.et_title).performClick();
        type("工资卡");
        add.findViewById(R.id.tv_save).performClick();
        assertEquals("金额不能为空", ShadowToast.getTextOfLatestToast());
        // The rejected save left the DAO's list at two items.
        assertEquals(2, db.getAssetDataEntityDao().getWithCategories().size());
        add.findViewById(R.id.et_money).performClick();
        type("500");
        add.findViewById(R.id.tv_save).performClick();
        assertTrue(add.isFinishing());
        List<AssetCategoryWithAssets> accounts = db.getAssetDataEntityDao().getWithCategories();
        // The new account is third in the DAO's list.
        assertEquals("bank", accounts.get(2).getAssetKey());

        // Entries of the new account: only income "0" ones count.
        int card = accounts.get(2).getAssetId();
        // The counted pair, -200 and 50.3, sums to -149.7; the 999 carries flag 1 and is left out.
        entry(card, "ex", "-200", "0");
        entry(card, "in", "50.3", "0");
        entry(card, "in", "999", "1");
        // A full stop-restart cycle makes the tab read the new entries.
        main.pause().stop().restart().start().resume();
        idle();

        RecyclerView list = page.findViewById(R.id.data_recycle);
        assertEquals(2, layOut(list));
        assertEquals("信用卡", text(list.getChildAt(0), R.id.tv_name));
        assertEquals("-120.1", text(list.getChildAt(0), R.id.tv_money));
        assertEquals("工资卡", text(list.getChildAt(1), R.id.tv_name));
        // 500 opening balance plus the -149.7 from the counted entries.
        assertEquals("350.3", text(list.getChildAt(1), R.id.tv_money));
        assertEquals("￥120.1", text(page, R.id.tv_fz));
        assertEquals("￥350.3", text(page, R.id.tv_zzc));
        // 350.3 of assets less 120.1 of debt.
        assertEquals("净资产 ￥230.2", text(page, R.id.tv_jzc));
        LineChart line = page.findViewById(R.id.line_chart);
        assertEquals(12, line.getData().getDataSet().getEntries().size());
        int month = Calendar.getInstance().get(Calendar.MONTH);
        // The point at the current month index holds only this month's counted entries, -200 +
        // 50.3, without the opening balance.
        assertEquals(-149.7f, line.getData().getDataSet().getEntries().get(month).getY(), 0f);

        // tv_debt toggles the masking of the figures.
        page.findViewById(R.id.tv_debt).performClick();
        assertEquals("净资产 ￥****", text(page, R.id.tv_jzc));
        // The return to the tab reloads, and the figures stay masked.
        main.pause().stop().restart().start().resume();
        idle();
        // Masking is still on after the reload, so it is kept across the tab's reload.
        assertEquals("净资产 ￥****", text(page, R.id.tv_jzc));
        page.findViewById(R.id.tv_debt).performClick();
        assertEquals("净资产 ￥230.2", text(page, R.id.tv_jzc));
    }
}
