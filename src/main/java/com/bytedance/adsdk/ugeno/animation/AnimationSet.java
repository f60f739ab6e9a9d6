/*
 * Turns a JSON animation description into an AnimationSet. The set holds set-level timing
 * (ordering, loop, loop mode, duration, start delay) and a list of AnimatorItem entries, each
 * parsed from the "animators" array against the same component. A loop string of "infinite"
 * becomes -1, and text that does not parse as a number becomes 0. Start delays are first evaluated
 * by ExpressionEvaluator with the component's data and then parsed as longs, so they can be bound
 * to data. In AnimatorItem, backgroundColor values become colour ints through ColorUtil,
 * translateX and translateY values go through DimensionUtil.dpToPx when the view has a context,
 * and all other types keep their numbers as written.
 */
package com.bytedance.adsdk.ugeno.animation;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.bytedance.adsdk.ugeno.core.Component;
import com.bytedance.adsdk.ugeno.expression.ExpressionEvaluator;
import com.bytedance.adsdk.ugeno.util.ColorUtil;
import com.bytedance.adsdk.ugeno.util.DimensionUtil;
import com.bytedance.adsdk.ugeno.util.JsonUtil;
import com.bytedance.adsdk.ugeno.util.ParseUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AnimationSet {
    private List<AnimatorItem> animators;
    private float loop;
    private String loopMode;
    private String ordering;
    private long duration;
    private long startDelay;
    // The view of the component the set was parsed against; AnimationRunner animates it.
    private View target;

    public AnimationSet() {

    }


    /**
     * Parses with no parent, so each animator entry is read exactly as written.
     */
    public static AnimationSet parse(JSONObject json, Component component) {
        return parseWithParent(json, null, component);
    }

    /**
     * Returns null for null or empty text and for text that is not a valid JSON object; the parse
     * error is only printed, not rethrown.
     */
    public static AnimationSet parseString(String json, Component component) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            return parse(jsonObject, component);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns null only when json is null. When parent is non-null, each animator object is passed
     * to JsonUtil.merge together with parent before AnimatorItem parses it.
     */
    public static AnimationSet parseWithParent(JSONObject json, JSONObject parent, Component component) {

        if (json == null) {
            return null;
        }
        AnimationSet set = new AnimationSet();
        set.setOrdering(json.optString("ordering"));
        set.target = component.getView();
        // optString gives "" when "loop" is absent, and Float.parseFloat rejects "", so a missing
        // loop becomes 0. For example "infinite" gives -1, "2.5" gives 2.5 and "abc" gives 0.
        String loopString = json.optString("loop");
        float count;
        if (TextUtils.equals("infinite", loopString)) {
            count = -1;
        } else {
            try {
                count = Float.parseFloat(loopString);
            } catch (NumberFormatException e) {
                count = 0;
            }
        }
        set.setLoop(count);
        // A missing duration defaults to 0.
        set.setDuration(json.optLong("duration", 0));


        // The raw startDelay text is evaluated against the component's data first, so it may be an
        // expression; ParseUtil.parseLong is then given 0 as its default.
        String valueStartDelay = ExpressionEvaluator.evaluate(json.optString("startDelay"), component.getData());
        long startDelayValue = ParseUtil.parseLong(valueStartDelay, 0);


        set.setStartDelay(startDelayValue);
        set.setLoopMode(json.optString("loopMode"));
        // optJSONArray returns null when "animators" is missing or not an array, and the animator
        // list is then left null rather than empty.
        JSONArray animators = json.optJSONArray("animators");
        if (animators != null) {
            List<AnimatorItem> animatorList = new ArrayList<>();
            for (int i = 0; i < animators.length(); i++) {
                // optJSONObject gives null for an entry that is not an object. With no parent,
                // parseAnimator returns null for that entry and the null is still added, so the
                // list keeps the array's length and positions.
                JSONObject child = animators.optJSONObject(i);
                if (parent != null) {
                    JsonUtil.merge(parent, child);
                }
                AnimatorItem item = AnimatorItem.parseAnimator(child, component);
                animatorList.add(item);
            }

            set.setAnimators(animatorList);

        }


        return set;
    }

    public void setLoopMode(String loopMode) {
        this.loopMode = loopMode;
    }

    public float getLoop() {
        return loop;
    }

    public void setAnimators(List<AnimatorItem> animators) {
        this.animators = animators;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getLoopMode() {
        return loopMode;
    }

    public void setLoop(float loop) {
        this.loop = loop;
    }

    public List<AnimatorItem> getAnimators() {
        return animators;
    }

    public long getStartDelay() {
        return startDelay;
    }

    public void setStartDelay(long startDelay) {
        this.startDelay = startDelay;
    }

    public String getOrdering() {
        return ordering;
    }

    public long getDuration() {
        return duration;
    }

    public void setOrdering(String ordering) {
        this.ordering = ordering;
    }

    public View getTarget() {
        return target;
    }

    /**
     * Settings for one animator. For backgroundColor, valueFrom and valueTo hold the colour ints
     * from ColorUtil widened to float; for other types they hold numbers read from the JSON.
     */
    public static class AnimatorItem {
        private String type;
        private long duration;
        private float loop;
        private String loopMode;

        private float valueFrom;

        private float valueTo;
        private long startDelay;
        private String interpolator;
        private float[] values;
        private String rippleColor;

        public AnimatorItem() {


        }


        /**
         * Returns null for null json. Reads loop the same way as the set does, then uses the type
         * to decide how values are read. The context comes from the component's view and is null
         * when there is no view, and that skips the dp conversion.
         */
        public static AnimatorItem parseAnimator(JSONObject json, Component component) {
            if (json == null) {
                return null;
            }

            AnimatorItem item = new AnimatorItem();

            // optLong with no default gives 0 when "duration" is absent.
            item.setDuration(json.optLong("duration"));
            String loopString = json.optString("loop");
            float loop;
            if (TextUtils.equals("infinite", loopString)) {
                loop = -1;
            } else {
                try {
                    loop = Float.parseFloat(loopString);
                } catch (NumberFormatException e) {
                    loop = 0;
                }
            }

            item.setLoop(loop);
            item.setLoopMode(json.optString("loopMode"));
            item.setType(json.optString("type"));

            // rippleColor is read only for the ripple type; every other type leaves it null.
            if (TextUtils.equals(item.getType(), "ripple")) {
                item.setRippleColor(json.optString("rippleColor"));
            }

            View view = component.getView();

            Context context = view == null ? null : view.getContext();

            // Only valueTo goes through ExpressionEvaluator; valueFrom is handed to ColorUtil as
            // literal text.
            if (TextUtils.equals(item.getType(), "backgroundColor")) {
                String valueTo = json.optString("valueTo");

                valueTo = ExpressionEvaluator.evaluate(valueTo, component.getData());

                int valueFrom = ColorUtil.parseColor(json.optString("valueFrom"));
                int valueToColor = ColorUtil.parseColor(valueTo);
                item.setValueFrom(valueFrom);
                item.setValueTo(valueToColor);

            } else {
                // translateX and translateY values pass through DimensionUtil.dpToPx only when a
                // context exists; without one they fall to the plain branch unconverted.
                if ((TextUtils.equals(item.getType(), "translateX")
                        || TextUtils.equals(item.getType(), "translateY")) && context != null) {

                    // If anything here throws, the error is logged and both values stay at their
                    // default of 0.
                    try {
                        float valueFrom = DimensionUtil.dpToPx(context, (float) json.optDouble("valueFrom"));

                        float valueTo = DimensionUtil.dpToPx(context, (float) json.optDouble("valueTo"));
                        item.setValueFrom(valueFrom);
                        item.setValueTo(valueTo);

                    } catch (Exception e) {
                        Log.e("animation", "animation ");
                    }
                } else {
                    // optDouble yields NaN for a missing or non-numeric key, so an absent
                    // valueFrom or valueTo becomes NaN here rather than 0.
                    float valueFrom = (float) json.optDouble("valueFrom");
                    item.setValueFrom(valueFrom);
                    float valueTo = (float) json.optDouble("valueTo");
                    item.setValueTo(valueTo);
                }
            }


            item.setInterpolator(json.optString("interpolator"));

            // Follows the same evaluate-then-parse path as the set's start delay, with the same
            // default of 0.
            String valueStartDelay = ExpressionEvaluator.evaluate(json.optString("startDelay"), component.getData());


            Log.d("TAG", "createAnimationModel: ");
            long startDelayValue = ParseUtil.parseLong(valueStartDelay, 0);
            item.setStartDelayValue(startDelayValue);


            // A missing or empty "values" array leaves values null. Otherwise each entry gets the
            // same dp rule as valueFrom and valueTo, and a non-numeric entry becomes NaN.
            JSONArray array = json.optJSONArray("values");
            if (array != null && array.length() > 0) {
                float[] values = new float[array.length()];
                if ((TextUtils.equals(item.getType(), "translateX") || TextUtils.equals(item.getType(), "translateY")) && context != null) {
                    for (int i = 0; i < array.length(); i++


                    ) {
                        values[i] = DimensionUtil.dpToPx(context, (float) array.optDouble(i));
                    }
                } else {
                    for (int i = 0; i < array.length(); i++) {
                        values[i] = (float) array.optDouble(i);
                    }
                }

                item.setValues(values);
            }


            return item;
        }

        public void setStartDelayValue(long startDelayValue) {
            this.startDelay = startDelayValue;
        }

        /**
         * Returns the parsed loop, where -1 stands for "infinite".
         */
        public float getLoopCount() {
            return loop;
        }

        public String getRippleColor() {
            return rippleColor;
        }

        public void setValueFrom(float valueFrom) {
            this.valueFrom = valueFrom;
        }

        public long getStartDelayValue() {
            return startDelay;
        }

        public long getDuration() {
            return duration;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }

        public void setInterpolator(String interpolator) {
            this.interpolator = interpolator;
        }

        public float getValueFrom() {
            return valueFrom;
        }

        public float[] getValues() {
            return values;
        }

        public void setLoopMode(String loopMode) {
            this.loopMode = loopMode;
        }

        public String getType() {
            return type;
        }


        public void setValueTo(float valueTo) {
            this.valueTo = valueTo;
        }

        public void setRippleColor(String rippleColor) {
            this.rippleColor = rippleColor;
        }

        public void setLoop(float loop) {
            this.loop = loop;
        }

        public String getInterpolator() {
            return interpolator;
        }

        public String getLoopMode() {
            return loopMode;
        }

        public float getValueTo() {
            return valueTo;
        }

        public void setValues(float[] values) {
            this.values = values;
        }
    }


}
