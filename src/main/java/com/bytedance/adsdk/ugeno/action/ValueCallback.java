/*
 * Single-method callback that receives a string value.
 */
package com.bytedance.adsdk.ugeno.action;

/**
 * 用于返回值的回调
 */
public interface ValueCallback {
    void accept(String value);
}
