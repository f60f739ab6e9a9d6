/*
 * Binds month label strings to rows and tracks two positions, nowSelect and select, both starting
 * at 0. Each setter redraws the row it leaves and the row it moves to.
 */
package com.book.catbooking.ui.adapter;

import android.content.Context;

import com.lhzjxf.bbjz.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class MonthAdapter extends BaseRecylerAdapter<String> {
    int nowSelect;
    int select;
    public MonthAdapter(Context context, List<String> data, int dataItem) {
        super(context, data, dataItem);
    }
    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        holder.setText(R.id.tv_month, mDatas.get(position));
        holder.getHolderView().findViewById(R.id.tv_month).setSelected(nowSelect == position);;
        holder.getHolderView().findViewById(R.id.tv_month).setSelected(select==position);
    }

    public int getSelect() {
        return select;
    }

    /**
     * Notifies the old and new positions so both rows rebind; the new value is stored before the
     * rebinds run.
     */
    public void setNowSelect(int position) {
        notifyItemChanged(nowSelect);
        nowSelect = position;
        notifyItemChanged(position);
    }

    public void setSelect(int select) {
        notifyItemChanged(this.select);
        this.select = select;
        notifyItemChanged(select);
    }
}
