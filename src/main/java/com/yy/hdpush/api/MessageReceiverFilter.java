/*
 * Keeps recent push ids as one comma-separated string in SharedPreferences. isReReceive reports
 * whether an id was seen before and, if not, records it, dropping the oldest so at most MAX
 * remain. It is synchronized, so two concurrent checks cannot both miss the same id.
 */
package com.yy.hdpush.api;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers the push ids received (the last MAX of them) so that a message delivered again is
 * not shown twice.
 */
public class MessageReceiverFilter {
    private static final String PREF = "hdpush_received";
    private static final String KEY = "pushids";
    private static final int MAX = 100;

    public static synchronized boolean isReReceive(Context context, Message msg) {
        // A message without an id is never treated as a repeat and is not recorded.
        if (msg.getPushid() == null || msg.getPushid().length() == 0) {
            return false;
        }
        SharedPreferences sp = context.getSharedPreferences(PREF, Context.MODE_PRIVATE);
        String ids = sp.getString(KEY, "");
        String[] list = ids.length() == 0 ? new String[0] : ids.split(",");
        for (String id : list) {
            if (id.equals(msg.getPushid())) {
                return true;
            }
        }
        StringBuilder sb = new StringBuilder();
        // Copies the newest MAX - 1 ids so that the list with the new one holds at most MAX; with
        // 100 stored, i starts at 1 and the oldest id is dropped.
        for (int i = Math.max(0, list.length - MAX + 1); i < list.length; i++) {
            sb.append(list[i]).append(',');
        }
        sb.append(msg.getPushid());
        sp.edit().putString(KEY, sb.toString()).apply();
        return false;
    }
}
