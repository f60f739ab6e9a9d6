/*
 * Looks up the add-asset screen's views from an inflated root once, in the private constructor,
 * and keeps them in final fields. DataBinderMapperImpl builds it through bind for
 * activity_add_asset. The included title bar gets its own nested IncludeTitleBarBinding.
 */
package com.book.catbooking.databinding;

import android.view.View;
import android.widget.TextView;

import com.lhzjxf.bbjz.R;

/** Binding of activity_add_asset. */
public class ActivityAddAssetBinding extends LayoutBinding {

    public final IncludeTitleBarBinding rlTitle;
    public final TextView tvChoose, etTitle, etMoney, tvSave;

    private ActivityAddAssetBinding(View root) {
        super(root);
        rlTitle = IncludeTitleBarBinding.bind(root.findViewById(R.id.rl_title));
        tvChoose = root.findViewById(R.id.tv_choose);
        etTitle = root.findViewById(R.id.et_title);
        etMoney = root.findViewById(R.id.et_money);
        tvSave = root.findViewById(R.id.tv_save);
    }

    public static ActivityAddAssetBinding bind(View root) {
        return new ActivityAddAssetBinding(root);
    }

    /** Clicks of toolbar_back, tv_save, tv_choose, et_title and et_money go to listener. */
    public void setOnClickListener(View.OnClickListener listener) {
        // The title bar's own binding wires its back button; the four text views are wired here.
        rlTitle.setOnClickListener(listener);
        listen(listener, tvSave, tvChoose, etTitle, etMoney);
    }
}
