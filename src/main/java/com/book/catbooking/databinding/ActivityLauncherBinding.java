/*
 * Binds the launcher screen's masker view and container frame into final fields, through bind for
 * activity_launcher; it wires no clicks.
 */
package com.book.catbooking.databinding;

import android.view.View;
import android.widget.FrameLayout;

import com.lhzjxf.bbjz.R;

/** Binding of activity_launcher. */
public class ActivityLauncherBinding extends LayoutBinding {

    public final View masker;
    public final FrameLayout container;

    private ActivityLauncherBinding(View root) {
        super(root);
        // An id missing from the layout leaves its field null.
        masker = root.findViewById(R.id.masker);
        container = root.findViewById(R.id.container);
    }

    public static ActivityLauncherBinding bind(View root) {
        return new ActivityLauncherBinding(root);
    }
}
