/*
 * Decides, for each throwable and thread, whether a crash is reported, and whether filtering is
 * switched on.
 */
package app.crash.core;

/**
 * crash filter 是否要抓log
 */
public interface CrashFilter {
    boolean shouldReport(Throwable throwable, Thread thread);

    boolean isEnabled();
}
