// Stand-in for the SDK's interplayer action response (outside code, no registry serves it):
// post runs the task at once, on the caller's thread.
package com.bytedance.sdk.component.interplayer.action;

import com.bytedance.sdk.component.interplayer.callback.ResponseTask;
import com.bytedance.sdk.component.interplayer.invoker.InterplayerConfig;

public class ActionResponse {
    private final InterplayerConfig config;
    private final String invokerKey;

    public ActionResponse(InterplayerConfig config, String invokerKey) {
        this.config = config;
        this.invokerKey = invokerKey;
    }

    public void post(ResponseTask task) {
        task.run();
    }

    public InterplayerConfig getConfig() {
        return config;
    }

    public String getInvokerKey() {
        return invokerKey;
    }
}
