/*
 * Binds transaction rows for a list grouped by day: each row shows category, remarks, amount,
 * icon, an income tag and the hour. The first row of each day also shows a date header. Grouping
 * only works if mDatas keeps rows with the same belonging date next to each other.
 */
package com.book.catbooking.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.book.catbooking.category.BookCategoryType;
import com.book.catbooking.entitys.FlowingWaterWithDetails;
import com.book.catbooking.utils.VTBTimeUtils;
import com.hjq.shape.view.ShapeTextView;
import com.lhzjxf.bbjz.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class FlowingWaterAdapter extends BaseRecylerAdapter<FlowingWaterWithDetails> {
    private Context context;
    public FlowingWaterAdapter(Context context, List<FlowingWaterWithDetails> data, int flowing_only_item) {
        super(context, data, flowing_only_item);
        this.context=context;
    }
    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        ImageView icpd = holder.itemView.findViewById(R.id.ic_pd);
        FlowingWaterWithDetails waterWithDetails = mDatas.get(position);
        // Row time, formatted below as HH:mm.
        long time = waterWithDetails.getTime();
        // 同一天的记录只在第一条显示日期头
        if (position==0) {
            holder.getView(R.id.con_date).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_date, mDatas.get(position).getBelongingDate()+"      "+VTBTimeUtils.formatWeekday(mDatas.get(position).getBelongingDate()));
        }else {
            // A row hides the header when its belonging date equals the previous row's, e.g. three
            // rows of one day followed by one of the next show headers on rows 0 and 3.
            if (mDatas.get(position).getBelongingDate().equals(mDatas.get(position -1).getBelongingDate())){
                holder.getView(R.id.con_date).setVisibility(View.GONE);
            }else {
                holder.getView(R.id.con_date).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_date, mDatas.get(position).getBelongingDate()+"      "+VTBTimeUtils.formatWeekday(mDatas.get(position).getBelongingDate()));
            }
        }

        holder.setText(R.id.tv_name, waterWithDetails.getCategoryName());
        holder.setText(R.id.remarks, waterWithDetails.getRemarks());
        TextView tvMoney = holder.itemView.findViewById(R.id.tv_money);
        // A minus sign anywhere in the amount string selects black and other amounts use the
        // primary color; the ￥-prefixed text is the same in both branches.
        if (waterWithDetails.getAmount().contains("-")) {
            tvMoney.setTextColor(context.getColor(com.kwad.sdk.R.color.black));
            tvMoney.setText("￥"+waterWithDetails.getAmount());
        } else {
            tvMoney.setTextColor(context.getColor(R.color.common_primary_color));
            tvMoney.setText("￥"+waterWithDetails.getAmount());
        }

        holder.setImageResource(R.id.iv_icon,BookCategoryType.parseOrNull(waterWithDetails.getCategoryKey()).getIconRes());
        ShapeTextView tvShowIncome = holder.itemView.findViewById(R.id.tv_show_income);
        // The income tag hides only when getIncome is exactly "0", so null or any other value
        // shows it.
        tvShowIncome.setVisibility("0".equals(waterWithDetails.getIncome()) ? View.GONE : View.VISIBLE);
        holder.setText(R.id.tv_hour,  VTBTimeUtils.formatDateTime(time,"HH:mm"));
    }
}
