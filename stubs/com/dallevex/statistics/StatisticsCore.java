// Stand-in for the live-statistics SDK's core (outside code, not served by any registry). The
// real one sends events to the statistics server; this one keeps each event, with its
// parameters, in memory (see events()).
package com.dallevex.statistics;

import android.content.Context;

import com.dallevex.statistics.model.EventParams;
import com.dallevex.statistics.model.SdkConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StatisticsCore {
    /** One reported event. */
    public static final class Event {
        public final String name;
        public final String extra;
        public final Long duration;
        public final Map<String, String> params;

        Event(String name, String extra, Long duration, Map<String, String> params) {
            this.name = name;
            this.extra = extra;
            this.duration = duration;
            this.params = params;
        }

        @Override
        public String toString() {
            return name + " " + extra + " " + duration + " " + params;
        }
    }

    private static Context context;
    private static SdkConfig config;
    private static String channel;
    private static String userId;
    private static String roomId;
    private static Long duration;
    private static long interval;
    private static String page;
    private static final List<Event> events = new ArrayList<>();

    private StatisticsCore() {
    }

    public static synchronized void init(Context context, SdkConfig sdkConfig) {
        StatisticsCore.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        StatisticsCore.config = sdkConfig;
        StatisticsCore.channel = sdkConfig.channel;
    }

    public static void checkInit() {
        if (context == null) {
            throw new IllegalStateException("LiveStatistics.init has not been called");
        }
    }

    public static Context getContext() {
        return context;
    }

    public static void report(EventParams params) {
        record(null, null, null, params);
    }

    public static void reportEvent(String eventName, String eventExtra, Long eventDuration, EventParams params) {
        // An event without its own duration takes the one set by setDuration.
        record(eventName, eventExtra, eventDuration != null ? eventDuration : duration, params);
    }

    /** Adds the SDK's base pairs (app, channel, version, user, room, page) to params. */
    public static synchronized void addBaseParams(EventParams params) {
        if (config != null) {
            params.putString("appkey", config.appKey);
            params.putString("ver", config.version);
            params.putString("pro", config.product);
        }
        putIfSet(params, "chn", channel);
        putIfSet(params, "uid", userId);
        putIfSet(params, "rid", roomId);
        putIfSet(params, "page", page);
    }

    private static void putIfSet(EventParams params, String key, String value) {
        if (value != null) {
            params.putString(key, value);
        }
    }

    public static synchronized void setDuration(Long duration) {
        StatisticsCore.duration = duration;
    }

    public static synchronized void setChannel(String channel) {
        StatisticsCore.channel = channel;
    }

    public static synchronized void setInterval(long interval) {
        StatisticsCore.interval = interval;
    }

    public static synchronized void setUserId(String userId) {
        StatisticsCore.userId = userId;
    }

    public static synchronized String getUserId() {
        return userId;
    }

    public static synchronized void setRoomId(String roomId) {
        StatisticsCore.roomId = roomId;
    }

    public static void onPageResume(String pageName) {
        synchronized (StatisticsCore.class) {
            page = pageName;
        }
        record("pageresume", pageName, null, null);
    }

    public static void onPagePause(String pageName) {
        record("pagepause", pageName, null, null);
    }

    private static synchronized void record(String name, String extra, Long eventDuration, EventParams params) {
        Map<String, String> copy = new LinkedHashMap<>();
        if (params != null) {
            copy.putAll(params.getParams());
        }
        events.add(new Event(name, extra, eventDuration, Collections.unmodifiableMap(copy)));
    }

    /** The events reported so far, oldest first. */
    public static synchronized List<Event> events() {
        return new ArrayList<>(events);
    }
}
