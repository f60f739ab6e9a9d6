/*
 * Robolectric tests of the touch and timer action pipeline. A shared host component is bound to
 * data with item.id = 7 and reports through a RecordingListener. EventActions.parse turns "on" and
 * "handlers" JSON into actions, GestureDispatcher.fromJson wires such configs to touch events, and
 * BaseAction.ActionFactory builds a single timer action. Each test feeds synthetic MotionEvents or
 * advances the main looper clock and then compares flattened handler strings.
 */
package com.bytedance.adsdk.ugeno.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.bytedance.adsdk.ugeno.RecordingListener;
import com.bytedance.adsdk.ugeno.core.Component;
import com.bytedance.adsdk.ugeno.touch.action.BaseAction;
import com.bytedance.adsdk.ugeno.touch.action.TapAction;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ActionsTest {
    private final RecordingListener listener = new RecordingListener();
    private Component<View> host;

    @Before
    public void setUp() throws Exception {
        // The built-in triggers are registered before every test so that lookups such as
        // find("timer") and the factories below can resolve trigger names.
        TriggerRegistry.register(new BuiltinTriggerFactory().getActions());
        host = new Component<>(RuntimeEnvironment.getApplication());
        // This data is what "${item.id}" in handler queries resolves against, giving id=7.
        host.bindData(new JSONObject("{\"item\":{\"id\":7}}"));
        host.setAnimationListener(listener);
    }

    @Test
    public void parsesOnAndHandlersWithQueryValuesEvaluated() throws Exception {
        assertNotNull(TriggerRegistry.find("timer"));
        EventActions actions = EventActions.parse(new JSONObject(
                "{\"on\":\"tap\",\"handlers\":[\"open://page?id=${item.id}\",\"close\"]}"), host.getData());

        assertEquals("tap", actions.getOnAction().getName());
        assertEquals("open://page{id=7}|global://close{}", describe(actions.getHandlers()));
    }

    @Test
    public void tapAndLongEnoughSlideRunTheirHandlersThroughTheListener() {
        GestureDispatcher tap = GestureDispatcher.fromJson(host, "[{\"on\":\"tap\",\"handlers\":[\"open://page?id=${item.id}\"]}]");
        tap.onTouchEvent(event(MotionEvent.ACTION_DOWN, 100));
        tap.onTouchEvent(event(MotionEvent.ACTION_UP, 110));
        // A down at y=100 and an up at y=110 moves only 10 px and counts as a tap. The tap handler
        // is reported with the trigger name "tap" through the host's listener.
        assertEquals(Arrays.asList("tap:open://page{id=7}"), listener.actions);

        GestureDispatcher slide = GestureDispatcher.fromJson(host, "[{\"on\":\"slide?direction=up&distance=30\",\"handlers\":[\"close\"]}]");
        slide.onTouchEvent(event(MotionEvent.ACTION_DOWN, 200));
        // An upward move from 200 to 180 covers 20 px, which is below distance=30, so nothing
        // fires. The next pair, from 200 to 150, covers 50 px and fires the slide handler.
        slide.onTouchEvent(event(MotionEvent.ACTION_UP, 180));
        assertEquals(1, listener.actions.size());
        slide.onTouchEvent(event(MotionEvent.ACTION_DOWN, 200));
        slide.onTouchEvent(event(MotionEvent.ACTION_UP, 150));
        assertEquals("slide:global://close{}", listener.actions.get(1));
    }

    @Test
    public void tapAndSlideOnOneComponentEachFireTheirOwnHandlers() {
        GestureDispatcher both = GestureDispatcher.fromJson(host, "[{\"on\":\"tap\",\"handlers\":[\"open://page\"]},"
                + "{\"on\":\"slide?direction=up&distance=30\",\"handlers\":[\"close\"]}]");
        // The first gesture moves up 100 px (200 to 150 to 100) and must fire only the slide. The
        // second moves 5 px (200 to 205) and must fire only the tap, so neither trigger reacts to
        // the other's gesture.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 200}, {MotionEvent.ACTION_MOVE, 150}, {MotionEvent.ACTION_UP, 100},
                {MotionEvent.ACTION_DOWN, 200}, {MotionEvent.ACTION_UP, 205}}) {
            both.onTouchEvent(event(e[0], e[1]));
        }
        assertEquals(Arrays.asList("slide:global://close{}", "tap:open://page{}"), listener.actions);
    }

    @Test
    public void timerWithPositiveLoopFiresOnceAfterDuration() throws Exception {
        // duration=100 with loop=1. Nothing may fire by 99 ms, and after another 1000 ms exactly
        // one firing is expected, which shows that a positive loop does not repeat.
        BaseAction timer = BaseAction.ActionFactory.create(host.getContext(), host,
                new JSONObject("{\"on\":\"timer?duration=100&loop=1\",\"handlers\":[\"close\"]}"), null);
        List<String> fired = new ArrayList<>();
        timer.setListener((component, name, handlers) -> fired.add(name + describe(handlers)));
        timer.trigger();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(99));
        assertEquals(0, fired.size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(Arrays.asList("timerglobal://close{}"), fired);
    }

    @Test
    public void initWithoutConfigLeavesTheKeyUnset() {
        // TapAction is built without a JSON config, and init() must then leave the key null.
        TapAction tap = new TapAction(host.getContext());
        tap.init();
        assertNull(tap.getKey());
    }

    /**
     * Builds a touch at x=100 and the given y, with zero down and event times and no meta state.
     * Only the vertical position changes between calls.
     */
    private static MotionEvent event(int action, float y) {
        return MotionEvent.obtain(0, 0, action, 100, y, 0);
    }

    private static String describe(List<EventActions.Action> actions) {
        StringBuilder text = new StringBuilder();
        for (EventActions.Action a : actions) {
            text.append(text.length() == 0 ? "" : "|").append(a.getScheme()).append("://").append(a.getName()).append(a.getParams());
        }
        return text.toString();
    }
}
