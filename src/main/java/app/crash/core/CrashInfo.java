/*
 * Names the crash types as two constants, ANR and CUSTOM_JAVA.
 */
package app.crash.core;

/**
 * 崩溃类型
 */
public enum CrashInfo {
    ANR,
    CUSTOM_JAVA
}
