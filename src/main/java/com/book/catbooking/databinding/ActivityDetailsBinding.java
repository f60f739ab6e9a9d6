/*
 * Binds the entry-details screen's views from an inflated root into final fields in the private
 * constructor, reached through bind from DataBinderMapperImpl for activity_details. Of the eight
 * text views, only tvEdit and tvDel get clicks here; they share one listener with the title bar.
 */
package com.book.catbooking.databinding;

import android.view.View;
import android.widget.TextView;

import com.lhzjxf.bbjz.R;

/** Binding of activity_details. */
public class ActivityDetailsBinding extends LayoutBinding {

    public final IncludeTitleBarBinding rlTitle;
    public final TextView tvName, tvMoney, tvRecordTime, tvBookName, tvAssetName, tvRemark, tvEdit, tvDel;

    private ActivityDetailsBinding(View root) {
        super(root);
        // The title bar is an included layout, so IncludeTitleBarBinding binds its views from the
        // rl_title root.
        rlTitle = IncludeTitleBarBinding.bind(root.findViewById(R.id.rl_title));
        tvName = root.findViewById(R.id.tv_name);
        tvMoney = root.findViewById(R.id.tv_money);
        tvRecordTime = root.findViewById(R.id.tv_record_time);
        tvBookName = root.findViewById(R.id.tv_book_name);
        tvAssetName = root.findViewById(R.id.tv_asset_name);
        tvRemark = root.findViewById(R.id.tv_remark);
        tvEdit = root.findViewById(R.id.tv_edit);
        tvDel = root.findViewById(R.id.tv_del);
    }

    public static ActivityDetailsBinding bind(View root) {
        return new ActivityDetailsBinding(root);
    }

    /** Clicks of toolbar_back, tv_edit and tv_del go to listener. */
    public void setOnClickListener(View.OnClickListener listener) {
        rlTitle.setOnClickListener(listener);
        listen(listener, tvEdit, tvDel);
    }
}
