// Stand-in for the Hiido statistics SDK (outside code, not served by any registry). The real one
// sends each report to the statistics server; this one keeps them in memory as text lines (see
// reports()), e.g. "times 7 home_click null {a=b}".
package com.yy.hiidostatis.api;

import android.content.Context;

import com.yy.hiidostatis.defs.obj.Property;

import java.util.ArrayList;
import java.util.List;

public class HiidoSDK {
    public static class Options {
        public boolean isLogOn;
        public int behaviorSendThreshold;
    }

    public enum PageActionReportOption {
        REPORT_ON_FUTURE_RESUME
    }

    private static final HiidoSDK INSTANCE = new HiidoSDK();

    private final List<String> reports = new ArrayList<>();
    private Options options = new Options();
    private String appKey;
    private OnStatisListener listener;

    public static HiidoSDK instance() {
        return INSTANCE;
    }

    public synchronized void setOptions(Options options) {
        this.options = options;
    }

    public synchronized void appStartLaunchWithAppKey(Context context, String appKey, String appId,
                                                      String from, OnStatisListener listener) {
        this.appKey = appKey;
        this.listener = listener;
        add("launch " + appKey + " " + from);
    }

    public void onResume(long uid, String page) {
        add("resume " + uid + " " + page);
    }

    public void onPause(String page, PageActionReportOption option) {
        add("pause " + page + " " + option);
    }

    public void reportLogin(long uid) {
        add("login " + uid);
    }

    public void reportCustomContent(long uid, String key, String content) {
        add("custom " + uid + " " + key + " " + content);
    }

    public void reportTimesEvent(long uid, String eventId) {
        add("times " + uid + " " + eventId);
    }

    public void reportTimesEvent(long uid, String eventId, String label, Property property) {
        add("times " + uid + " " + eventId + " " + label + " " + property);
    }

    public void reportCountEvent(long uid, String eventId, double count, String label, Property property) {
        add("count " + uid + " " + eventId + " " + count + " " + label + " " + property);
    }

    private synchronized void add(String report) {
        reports.add(report);
    }

    /** The reports made so far, oldest first. */
    public synchronized List<String> reports() {
        return new ArrayList<>(reports);
    }
}
