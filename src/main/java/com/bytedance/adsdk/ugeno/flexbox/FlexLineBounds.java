/*
 * Records the layout figures of one flex line together with a bounding box around the views placed
 * in it. The box edges start at the opposite int extremes, so the first updateBounds call sets
 * them outright and each later call can only widen them. For example, a view at left 10 with left
 * margin 2 and a left offset of 0 moves minLeftEdge from MAX_VALUE to 8.
 */
package com.bytedance.adsdk.ugeno.flexbox;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class FlexLineBounds {
    float weight;
    int mainSize;
    int dividerLength;
    int mainStart;
    int crossSize;
    float extraWeight;
    int lineStart;
    int lineEnd;
    int crossStart;
    int baseline;
    int itemCount;
    boolean firstLine;
    boolean lastLine;
    int minLeftEdge = Integer.MAX_VALUE;
    int minTopEdgeValue = Integer.MAX_VALUE;
    int maxRightEdge = Integer.MIN_VALUE;
    int maxBottomEdge = Integer.MIN_VALUE;
    List<Integer> indexes = new ArrayList<>();

    FlexLineBounds() {

    }

    // Grows the bounds so they cover the view, its margins and the given extra offsets.
    void updateBounds(View view, int left, int top, int right, int bottom) {
        FlexLayoutParams lp = (FlexLayoutParams) view.getLayoutParams();
        minLeftEdge = Math.min(minLeftEdge, view.getLeft() - lp.getMarginLeft() - left);
        minTopEdgeValue = Math.min(minTopEdgeValue, view.getTop() - lp.getMarginTop() - top);
        maxRightEdge = Math.max(maxRightEdge, view.getRight() + lp.getMarginRight() + right);
        maxBottomEdge = Math.max(maxBottomEdge, view.getBottom() + lp.getMarginBottom() + bottom);
    }

    public int getMainSize() {
        return mainSize;
    }

    /**
     * Counts positions from lineStart up to but not including lineEnd; for example 3 and 7 give 4.
     */
    public int getLength() {
        return lineEnd - lineStart;
    }
}
