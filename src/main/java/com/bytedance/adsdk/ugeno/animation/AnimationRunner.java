package com.bytedance.adsdk.ugeno.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays an AnimationSet as Android animators on the view it was parsed against. An animator takes
 * the set's duration, loop or loopMode where its own is missing; loop counts the repeats (-1
 * repeats forever) and loopMode "reverse" plays back and forth. Ordering "sequentially" plays the
 * animators one after another, anything else plays them together, after the set's start delay.
 * translateX/Y animate the translation, backgroundColor the colour, any other type the view
 * property of that name (alpha, scaleX, rotation, ...); keyframe values replace valueFrom/valueTo,
 * except for backgroundColor.
 */
public class AnimationRunner {
    private final AnimationSet set;

    public AnimationRunner(Context context, AnimationSet set) {
        this.set = set;
    }

    /**
     * Returns the started animators, or null when there is no set, target view or animator.
     */
    public AnimatorSet start() {
        if (set == null || set.getTarget() == null || set.getAnimators() == null) {
            return null;
        }
        List<Animator> animators = new ArrayList<>();
        for (AnimationSet.AnimatorItem item : set.getAnimators()) {
            if (item != null) {
                animators.add(createAnimator(set.getTarget(), item));
            }
        }
        if (animators.isEmpty()) {
            return null;
        }
        AnimatorSet animatorSet = new AnimatorSet();
        if (TextUtils.equals("sequentially", set.getOrdering())) {
            animatorSet.playSequentially(animators);
        } else {
            animatorSet.playTogether(animators);
        }
        animatorSet.setStartDelay(set.getStartDelay());
        animatorSet.start();
        return animatorSet;
    }

    private ValueAnimator createAnimator(View target, AnimationSet.AnimatorItem item) {
        float[] values = item.getValues() != null ? item.getValues()
                : new float[]{item.getValueFrom(), item.getValueTo()};
        ValueAnimator animator;
        switch (item.getType()) {
            case "backgroundColor":
                animator = ObjectAnimator.ofArgb(target, "backgroundColor", (int) item.getValueFrom(), (int) item.getValueTo());
                break;
            case "translateX":
                animator = ObjectAnimator.ofFloat(target, "translationX", values);
                break;
            case "translateY":
                animator = ObjectAnimator.ofFloat(target, "translationY", values);
                break;
            default:
                animator = ObjectAnimator.ofFloat(target, item.getType(), values);
        }
        animator.setDuration(item.getDuration() > 0 ? item.getDuration() : set.getDuration());
        animator.setStartDelay(item.getStartDelayValue());
        float loop = item.getLoopCount() != 0 ? item.getLoopCount() : set.getLoop();
        animator.setRepeatCount(loop < 0 ? ValueAnimator.INFINITE : (int) loop);
        String loopMode = TextUtils.isEmpty(item.getLoopMode()) ? set.getLoopMode() : item.getLoopMode();
        animator.setRepeatMode(TextUtils.equals("reverse", loopMode) ? ValueAnimator.REVERSE : ValueAnimator.RESTART);
        return animator;
    }
}
