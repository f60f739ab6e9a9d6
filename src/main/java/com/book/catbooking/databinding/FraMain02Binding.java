/*
 * Binds the statistics page's views from an inflated root into final fields in the private
 * constructor, through bind for fra_main_02. It reuses the ids tv_time, tv_zc, tv_sr, tv_jy,
 * iv_data_reduce, iv_data_add, iv_eye, ll_show_time and month_pay that FraMain01Binding also
 * binds, and adds titleOne, a ViewPager2 and a container frame.
 */
package com.book.catbooking.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.lhzjxf.bbjz.R;

/** Binding of fra_main_02, the statistics page. */
public class FraMain02Binding extends LayoutBinding {

    public final TextView titleOne, tvTime, tvZc, tvSr, tvJy;
    public final ImageView ivDataReduce, ivDataAdd, ivEye;
    public final LinearLayout llShowTime, monthPay;
    public final RadioButton rbOne, rbTwo;
    /**
     * viewPage is the androidx ViewPager2, so the layout's view_page must be that class.
     */
    public final ViewPager2 viewPage;
    public final FrameLayout container;

    private FraMain02Binding(View root) {
        super(root);
        titleOne = root.findViewById(R.id.title_one);
        tvTime = root.findViewById(R.id.tv_time);
        tvZc = root.findViewById(R.id.tv_zc);
        tvSr = root.findViewById(R.id.tv_sr);
        tvJy = root.findViewById(R.id.tv_jy);
        ivDataReduce = root.findViewById(R.id.iv_data_reduce);
        ivDataAdd = root.findViewById(R.id.iv_data_add);
        ivEye = root.findViewById(R.id.iv_eye);
        llShowTime = root.findViewById(R.id.ll_show_time);
        monthPay = root.findViewById(R.id.month_pay);
        rbOne = root.findViewById(R.id.rb_one);
        rbTwo = root.findViewById(R.id.rb_two);
        viewPage = root.findViewById(R.id.view_page);
        container = root.findViewById(R.id.container);
    }

    public static FraMain02Binding bind(View root) {
        return new FraMain02Binding(root);
    }

    /** Clicks of ll_show_time, month_pay, iv_data_add and iv_data_reduce go to listener. */
    public void setOnClickListener(View.OnClickListener listener) {
        // Only four views are wired; unlike FraMain01Binding there is no iv_add or to_set_preview,
        // and ivEye gets no listener.
        listen(listener, llShowTime, monthPay, ivDataAdd, ivDataReduce);
    }
}
