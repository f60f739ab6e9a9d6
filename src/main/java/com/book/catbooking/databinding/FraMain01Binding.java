/*
 * Binds the bills page's views from an inflated root into final fields in the private constructor,
 * through bind for fra_main_01. It holds summary texts, two lists, a CalendarView, and an included
 * empty view with its own nested binding. One listener serves six views, so it must tell clicks
 * apart by the clicked view.
 */
package com.book.catbooking.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.CalendarView;
import com.lhzjxf.bbjz.R;

/** Binding of fra_main_01, the bills page. */
public class FraMain01Binding extends LayoutBinding {

    public final TextView tvNowBook, tvTime, tvZc, tvSr, tvJy, toSetPreview, oneDayEmpty;
    public final ImageView ivDataReduce, ivDataAdd, ivEye, ivAdd;
    public final LinearLayout llShowTime, monthPay, llCalendarView;
    public final RadioGroup appTabbar;
    public final RadioButton rbOne, rbTwo;
    /**
     * These are FrameLayouts, so the layout's list_view must be a FrameLayout or a subclass;
     * otherwise the cast on assignment fails.
     */
    public final FrameLayout listView, container5;
    public final RecyclerView dataRecycle, oneDayRecycle;
    public final IncludeEmptyViewBinding includeEmpty;
    /**
     * This is the com.haibin.calendarview class, not android.widget.CalendarView, and the layout's
     * calendar_view must be that class.
     */
    public final CalendarView calendarView;

    private FraMain01Binding(View root) {
        super(root);
        tvNowBook = root.findViewById(R.id.tv_now_book);
        tvTime = root.findViewById(R.id.tv_time);
        tvZc = root.findViewById(R.id.tv_zc);
        tvSr = root.findViewById(R.id.tv_sr);
        tvJy = root.findViewById(R.id.tv_jy);
        toSetPreview = root.findViewById(R.id.to_set_preview);
        oneDayEmpty = root.findViewById(R.id.one_day_empty);
        ivDataReduce = root.findViewById(R.id.iv_data_reduce);
        ivDataAdd = root.findViewById(R.id.iv_data_add);
        ivEye = root.findViewById(R.id.iv_eye);
        ivAdd = root.findViewById(R.id.iv_add);
        llShowTime = root.findViewById(R.id.ll_show_time);
        monthPay = root.findViewById(R.id.month_pay);
        llCalendarView = root.findViewById(R.id.ll_calendar_view);
        appTabbar = root.findViewById(R.id.app_tabbar);
        rbOne = root.findViewById(R.id.rb_one);
        rbTwo = root.findViewById(R.id.rb_two);
        listView = root.findViewById(R.id.list_view);
        container5 = root.findViewById(R.id.container5);
        dataRecycle = root.findViewById(R.id.data_recycle);
        oneDayRecycle = root.findViewById(R.id.one_day_recycle);
        // include_empty is an included layout, so IncludeEmptyViewBinding binds its inner views
        // from that root.
        includeEmpty = IncludeEmptyViewBinding.bind(root.findViewById(R.id.include_empty));
        calendarView = root.findViewById(R.id.calendar_view);
    }

    public static FraMain01Binding bind(View root) {
        return new FraMain01Binding(root);
    }

    /**
     * Clicks of iv_data_reduce, iv_data_add, iv_add, ll_show_time, month_pay and to_set_preview
     * go to listener.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        // ivEye, appTabbar, the two radio buttons and the lists get no listener from this call.
        listen(listener, ivDataReduce, ivDataAdd, ivAdd, llShowTime, monthPay, toSetPreview);
    }
}
