/*
 * Finds the five rows and the switch of the "mine" page by id when bind is called, and keeps them
 * in final fields. setOnClickListener then gives one listener to all five rows, so that listener
 * must tell the rows apart by the clicked view.
 */
package com.book.catbooking.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import com.lhzjxf.bbjz.R;

/** Binding of fra_main_my, the "mine" page. */
public class FraMainMyBinding extends LayoutBinding {

    public final LinearLayout llYinsiSetting, llMineYinsi, llMineTiaokuan, llMineMessage, llMineAboutUs;
    public final Switch stGxh;

    private FraMainMyBinding(View root) {
        super(root);
        llYinsiSetting = root.findViewById(R.id.ll_yinsi_setting);
        llMineYinsi = root.findViewById(R.id.ll_mine_yinsi);
        llMineTiaokuan = root.findViewById(R.id.ll_mine_tiaokuan);
        llMineMessage = root.findViewById(R.id.ll_mine_message);
        llMineAboutUs = root.findViewById(R.id.ll_mine_about_us);
        stGxh = root.findViewById(R.id.st_gxh);
    }

    public static FraMainMyBinding bind(View root) {
        return new FraMainMyBinding(root);
    }

    /**
     * Clicks of ll_yinsi_setting, ll_mine_yinsi, ll_mine_tiaokuan, ll_mine_message and
     * ll_mine_about_us go to listener.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        // A later call replaces the listener on all five rows. The switch st_gxh is not in this
        // set, so its changes need a listener of their own.
        listen(listener, llYinsiSetting, llMineYinsi, llMineTiaokuan, llMineMessage, llMineAboutUs);
    }
}
