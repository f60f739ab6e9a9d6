/*
 * Supplies extra string key-value pairs for a crash of the given CrashInfo, or null when there are
 * none.
 */
package app.crash.core;

import androidx.annotation.Nullable;

import java.util.Map;

/**
 * 提供extra info
 */
public interface ExtraInfoProvider {
    @Nullable
    Map<? extends String, ? extends String> getExtraInfo(CrashInfo crashInfo);
}
