/*
 * Callback told about a crash with its CrashInfo, plus an optional message and thread.
 */
package app.crash.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface CrashListener {
    void onCrash(@NonNull CrashInfo crashInfo, @Nullable String message, @Nullable Thread thread);
}
