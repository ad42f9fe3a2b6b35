// Stand-in for the live-statistics SDK's EventParams (outside code, not served by any registry):
// the string pairs that go with one reported event.
package com.dallevex.statistics.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class EventParams {
    private final Map<String, String> params = new LinkedHashMap<>();

    public EventParams putString(String key, String value) {
        params.put(key, value);
        return this;
    }

    public EventParams putInt(String key, int value) {
        params.put(key, String.valueOf(value));
        return this;
    }

    public EventParams putAll(Map<String, String> values) {
        params.putAll(values);
        return this;
    }

    public void setParams(Map<String, String> values) {
        params.clear();
        if (values != null) {
            params.putAll(values);
        }
    }

    public Map<String, String> getParams() {
        return params;
    }

    @Override
    public String toString() {
        return params.toString();
    }
}
