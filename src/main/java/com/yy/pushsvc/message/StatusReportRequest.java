/*
 * Builds a type 37 status report written as two ints, a byte payload, then a string-to-string
 * settings map.
 */
package com.yy.pushsvc.message;

import com.yy.pushsvc.Marshallable;

import java.util.Map;
import java.util.TreeMap;

public class StatusReportRequest extends Marshallable {

    public static final String DB_FAILED = "DBFailed";
    public static final String FILE_IO_FAILED = "FileIOFailed";
    public static final String RECEIVER_DISABLE = "ReceiverDisable";
    public static final String APP_LIST = "AppList";
    public static final String SYS_ELAPSED_TIME_BEFORE_APP_START = "SysElapsedTimeBeforeAppStart";
    public static final String STABLE_PING_INTERVAL = "StablePingInterval";

    public int count;
    public int interval;
    public byte[] payload;
    /**
     * TreeMap keeps the settings sorted by key and holds one value per key, so putting an existing
     * key replaces its value.
     */
    public Map<String, String> settings = new TreeMap<String, String>();

    public StatusReportRequest() {
        super();
        super.setType(37);
    }

    public byte[] marshall() {
        this.marshallInit();

        this.pushInt(count);
        this.pushInt(interval);
        this.pushBytes(payload);
        this.pushMap(settings, String.class);

        return super.marshall();
    }

}
