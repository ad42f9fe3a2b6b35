/*
 * Keeps an in-memory set of distinct failure events, keyed by a short detail string, for a later
 * report. Each event is stored once, with the time it was first seen and a reported flag. A caller
 * reads the pending events with getUnreported and then flags them with markAllReported. Because
 * entries are never removed, an event that was already reported is not recorded or returned again.
 */
package com.yy.pushsvc;

import com.yy.pushsvc.util.ExceptionUtil;
import com.yy.pushsvc.util.Logger;
import com.yy.pushsvc.util.TimeUtil;

import java.util.Map;
import java.util.TreeMap;

public class PushInfoCollector {
    public static class Record {
        public long timestamp;
        public String detail;
        public boolean reported = false;
    }

    private static PushInfoCollector instance = null;
    private Map<String, Record> records = new TreeMap<String, Record>();

    private PushInfoCollector() {

    }

    public static PushInfoCollector getInstance() {
        if (instance == null) {
            instance = new PushInfoCollector();
        }

        return instance;
    }

    private void addRecord(String detail) {
        if (records == null) {
            return;
        }

        if (ExceptionUtil.isEmpty(detail)) {
            return;
        }

        // Repeats keep the first record and its timestamp; for example, two onDbError calls leave
        // one DBFailed entry carrying the earlier time.
        if (!records.containsKey(detail)) {
            Record record = new Record();
            record.timestamp = TimeUtil.now();
            records.put(detail, record);
        }
    }

    private void markReported(String detail) {
        if (records == null || ExceptionUtil.isEmpty(detail)) {
            return;
        }

        Record record = records.get(detail);
        if (record != null) {
            if (!record.reported) {
                record.reported = true;
                records.put(detail, record);
            }
        }
    }

    public Map<String, Record> getUnreported() {
        if (records == null) {
            return null;
        }

        // The returned map is new but holds the same Record objects, so setting a flag through it
        // also changes the stored record.
        Map<String, Record> ret = new TreeMap<String, Record>();
        for (Map.Entry<String, Record> record : records.entrySet()) {
            if (record != null && record.getValue() != null
                && record.getKey() != null
                && !record.getValue().reported) {

                ret.put(record.getKey(), record.getValue());
            }
        }
        // Returns null rather than an empty map when nothing is pending, so callers must check for
        // null.
        if (ret.size() == 0) {
            ret = null;
        }

        return ret;
    }

    public void markAllReported() {
        if (records == null) {
            return;
        }

        for (Map.Entry<String, Record> record : records.entrySet()) {
            if (record != null && record.getValue() != null
                && record.getKey() != null
                && !record.getValue().reported) {

                record.getValue().reported = true;
                // Putting back an existing key only replaces its value, which does not disturb the
                // ongoing TreeMap iteration.
                records.put(record.getKey(), record.getValue());
            }
        }
    }

    public void flushPending() {

    }

    public void onDbError() {
        Logger.getInstance().log("PushInfoCollector.dbErrorHappened enter");

        addRecord("DBFailed");
    }

    public void onReceiverDisabled() {
        Logger.getInstance().log("PushInfoCollector.receiverBeDisabled enter");

        addRecord("ReceiverDisable");
    }
}
