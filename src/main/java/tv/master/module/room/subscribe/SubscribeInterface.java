/*
 * Plain event objects that the subscribe module and its views pass through ArkUtils.send. Each
 * carries a room id that receivers compare with the current room. The count and state events
 * report values the module has already changed, while Subscribe and Unsubscribe ask the module to
 * send a request to the server.
 */
package tv.master.module.room.subscribe;

public class SubscribeInterface {

    public static class SubscribeEvent {

    }


    /**
     * 关注事件，用来作为数据出现变化时互相通知。
     */
    public static class SubscribeCountChangedEvent {

        public long mRoomId;                 // 当前房间的reqId
        public long mSubscribeCount;

        /**
         * Both values are stored as given, so a receiver should still check mRoomId against the
         * current room before it uses the count.
         */
        public SubscribeCountChangedEvent(long roomid, long c) {
            mRoomId = roomid;
            mSubscribeCount = c;
        }
    }

    public static class SubscribeStateChangedEvent {

        public long mRoomId;                 // 当前房间的reqId
        public boolean mSubscribed;           // 是否已订阅

        public SubscribeStateChangedEvent(long roomid, boolean s) {
            mRoomId = roomid;
            mSubscribed = s;
        }
    }


    /**
     * 由用户发送的事件
     */
    public static class Unsubscribe {

        /**
         * SubscribeModule drops this request when the id differs from TvProperties.roomId at the
         * time the event is handled.
         */
        public long mRoomId;                 // 当前房间的reqId

        public Unsubscribe(long roomid) {
            mRoomId = roomid;
        }
    }

    public static class Subscribe {
        public long mRoomId;               // 当前房间的reqId

        public Subscribe(long roomid) {
            mRoomId = roomid;
        }
    }
}
