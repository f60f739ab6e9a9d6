package com.bytedance.adsdk.ugeno.ad.list;

import android.view.View;

import com.bytedance.sdk.component.widget.recycler.RecyclerView;

/**
 * Scroll callbacks of a list: when it comes to rest, each scroll step, and through the tracker each
 * item that comes into view and each change of the visible range.
 */
public abstract class ListScrollListener extends RecyclerView.OnScrollListener {
    private final ScrollTracker tracker;

    public ListScrollListener(ScrollTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onScrollStateChanged(androidx.recyclerview.widget.RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            onScrollIdle();
        }
    }

    @Override
    public void onScrolled(androidx.recyclerview.widget.RecyclerView recyclerView, int dx, int dy) {
        onItemScrolled((RecyclerView) recyclerView, dy);
        tracker.track((RecyclerView) recyclerView, this);
    }

    public abstract void onScrollIdle();

    public abstract void onItemScrolled(RecyclerView recyclerView, int dy);

    public abstract void onItemShown(int position, View child);

    public abstract void onItemRangeChanged(int startPosition, int itemCount);
}
