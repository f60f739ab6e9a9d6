/*
 * Binds book category entities to rows with icon and name and highlights at most one selected row,
 * which is tracked by position.
 */
package com.book.catbooking.ui.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.book.catbooking.category.BookCategoryType;
import com.book.catbooking.entitys.BookCategoryEntity;
import com.lhzjxf.bbjz.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class BookCategoryAdapter extends BaseRecylerAdapter<BookCategoryEntity> {
    /**
     * -1 means no row is selected; positions start at 0.
     */
    private int selectedPosition = -1;
    private Context context;

    public BookCategoryAdapter(Context context, List<BookCategoryEntity> list, int booklist_item) {
        super(context, list, booklist_item);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        BookCategoryEntity data = mDatas.get(position);
        holder.setImageResource(R.id.iv_list_bg, BookCategoryType.parseOrNull(data.getBookKey()).getIconRes());
        holder.setText(R.id.tv_list_name, data.getName());
        // Rows that are not selected get a null background, which also clears a highlight left on
        // a recycled holder.
        holder.getLinearLayout(R.id.ll_item).setBackground(selectedPosition == position ? ContextCompat.getDrawable(context, R.drawable.shape_bg_main_title) : null);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    // 再次选中同一项时取消选中
    public void setSelectedPosition(int position) {
        // Only the field changes here, so the caller must refresh the affected rows.
        // getSelectedPosition returns -1 after a deselect.
        if (this.selectedPosition == position) {
            this.selectedPosition = -1;
        } else {
            this.selectedPosition = position;
        }
    }
}
