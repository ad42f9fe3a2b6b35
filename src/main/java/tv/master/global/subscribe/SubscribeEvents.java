/*
 * Holds event types: a room-id and pid pair, and an empty marker posted on subscribe button
 * clicks.
 */
package tv.master.global.subscribe;

public class SubscribeEvents {

    public static class RoomPidPair {
        public long roomId;
        public long pid;

        public RoomPidPair(long roomId, long pid) {
            this.roomId = roomId;
            this.pid = pid;
        }
    }

    public static class SubscribeClickEvent {
    }
}
