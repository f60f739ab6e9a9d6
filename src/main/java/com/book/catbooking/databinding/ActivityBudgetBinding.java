/*
 * Binds the budget screen's views from an inflated root into final fields in the private
 * constructor; DataBinderMapperImpl reaches it through bind for activity_budget. One listener
 * serves the title bar, tvBudget and llTool, so it must tell clicks apart by the clicked view.
 */
package com.book.catbooking.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lhzjxf.bbjz.R;

/** Binding of activity_budget. */
public class ActivityBudgetBinding extends LayoutBinding {

    public final IncludeTitleBarBinding rlTitle;
    /**
     * Each field's declared class must match the layout's view class, since findViewById's result
     * is cast on assignment; an id missing from the layout leaves its field null.
     */
    public final TextView tvTime, tvBudget, tvPayMoney, tvRemainBudget, tvDayMoney, llTool;
    public final ProgressBar progress;
    public final FrameLayout container;

    private ActivityBudgetBinding(View root) {
        super(root);
        rlTitle = IncludeTitleBarBinding.bind(root.findViewById(R.id.rl_title));
        tvTime = root.findViewById(R.id.tv_time);
        tvBudget = root.findViewById(R.id.tv_budget);
        tvPayMoney = root.findViewById(R.id.tv_pay_money);
        tvRemainBudget = root.findViewById(R.id.tv_remain_budget);
        tvDayMoney = root.findViewById(R.id.tv_day_money);
        llTool = root.findViewById(R.id.ll_tool);
        progress = root.findViewById(R.id.progress);
        container = root.findViewById(R.id.container);
    }

    public static ActivityBudgetBinding bind(View root) {
        return new ActivityBudgetBinding(root);
    }

    /** Clicks of toolbar_back, tv_budget and ll_tool go to listener. */
    public void setOnClickListener(View.OnClickListener listener) {
        rlTitle.setOnClickListener(listener);
        listen(listener, tvBudget, llTool);
    }
}
