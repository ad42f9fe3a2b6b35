package tv.master.living.liveroom;

import com.duowan.ark.property.Property2;

import tv.master.jce.LiveRoomBaseInfo;

/**
 * The anchor's own live room, as AnchorLiveRoomModule last read it from the server.
 */
public class AnchorLiveRoomProperties {
    public static final String KEY_LIVE_ROOM_INFO = "AnchorliveRoomInfo";
    public static final Property2<LiveRoomBaseInfo> liveRoomInfo = new Property2<LiveRoomBaseInfo>(null, KEY_LIVE_ROOM_INFO);
}
