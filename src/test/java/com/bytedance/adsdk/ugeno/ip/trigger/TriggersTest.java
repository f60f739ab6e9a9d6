/*
 * Robolectric tests of the animation triggers. Tap and slide triggers take touches directly
 * through onTouch. Timer and delay triggers are started and then driven by advancing the main
 * looper clock. Each firing arrives as an onEvent call on the shared RecordingListener, except for
 * a delay whose type is onAnimation, which instead runs the animator set on a named child.
 */
package com.bytedance.adsdk.ugeno.ip.trigger;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.bytedance.adsdk.ugeno.RecordingListener;
import com.bytedance.adsdk.ugeno.animation.AnimationEvent;
import com.bytedance.adsdk.ugeno.animation.TemplateRegistry;
import com.bytedance.adsdk.ugeno.core.Component;
import com.bytedance.adsdk.ugeno.core.ComponentContainer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class TriggersTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final RecordingListener listener = new RecordingListener();
    private final Component<View> component = new Component<>(context);

    @Test
    public void tapAndSlideCallOnEvent() throws Exception {
        AnimationEvent tap = event("{}");
        TapTrigger tapTrigger = new TapTrigger(context, tap);
        tapTrigger.onTouch(listener, component, touch(MotionEvent.ACTION_DOWN, 100));
        // Down at 100 and up at 110 is one tap, which gives one event.
        tapTrigger.onTouch(listener, component, touch(MotionEvent.ACTION_UP, 110));

        AnimationEvent slide = event("{\"slideThreshold\":30,\"slideDirection\":\"up\"}");
        SlideTrigger slideTrigger = new SlideTrigger(context, slide, false);
        slideTrigger.onTouch(listener, component, touch(MotionEvent.ACTION_DOWN, 200));
        // slideThreshold 30 going up: 200 to 180 covers only 20 px and is ignored, while 200 to
        // 160 covers 40 px and fires. With the tap, that makes 2 events, and the second is the
        // slide event.
        slideTrigger.onTouch(listener, component, touch(MotionEvent.ACTION_UP, 180));
        slideTrigger.onTouch(listener, component, touch(MotionEvent.ACTION_DOWN, 200));
        slideTrigger.onTouch(listener, component, touch(MotionEvent.ACTION_UP, 160));

        assertEquals(2, listener.events.size());
        assertEquals(slide, listener.events.get(1));
    }

    @Test
    public void timerRepeatsEveryEvaluatedInterval() throws Exception {
        component.bindData(new JSONObject("{\"every\":\"100\"}"));
        // The interval "${every}" evaluates to 100 from the bound data, and with repeat true it is
        // expected to fire at 100 and 200 ms, so twice within 250 ms.
        TimerTrigger timer = new TimerTrigger(context, event("{\"interval\":\"${every}\",\"repeat\":true}"), component);
        timer.setListener(listener);
        timer.start();

        idle(250);
        assertEquals(2, listener.events.size());
    }

    @Test
    public void delayCallsOnEventOnceOrRunsTheAnimationOnTheNamedChild() throws Exception {
        DelayTrigger plain = new DelayTrigger(context, event("{\"type\":\"show\",\"delay\":\"50\"}"), component);
        plain.setListener(listener);
        plain.start();
        // delay 50: nothing by 49 ms, and exactly one event once the clock is far past 50 ms.
        idle(49);
        assertEquals(0, listener.events.size());
        idle(500);
        assertEquals(1, listener.events.size());

        ComponentContainer<View> root = new ComponentContainer<>(context);
        Component<View> box = new Component<>(context);
        box.setTemplate(new TemplateRegistry.ComponentTemplate("box", new JSONObject("{\"id\":\"box\"}"), null));
        root.addChild(box);
        // With type onAnimation, the delayed trigger looks up the child whose template id is "box"
        // under root and runs its translateX 0 to 40 over 100 ms. By 500 ms (50 ms delay plus 100
        // ms run) the translation has reached 40. No listener is set here.
        DelayTrigger animate = new DelayTrigger(context, event("{\"type\":\"onAnimation\",\"nodeId\":\"box\",\"delay\":\"50\","
                + "\"animatorSet\":{\"animators\":[{\"type\":\"translateX\",\"valueFrom\":0,\"valueTo\":40,\"duration\":100}]}}"), root);
        animate.start();
        idle(500);
        assertEquals(40f, box.getView().getTranslationX(), 0f);
    }

    private static AnimationEvent event(String json) throws Exception {
        AnimationEvent event = new AnimationEvent();
        event.setJson(new JSONObject(json));
        return event;
    }

    private static MotionEvent touch(int action, float y) {
        return MotionEvent.obtain(0, 0, action, 100, y, 0);
    }

    private static void idle(long millis) {
        // Advances the main looper's clock by the given time and runs the callbacks that fall due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
