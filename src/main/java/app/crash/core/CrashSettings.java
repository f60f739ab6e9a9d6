/*
 * Holds crash configuration shared through CrashManager: extra-info providers keyed by CrashInfo,
 * header strings, four listener lists and an optional filter. The listener lists are
 * copy-on-write, so a thread iterating them sees a stable snapshot while another thread adds to
 * them. The headers and providers are plain HashMaps.
 */
package app.crash.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class CrashSettings {
    private Map<CrashInfo, List<ExtraInfoProvider>> providersByType = new HashMap<>();
    private Map<String, String> headers = new HashMap<>();
    private final List<CrashListener> crashListeners = new CopyOnWriteArrayList<>();
    private final List<CrashListener> reportListeners = new CopyOnWriteArrayList<>();
    private final List<CrashListener> crashHandlers = new CopyOnWriteArrayList<>();
    private final List<CrashListener> uploadListeners = new CopyOnWriteArrayList<>();
    private CrashFilter filter = null;

    /**
     * Returns the live map, not a copy. CommonParams copies it before adding its own keys.
     */
    public Map<String, String> getHeaders() {
        return this.headers;
    }

    @NonNull
    public List<CrashListener> getReportListeners() {
        return this.reportListeners;
    }

    @Nullable
    public List<ExtraInfoProvider> getProviders(CrashInfo crashInfo) {
        return this.providersByType.get(crashInfo);
    }

    /**
     * A later call overwrites earlier values that share the same key.
     */
    void addHeaders(Map<? extends String, ? extends String> map) {
        this.headers.putAll(map);
    }

    void setFilter(CrashFilter crashFilter) {
        this.filter = crashFilter;
    }

    @NonNull
    public List<CrashListener> getUploadListeners() {
        return this.uploadListeners;
    }

    @Nullable
    public CrashFilter getFilter() {
        return this.filter;
    }
}
