/*
 * Supplies the built-in trigger types. Each is an anonymous TriggerType subclass whose name is its
 * look-up key and whose createTrigger builds the matching touch action for a context.
 */
package com.bytedance.adsdk.ugeno.action;

import android.content.Context;

import com.bytedance.adsdk.ugeno.touch.action.BaseAction;
import com.bytedance.adsdk.ugeno.touch.action.SlideAction;
import com.bytedance.adsdk.ugeno.touch.action.TapAction;
import com.bytedance.adsdk.ugeno.touch.action.TimerAction;

import java.util.ArrayList;
import java.util.List;

public class BuiltinTriggerFactory implements ActionProvider {
    @Override
    public List<TriggerType> getActions() {
        List<TriggerType> triggerTypes = new ArrayList<>();
        // Each call builds a new list and new type objects. If the result is passed to
        // TriggerRegistry.register, these names become keys there.
        triggerTypes.add(new TriggerType("slide") {
            @Override
            public BaseAction createTrigger(Context context) {
                return new SlideAction(context);
            }
        });
        triggerTypes.add(new TriggerType("tap") {
            @Override
            public BaseAction createTrigger(Context context) {
                return new TapAction(context);
            }
        });
        triggerTypes.add(new TriggerType("timer") {
            @Override
            public BaseAction createTrigger(Context context) {
                return new TimerAction(context);
            }
        });
        return triggerTypes;
    }
}
