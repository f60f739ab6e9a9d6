// Stand-in for the APM SDK's crash record (outside code, no registry serves it): a header and its values.
package com.bytedance.sdk.apm.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class CrashRecord {
    private final Map<String, Object> values = new LinkedHashMap<>();
    private CrashHeader header;

    public CrashHeader getHeader() {
        return header;
    }

    public void setHeader(CrashHeader header) {
        this.header = header;
    }

    public Object get(String key) {
        return values.get(key);
    }

    public void put(String key, Object value) {
        values.put(key, value);
    }
}
