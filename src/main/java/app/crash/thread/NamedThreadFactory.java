/*
 * Creates non-daemon threads named from a pool prefix plus a per-factory counter, with a priority
 * chosen from the ThreadPriority. The static poolNumber gives each factory a distinct prefix. For
 * example, the first two factories built with an empty name get ttdefault-1-thread- and
 * ttdefault-2-thread-, and each numbers its own threads 1, 2, 3 and so on.
 */
package app.crash.thread;

import android.text.TextUtils;

import com.bytedance.sdk.component.kk.ip.u;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * name thread factory 用于thread pool 生成各种thread
 */
public class NamedThreadFactory implements ThreadFactory {
    private static final AtomicInteger poolNumber = new AtomicInteger(1);
    private final AtomicInteger threadNumber = new AtomicInteger(1);
    private final ThreadPriority priority;
    private final ThreadGroup group;
    private final String namePrefix;

    NamedThreadFactory(ThreadPriority threadPriority, String poolName) {
        this.priority = threadPriority;
        SecurityManager securityManager = System.getSecurityManager();
        // Threads join the security manager's group when one is installed, and otherwise the group
        // of the thread that builds the factory.
        this.group = securityManager != null ? securityManager.getThreadGroup() : Thread.currentThread().getThreadGroup();
        if (TextUtils.isEmpty(poolName)) {
            poolName = "ttdefault-";
        }
        StringBuilder sb = new StringBuilder();
        sb.append(poolName);
        sb.append(poolNumber.getAndIncrement());
        sb.append("-thread-");
        this.namePrefix = sb.toString();
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new u(this.group, runnable, namePrefix + threadNumber.getAndIncrement(), 0);
        // Forces the thread to be non-daemon even if it was created as a daemon, so the JVM stays
        // alive while one of these threads is still running.
        if (thread.isDaemon()) {
            thread.setDaemon(false);
        }
        // Traced cases: LOW gets MIN_PRIORITY (1). A null or any other priority gets 5 when the
        // new thread already has NORM_PRIORITY, and 3 otherwise.
        if (priority == null || priority.getValue() != ThreadPriority.LOW.getValue()) {
            if (thread.getPriority() != Thread.NORM_PRIORITY) {
                thread.setPriority(3);
                return thread;
            } else {
                thread.setPriority(Thread.NORM_PRIORITY);
                return thread;
            }
        } else {
            thread.setPriority(Thread.MIN_PRIORITY);
            return thread;
        }
    }
}
