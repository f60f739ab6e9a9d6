/*
 * Robolectric test of FlexLineBounds. updateBounds widens the tracked edges over each laid-out
 * view, its layout-param margins and four extra insets, and getLength is measured from lineStart
 * to lineEnd.
 */
package com.bytedance.adsdk.ugeno.flexbox;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FlexLineBoundsTest {

    @Test
    public void boundsGrowOverViewsAndTheirMargins() {
        FlexLineBounds bounds = new FlexLineBounds();
        // The first view spans 10..30 by 20..40 with margins 1, 2, 3, 4 and 5 on every side. Its
        // top edge is 20 - 2 - 5 = 13 and its right edge 30 + 3 + 5 = 38.
        bounds.updateBounds(view(10, 20, 30, 40, 1, 2, 3, 4), 5, 5, 5, 5);
        // The second view has no margins or insets. It lowers the left edge to 0 and raises the
        // bottom edge to 60, beyond the first view's 40 + 4 + 5 = 49.
        bounds.updateBounds(view(0, 50, 20, 60, 0, 0, 0, 0), 0, 0, 0, 0);

        assertEquals(0, bounds.minLeftEdge);
        assertEquals(13, bounds.minTopEdgeValue);
        assertEquals(38, bounds.maxRightEdge);
        assertEquals(60, bounds.maxBottomEdge);

        bounds.lineStart = 3;
        bounds.lineEnd = 7;
        // Length is lineEnd - lineStart, so 7 - 3 = 4.
        assertEquals(4, bounds.getLength());
    }

    /**
     * Builds a view laid out at the given box, with FlexLayoutParams sized to that box and the
     * given margins.
     */
    private static View view(int l, int t, int r, int b, int ml, int mt, int mr, int mb) {
        View view = new View(RuntimeEnvironment.getApplication());
        FlexLayoutParams params = new FlexLayoutParams(r - l, b - t);
        params.setMargins(ml, mt, mr, mb);
        view.setLayoutParams(params);
        view.layout(l, t, r, b);
        return view;
    }
}
