package tv.master.live.asr.listener;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the start params of the speech engine from the settings: each key listed in
 * stringParams, intParams or boolParams that the preferences hold goes into the map, typed
 * as its list says. Subclasses add their keys to the lists.
 */
public class BaseRecogParams {
    protected List<String> stringParams = new ArrayList<>();
    protected List<String> intParams = new ArrayList<>();
    protected List<String> boolParams = new ArrayList<>();

    public BaseRecogParams(Context context) {
    }

    /** Int settings may be kept as strings (list preferences); one that is not a number is left out. */
    public Map<String, Object> fetch(SharedPreferences sp) {
        Map<String, Object> map = new HashMap<>();
        Map<String, ?> all = sp.getAll();
        for (String key : stringParams) {
            Object value = all.get(key);
            if (value != null) {
                map.put(key, value.toString());
            }
        }
        for (String key : intParams) {
            Object value = all.get(key);
            if (value instanceof Number) {
                map.put(key, ((Number) value).intValue());
            } else if (value != null) {
                try {
                    map.put(key, Integer.parseInt(value.toString().trim()));
                } catch (NumberFormatException ignored) {
                }
            }
        }
        for (String key : boolParams) {
            Object value = all.get(key);
            if (value instanceof Boolean) {
                map.put(key, value);
            } else if (value != null) {
                map.put(key, Boolean.parseBoolean(value.toString()));
            }
        }
        return map;
    }
}
