/*
 * Binds one day's transactions to rows showing category name, remarks, amount, icon and income
 * tag, without a date header or time.
 */
package com.book.catbooking.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.book.catbooking.category.BookCategoryType;
import com.book.catbooking.entitys.FlowingWaterWithDetails;
import com.hjq.shape.view.ShapeTextView;
import com.lhzjxf.bbjz.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class OneDayFlowingWaterAdapter extends BaseRecylerAdapter<FlowingWaterWithDetails> {
    Context context;
    public OneDayFlowingWaterAdapter(Context context, List<FlowingWaterWithDetails> data, int flowing_only_item) {
        super(context, data, flowing_only_item);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        FlowingWaterWithDetails waterWithDetails = mDatas.get(position);
        holder.setText(R.id.tv_name,waterWithDetails.getCategoryName());
        holder.setText(R.id.remarks,waterWithDetails.getRemarks());
        TextView tvMoney = holder.itemView.findViewById(R.id.tv_money);
        // Any minus sign in the amount string turns it black, otherwise the primary color is used,
        // with the same ￥-prefixed text.
        if (waterWithDetails.getAmount().contains("-")){
            tvMoney.setTextColor(context.getColor(com.kwad.sdk.R.color.black));
            tvMoney.setText("￥"+waterWithDetails.getAmount());
        }else {
            tvMoney.setTextColor(context.getColor(R.color.common_primary_color));
            tvMoney.setText("￥"+waterWithDetails.getAmount());
        }

        // The icon resource comes from the category key through BookCategoryType.
        holder.setImageResource(R.id.iv_icon,BookCategoryType.parseOrNull(waterWithDetails.getCategoryKey()).getIconRes());
        ShapeTextView tvShowIncome = holder.itemView.findViewById(R.id.tv_show_income);
        // The tag hides only when getIncome equals "0"; null or any other value shows it.
        tvShowIncome.setVisibility("0".equals(waterWithDetails.getIncome()) ? View.GONE : View.VISIBLE);
    }
}
