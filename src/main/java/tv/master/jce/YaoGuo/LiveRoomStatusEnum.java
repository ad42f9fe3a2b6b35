/*
 * Integer codes for a live room's state: living 0, pausing 1, idling 2.
 */
package tv.master.jce.YaoGuo;

import java.io.Serializable;

/**
 * 直播房间状态
 */
public final class LiveRoomStatusEnum implements Serializable {

    public static final int _Living = 0;

    public static final int _Pausing = 1;

    public static final int _Idling = 2;

}
