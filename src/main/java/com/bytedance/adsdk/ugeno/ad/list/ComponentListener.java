package com.bytedance.adsdk.ugeno.ad.list;

import com.bytedance.adsdk.ugeno.core.Component;

/**
 * Told when a list item's root component is attached or detached.
 */
public interface ComponentListener {
    void onComponentAttached(Component component);

    void onComponentDetached(Component component);
}
