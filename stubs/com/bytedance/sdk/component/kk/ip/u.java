// Stand-in for the SDK's thread class (obfuscated outside code, no registry serves it): a plain Thread.
package com.bytedance.sdk.component.kk.ip;

public class u extends Thread {
    public u(ThreadGroup group, Runnable runnable, String name, long stackSize) {
        super(group, runnable, name, stackSize);
    }
}
