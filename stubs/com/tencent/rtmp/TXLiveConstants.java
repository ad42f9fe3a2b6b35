// Stand-in for the live-video SDK's constants (com.tencent.rtmp.TXLiveConstants). The play event
// codes are the ones the app's players also test by number (2004 begin, 2006 end, 2007 loading,
// -2301 disconnected); the others are distinct values of their kind.
package com.tencent.rtmp;

public class TXLiveConstants {
    public static final int PLAY_EVT_RCV_FIRST_I_FRAME = 2003;
    public static final int PLAY_EVT_PLAY_BEGIN = 2004;
    public static final int PLAY_EVT_PLAY_PROGRESS = 2005;
    public static final int PLAY_EVT_PLAY_END = 2006;
    public static final int PLAY_EVT_PLAY_LOADING = 2007;
    public static final int PLAY_ERR_NET_DISCONNECT = -2301;
    public static final int PLAY_WARNING_VIDEO_DISCONTINUITY = 2101;
    public static final int PLAY_WARNING_RECONNECT = 2103;
    public static final int PLAY_WARNING_VIDEO_PLAY_LAG = 2105;

    public static final String EVT_PLAY_PROGRESS = "EVT_PLAY_PROGRESS";
    public static final String EVT_PLAY_DURATION = "EVT_PLAY_DURATION";

    public static final int VIDEO_RESOLUTION_TYPE_360_640 = 0;

    public static final int VIDEO_ANGLE_HOME_RIGHT = 0;
    public static final int VIDEO_ANGLE_HOME_DOWN = 1;
    public static final int VIDEO_ANGLE_HOME_LEFT = 2;
}
