// Stand-in for the SDK's interplayer invoker registry (outside code, no registry serves it): one
// local invoker for every key.
package com.bytedance.sdk.component.interplayer.invoker;

public enum InvokerRegistry {
    INSTANCE;

    private final InterplayerInvoker invoker = new InterplayerInvoker();

    public InterplayerInvoker getInvoker(String key) {
        return invoker;
    }
}
