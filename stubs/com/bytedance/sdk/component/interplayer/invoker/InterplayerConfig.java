// Stand-in for the SDK's interplayer config (outside code, no registry serves it).
package com.bytedance.sdk.component.interplayer.invoker;

import java.util.Map;

public class InterplayerConfig {
    private final String type;
    private final Map<String, String> params;

    public InterplayerConfig(String type, Map<String, String> params) {
        this.type = type;
        this.params = params;
    }

    public String getType() {
        return type;
    }

    public Map<String, String> getParams() {
        return params;
    }
}
