package com.bytedance.adsdk.ugeno.flexbox;

import android.view.ViewGroup;

/**
 * Layout params of a flex item; the margins are in px.
 */
public class FlexLayoutParams extends ViewGroup.MarginLayoutParams {

    public FlexLayoutParams(int width, int height) {
        super(width, height);
    }

    public int getMarginLeft() {
        return leftMargin;
    }

    public int getMarginTop() {
        return topMargin;
    }

    public int getMarginRight() {
        return rightMargin;
    }

    public int getMarginBottom() {
        return bottomMargin;
    }
}
