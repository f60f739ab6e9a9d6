// Stand-in for the SDK's interplayer invoker (outside code, no registry serves it): local, it has
// no follow-up or delayed configs.
package com.bytedance.sdk.component.interplayer.invoker;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class InterplayerInvoker {
    public List<InterplayerConfig> getInterplayerConfigs(InterplayerConfig config, JSONObject data, Map<String, Object> extras) {
        return new ArrayList<>();
    }

    public List<InterplayerConfig> getDelayedConfigs(InterplayerConfig config, JSONObject data, Map<String, Object> extras) {
        return new ArrayList<>();
    }
}
