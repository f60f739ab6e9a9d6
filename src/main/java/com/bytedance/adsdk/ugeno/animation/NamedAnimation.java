/*
 * Pairs a name, which AnimationRegistry uses as its key, with a createAnimation hook that returns
 * null in this class.
 */
package com.bytedance.adsdk.ugeno.animation;

import android.content.Context;

import com.bytedance.adsdk.ugeno.core.Component;

public class NamedAnimation {
    private String name;


    public NamedAnimation(String name) {
        this.name = name;
    }

    public Component createAnimation(Context context) {
        return null;
    }

    public String getName() {
        return name;
    }
}
