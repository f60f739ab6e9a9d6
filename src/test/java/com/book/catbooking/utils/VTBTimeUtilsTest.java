/*
 * Plain JUnit tests of the date and text formatting helpers the screens use, and of the
 * parseOrNull lookups on the three category enums. The date tests share one fixed local date-time.
 */
package com.book.catbooking.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.book.catbooking.category.AssetAccountType;
import com.book.catbooking.category.BookCategoryType;
import com.book.catbooking.category.SavePlanType;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class VTBTimeUtilsTest {
    /**
     * Calendar months are zero-based, so this is 20 May 2024 at 09:05 local time, which was a
     * Monday.
     */
    private final Date date = new GregorianCalendar(2024, Calendar.MAY, 20, 9, 5).getTime();

    @Test
    public void formatsTheTextsTheScreensUse() throws Exception {
        assertEquals("2024年05月", VTBTimeUtils.formatDateTime(date, "yyyy年MM月"));
        assertEquals("2024/05/20 09:05", VTBTimeUtils.formatDateTime(date.getTime(), "yyyy/MM/dd HH:mm"));
        assertEquals("2024-05", VTBTimeUtils.formatYearMonth(date));
        // formatWeekday takes a "yyyy-MM-dd" string. For 2024-05-20 it is expected to return the
        // Monday name in Chinese.
        assertEquals("星期一", VTBTimeUtils.formatWeekday("2024-05-20"));
        String today = VTBTimeUtils.getToday();
        // getToday() depends on the clock, so it is checked by round trip: parsing it with
        // "yyyy/MM/dd" and formatting it again must give back the same text, which holds only if
        // it uses exactly that pattern.
        assertEquals(today, VTBTimeUtils.formatDateTime(new SimpleDateFormat("yyyy/MM/dd").parse(today), "yyyy/MM/dd"));
    }

    @Test
    public void categoryTypesParseKnownKeysOnly() {
        // Each enum's parseOrNull maps a lowercase key to its constant. An unknown key or null
        // gives null and no exception.
        assertSame(BookCategoryType.FOOD, BookCategoryType.parseOrNull("food"));
        assertNull(BookCategoryType.parseOrNull("nope"));
        assertSame(AssetAccountType.BANK, AssetAccountType.parseOrNull("bank"));
        assertNull(AssetAccountType.parseOrNull(null));
        assertSame(SavePlanType.HOUSE, SavePlanType.parseOrNull("house"));
        assertNull(SavePlanType.parseOrNull("nope"));
    }
}
