/*
 * Looks up the saving page's plan link, list and container once, by id, in the given root view,
 * and keeps them in final fields. bind is the only way to build one, and setOnClickListener sends
 * the plan link's clicks to one caller-supplied listener through LayoutBinding.listen.
 */
package com.book.catbooking.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lhzjxf.bbjz.R;

/** Binding of fra_main_04, the saving page. */
public class FraMain04Binding extends LayoutBinding {

    public final TextView toSeePlan;
    public final RecyclerView dataRecycle;
    public final FrameLayout container;

    private FraMain04Binding(View root) {
        super(root);
        toSeePlan = root.findViewById(R.id.to_see_plan);
        dataRecycle = root.findViewById(R.id.data_recycle);
        container = root.findViewById(R.id.container);
    }

    public static FraMain04Binding bind(View root) {
        return new FraMain04Binding(root);
    }

    /** Clicks of to_see_plan go to listener. */
    public void setOnClickListener(View.OnClickListener listener) {
        listen(listener, toSeePlan);
    }
}
