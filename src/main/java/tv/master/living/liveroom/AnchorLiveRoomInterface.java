/*
 * Holds the two request payloads: the pid whose room is read, and the new title and game id that
 * replace the room's current ones.
 */
package tv.master.living.liveroom;

/**
 * Requests handled by AnchorLiveRoomModule's slots.
 */
public class AnchorLiveRoomInterface {

    // 查询主播的直播间信息
    public static class QueryLiveRoomInfo {
        public QueryLiveRoomInfo(long pid) {
            this.pid = pid;
        }

        public long pid;
    }

    // 修改直播间标题和分类
    public static class ChangeLiveRoomInfo {
        public ChangeLiveRoomInfo(String roomName, int gameId) {
            this.roomName = roomName;
            this.gameId = gameId;
        }

        public String roomName;
        public int gameId;
    }
}
