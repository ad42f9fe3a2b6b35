/*
 * Stores each subscription as a text key in one string set in shared preferences. Save and remove
 * each read the whole set, change a copy and write it back. The class lock keeps one call from
 * losing another's change.
 */
package tv.master.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.duowan.ark.app.BaseApp;

import java.util.HashSet;
import java.util.Set;

import tv.master.websocket.jce.TubeId;

/**
 * Keeps, on the device, which lessons of which rooms a user subscribed to from the live room.
 */
public class SubscribeStore {
    private static final String PREFS = "live_subscribe_store";
    private static final String KEY = "subscribes";

    public static synchronized void saveSubscribe(TubeId tubeId, long roomId, int lessonId) {
        Set<String> set = load();
        set.add(key(tubeId, roomId, lessonId));
        save(set);
    }

    public static synchronized void removeSubscribe(TubeId tubeId, long roomId, int lessonId) {
        Set<String> set = load();
        set.remove(key(tubeId, roomId, lessonId));
        save(set);
    }

    private static String key(TubeId tubeId, long roomId, int lessonId) {
        // A null tube id files the entry under user 0. For user 88, room 1001, lesson 7 the key is
        // 88:1001:7.
        long uid = tubeId == null ? 0L : tubeId.lUserid;
        return uid + ":" + roomId + ":" + lessonId;
    }

    private static SharedPreferences prefs() {
        return BaseApp.gContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static Set<String> load() {
        // The set from getStringSet must not be changed in place, so it is copied; with nothing
        // stored yet, the copy is empty.
        return new HashSet<>(prefs().getStringSet(KEY, new HashSet<String>()));
    }

    private static void save(Set<String> set) {
        prefs().edit().putStringSet(KEY, set).apply();
    }
}
