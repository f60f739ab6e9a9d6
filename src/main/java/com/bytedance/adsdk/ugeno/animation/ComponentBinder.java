package com.bytedance.adsdk.ugeno.animation;

/**
 * The binder a list hands on to the components it binds.
 */
public interface ComponentBinder {
}
