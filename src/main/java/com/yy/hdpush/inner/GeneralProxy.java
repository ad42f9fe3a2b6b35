/*
 * Keeps one GeneralStatisTool per app key in a static map and builds it on the first request for
 * that key; the Context argument plays no part in the lookup.
 */
package com.yy.hdpush.inner;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** One statistics tool per app key. */
public class GeneralProxy {
    private static final Map<String, GeneralStatisTool> tools = new HashMap<String, GeneralStatisTool>();

    /**
     * Synchronized, so two threads asking for the same new key get the same tool; a later config
     * with an app key already seen gets the tool built from the first config.
     */
    public static synchronized GeneralStatisTool getGeneralStatisInstance(Context context, AbstractConfig config) {
        GeneralStatisTool tool = tools.get(config.getAppkey());
        if (tool == null) {
            tool = new GeneralStatisTool(config);
            tools.put(config.getAppkey(), tool);
        }
        return tool;
    }
}
