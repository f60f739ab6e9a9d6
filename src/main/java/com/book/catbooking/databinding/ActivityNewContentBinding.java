/*
 * Binds the new-entry screen's views from an inflated root into final fields in the private
 * constructor, through bind for activity_new_content. It holds two radio buttons, a ViewPager2, an
 * input field with a KeyboardView, and six clickable text views that share one listener.
 */
package com.book.catbooking.databinding;

import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.lhzjxf.bbjz.R;

/** Binding of activity_new_content. */
public class ActivityNewContentBinding extends LayoutBinding {

    public final RadioButton rbOne, rbTwo;
    public final ViewPager2 pageNew;
    public final TextView tvNewCancle, viewKeborad, tvChooseTime, tvAddRemark, tvChooseAsset, tvMore;
    public final LinearLayout llKeborad;
    public final EditText etInput;
    /**
     * KeyboardView comes from android.inputmethodservice; the layout's keyboard_temp must be that
     * class or a subclass for the assignment to succeed.
     */
    public final KeyboardView keyboardTemp;

    private ActivityNewContentBinding(View root) {
        super(root);
        rbOne = root.findViewById(R.id.rb_one);
        rbTwo = root.findViewById(R.id.rb_two);
        pageNew = root.findViewById(R.id.page_new);
        tvNewCancle = root.findViewById(R.id.tv_new_cancle);
        viewKeborad = root.findViewById(R.id.view_keborad);
        tvChooseTime = root.findViewById(R.id.tv_choose_time);
        tvAddRemark = root.findViewById(R.id.tv_add_remark);
        tvChooseAsset = root.findViewById(R.id.tv_choose_asset);
        tvMore = root.findViewById(R.id.tv_more);
        llKeborad = root.findViewById(R.id.ll_keborad);
        etInput = root.findViewById(R.id.et_input);
        keyboardTemp = root.findViewById(R.id.keyboard_temp);
    }

    public static ActivityNewContentBinding bind(View root) {
        return new ActivityNewContentBinding(root);
    }

    /**
     * Clicks of tv_new_cancle, view_keborad, tv_choose_time, tv_add_remark, tv_more and
     * tv_choose_asset go to listener.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        // There is no title bar binding here, so every clickable view is passed directly; rbOne,
        // rbTwo, pageNew, etInput and keyboardTemp get no listener from this call.
        listen(listener, tvNewCancle, viewKeborad, tvChooseTime, tvAddRemark, tvMore, tvChooseAsset);
    }
}
