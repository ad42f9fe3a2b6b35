/*
 * Holds TimedRecord, the event BaseActivity.onKickOutEvent receives, with a timestamp and a type.
 */
package tv.master.common.base;

public class BaseRecords {
    public static class TimedRecord{
        public long timestamp;
        public int type;
        public TimedRecord(long timestamp, int type) {
            this.timestamp = timestamp;
            this.type = type;
        }
    };

}
