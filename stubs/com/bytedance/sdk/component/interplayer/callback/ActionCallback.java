// Stand-in for the SDK's interplayer action callback (outside code, no registry serves it).
package com.bytedance.sdk.component.interplayer.callback;

import com.bytedance.adsdk.ugeno.action.EventActions;
import com.bytedance.sdk.component.interplayer.action.ActionResponse;

public interface ActionCallback {
    void onAction(EventActions.Action action);

    void onResponse(ActionResponse response);
}
