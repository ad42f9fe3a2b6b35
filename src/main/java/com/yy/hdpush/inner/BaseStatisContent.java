/*
 * Collects a statistics report's fields as strings and turns them into one query-style line;
 * GeneralStatisTool adds its own fields to it and then sends the toString() result.
 */
package com.yy.hdpush.inner;

import java.util.Map;
import java.util.TreeMap;

/** The fields of one statistics report, kept in key order; text form "k1=v1&k2=v2". */
public class BaseStatisContent {
    /**
     * The TreeMap sorts by key, so the output order does not depend on the order of put calls, and
     * a second put with the same key replaces the earlier value.
     */
    private final Map<String, String> fields = new TreeMap<String, String>();

    public void put(String key, String value) {
        fields.put(key, value);
    }

    public void put(String key, int value) {
        fields.put(key, String.valueOf(value));
    }

    public String get(String key) {
        return fields.get(key);
    }

    public boolean isEmpty() {
        return fields.isEmpty();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : fields.entrySet()) {
            // The '&' goes only between entries, so a map holding a=1 and b=2 gives "a=1&b=2", and
            // an empty map gives "".
            if (sb.length() > 0) {
                sb.append('&');
            }
            // A null value is written as an empty value, so key "a" mapped to null appears as
            // "a=".
            sb.append(e.getKey()).append('=').append(e.getValue() == null ? "" : e.getValue());
        }
        return sb.toString();
    }
}
