/*
 * Robolectric tests of three helpers: "${path}" expression evaluation against JSON data, hex
 * colour parsing, and merging one JSON object's keys into another.
 */
package com.bytedance.adsdk.ugeno.util;

import static org.junit.Assert.assertEquals;

import com.bytedance.adsdk.ugeno.expression.ExpressionEvaluator;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {

    @Test
    public void evaluatorKeepsPlainTextAndResolvesNestedOrMissingPaths() throws Exception {
        JSONObject data = new JSONObject("{\"user\":{\"name\":\"Li\"}}");
        // Text with no ${...} is returned unchanged.
        assertEquals("8000", ExpressionEvaluator.evaluate("8000", data));
        assertEquals("hi Li!", ExpressionEvaluator.evaluate("hi ${user.name}!", data));
        // A path missing from the data evaluates to an empty string and does not throw.
        assertEquals("", ExpressionEvaluator.evaluate("${user.age}", data));
    }

    @Test
    public void colourReadsBothFormsAndGivesTransparentOtherwise() {
        // Six hex digits get an opaque alpha of 0xFF, eight digits are read as AARRGGBB, and an
        // empty string gives 0 (transparent).
        assertEquals(0xFF336699, ColorUtil.parseColor("#336699"));
        assertEquals(0x80336699, ColorUtil.parseColor("#80336699"));
        assertEquals(0, ColorUtil.parseColor(""));
    }

    @Test
    public void mergeAddsOnlyTheKeysTheChildLacks() throws Exception {
        JSONObject child = new JSONObject("{\"duration\":100}");
        // Only keys missing from the second argument are copied, so the child keeps duration 100
        // and gains loop 2. The merge(child, null) call below must leave the child as it is.
        JsonUtil.merge(new JSONObject("{\"duration\":500,\"loop\":2}"), child);
        JsonUtil.merge(child, null);
        assertEquals("{\"duration\":100,\"loop\":2}", child.toString());
    }
}
