/*
 * Robolectric tests of AnimationSet parsing and of CachedAnimationListener forwarding. A component
 * bound to data supplies "${...}" values. Parsing on an xhdpi screen turns dp numbers into pixels
 * and colour strings into ARGB values. The listener is driven through unversioned,
 * versioned-with-config and paused states, with a RecordingListener as its delegate.
 */
package com.bytedance.adsdk.ugeno.animation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.bytedance.adsdk.ugeno.RecordingListener;
import com.bytedance.adsdk.ugeno.core.Component;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class AnimationTest {
    private final Component<View> component = new Component<>(RuntimeEnvironment.getApplication());

    @Test
    @Config(qualifiers = "xhdpi")
    public void parsesLoopDelayDpValuesColoursAndKeyframes() throws Exception {
        // Supplies "250" for startDelay and "#00FF00" for the colour target through ${wait} and
        // ${to}.
        component.bindData(new JSONObject("{\"wait\":\"250\",\"to\":\"#00FF00\"}"));
        AnimationSet set = AnimationSet.parseString("{\"loop\":\"infinite\",\"startDelay\":\"${wait}\",\"animators\":["
                + "{\"type\":\"translateX\",\"valueFrom\":5,\"valueTo\":10,\"values\":[0,5]},"
                + "{\"type\":\"backgroundColor\",\"valueFrom\":\"#FF0000\",\"valueTo\":\"${to}\"}]}", component);

        // A loop of "infinite" is stored as -1.
        assertEquals(-1f, set.getLoop(), 0f);
        assertEquals(250, set.getStartDelay());
        AnimationSet.AnimatorItem translate = set.getAnimators().get(0);
        assertEquals(10f, translate.getValueFrom(), 0f);
        assertEquals(20f, translate.getValueTo(), 0f);
        assertArrayEquals(new float[]{0f, 10f}, translate.getValues(), 0f);
        AnimationSet.AnimatorItem colour = set.getAnimators().get(1);
        // Colours are parsed to opaque ARGB ints, here 0xFFFF0000 from "#FF0000", and kept as
        // float values.
        assertEquals((float) 0xFFFF0000, colour.getValueFrom(), 0f);
        assertEquals((float) 0xFF00FF00, colour.getValueTo(), 0f);
    }

    @Test
    public void cachedListenerForwardsDirectlyOrThroughTheInterplayerUnlessPaused() throws Exception {
        RecordingListener delegate = new RecordingListener();
        CachedAnimationListener cached = new CachedAnimationListener(delegate);
        AnimationEvent click = new AnimationEvent();
        click.setJson(new JSONObject("{\"type\":\"click\"}"));
        click.setComponent(component);

        // With no version or config set, the event reaches the delegate unchanged.
        cached.onEvent(click, component, component);
        assertEquals(click, delegate.events.get(0));

        // After a version and a config are set, the config's keys are added to the forwarded
        // event's JSON, so "page":"home" follows "type":"click".
        cached.setVersion("3");
        cached.setConfig(new JSONObject("{\"page\":\"home\"}"));
        cached.onEvent(click, component, component);
        assertEquals(2, delegate.events.size());
        assertEquals("{\"type\":\"click\",\"page\":\"home\"}", delegate.events.get(1).getJson().toString());

        // While paused, events are dropped, and the delegate count stays at 2.
        cached.setPaused(true);
        cached.onEvent(click, component, component);
        assertEquals(2, delegate.events.size());
    }
}
