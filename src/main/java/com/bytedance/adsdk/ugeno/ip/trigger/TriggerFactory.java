/*
 * Deprecated factory contract that builds, for a context, a Controller with start, stop and seek
 * calls and an int-value listener.
 */
package com.bytedance.adsdk.ugeno.ip.trigger;

import android.content.Context;

/**
 * 创建一个触发器接口
 */

@Deprecated
public interface TriggerFactory {

    /**
     * 创建一个触发器的控制器
     */
    Controller createTrigger(Context context);

    interface Controller {
        void setListener(IntListener listener);
        void start();
        void stop();
        void seekTo(float value);
    }

    interface IntListener {
        void onValue(int value);
    }
}
