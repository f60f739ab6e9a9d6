/*
 * Binds category summaries to rows with icon, label and amount, plus a progress bar set to each
 * category's share of the sum over all rows.
 */
package com.book.catbooking.ui.adapter;

import android.content.Context;
import android.widget.ProgressBar;

import com.book.catbooking.category.BookCategoryType;
import com.book.catbooking.category.CategorySummary;
import com.lhzjxf.bbjz.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class ReportAdapter extends BaseRecylerAdapter<CategorySummary> {
    /**
     * Recomputed on every bind, so it matches the current contents of mDatas.
     */
    private float totalAmount = 0f;
    private Context context;

    public ReportAdapter(Context context, List<CategorySummary> data, int report_item) {
        super(context, data, report_item);
        this.context = context;
    }

    /**
     * Rounded percent of the total, with a zero total returning 0 instead of dividing by zero;
     * e.g. 30 of 120 gives 25 and 1 of 3 gives 33.
     */
    private int calculatePercentage(float amount, float total) {
        if (total == 0) return 0;
        return Math.round(((amount) / (total)) * 100);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        // Every bind sums all rows again, so binding n rows takes n times n additions.
        totalAmount = 0;
        for (CategorySummary datum : mDatas) {
            totalAmount += datum.getAmount();
        }
        CategorySummary categorySummary = mDatas.get(position);
        int percentage = calculatePercentage(categorySummary.getAmount(), totalAmount);
        ProgressBar pro = holder.itemView.findViewById(R.id.progress);
        pro.setProgress(percentage);
        holder.setImageResource(R.id.reImg,BookCategoryType.parseOrNull(categorySummary.getKey()).getIconRes());
        holder.setText(R.id.reType, categorySummary.getLabel());
        // The amount is printed as Float's default text, e.g. 50.0元.
        holder.setText(R.id.reMoney, categorySummary.getAmount() + "元");


    }
}
