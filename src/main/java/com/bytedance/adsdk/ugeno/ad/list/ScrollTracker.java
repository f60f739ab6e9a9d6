package com.bytedance.adsdk.ugeno.ad.list;

import android.view.View;

import com.bytedance.sdk.component.widget.recycler.RecyclerView;

/**
 * Remembers the range of adapter positions on screen, so each scroll reports only the items that
 * came into view and a range that changed.
 */
public class ScrollTracker {
    private int first = -1;
    private int last = -1;

    void track(RecyclerView recyclerView, ListScrollListener listener) {
        int newFirst = -1;
        int newLast = -1;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            int position = recyclerView.mw(child);
            if (position < first || position > last) {
                listener.onItemShown(position, child);
            }
            if (position >= 0) {
                newFirst = newFirst < 0 ? position : Math.min(newFirst, position);
                newLast = Math.max(newLast, position);
            }
        }
        if (newFirst != first || newLast != last) {
            first = newFirst;
            last = newLast;
            if (first >= 0) {
                listener.onItemRangeChanged(first, last - first + 1);
            }
        }
    }
}
