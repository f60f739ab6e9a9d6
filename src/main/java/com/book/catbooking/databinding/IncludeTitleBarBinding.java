package com.book.catbooking.databinding;

import android.view.View;
import android.widget.TextView;

import com.lhzjxf.bbjz.R;

/** Binding of include_title_bar, the title bar the detail screens include as rl_title. */
public class IncludeTitleBarBinding extends LayoutBinding {

    public final TextView toolbarBack, toolbarTitle;

    private IncludeTitleBarBinding(View root) {
        super(root);
        toolbarBack = root.findViewById(R.id.toolbar_back);
        toolbarTitle = root.findViewById(R.id.toolbar_title);
    }

    public static IncludeTitleBarBinding bind(View root) {
        return new IncludeTitleBarBinding(root);
    }

    /** Clicks of toolbar_back go to listener; the host binding passes its own listener here. */
    public void setOnClickListener(View.OnClickListener listener) {
        listen(listener, toolbarBack);
    }
}
