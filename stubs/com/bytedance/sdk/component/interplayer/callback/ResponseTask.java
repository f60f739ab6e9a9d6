// Stand-in for the SDK's interplayer response task (outside code, no registry serves it).
package com.bytedance.sdk.component.interplayer.callback;

public interface ResponseTask {
    void run();
}
