/*
 * Keeps a static map from animation name to NamedAnimation that every caller shares. register adds
 * each non-null entry under its getName(), so a later entry with the same name replaces an earlier
 * one. get returns null for an unknown name.
 */
package com.bytedance.adsdk.ugeno.animation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnimationRegistry {

    private static Map<String, NamedAnimation> registry = new HashMap<>();

    public static NamedAnimation get(String name) {
        return registry.get(name);
    }

    public static void register(List<NamedAnimation> animations) {
        if (animations != null && animations.size() > 0) {
            for (NamedAnimation animation : animations) {
                if (animation != null) {
                    registry.put(animation.getName(), animation);
                }
            }
        }
    }
}
