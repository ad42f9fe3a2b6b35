package tv.master.jce.YaoGuo;

import java.io.Serializable;

/**
 * Push message type codes 1 to 8; each ExUid variant takes the number right after its base, Tid 1
 * then 2 and Sid 3 then 4, and the two Uid-keyed codes sit at 7 and 8.
 */
public final class EWebSocketPushMessageType implements Serializable {
    public static final int _EWSPushMsgTypeBcByGroup = 5;
    public static final int _EWSPushMsgTypeBcBySid = 3;
    public static final int _EWSPushMsgTypeBcBySidExUid = 4;
    public static final int _EWSPushMsgTypeBcByTid = 1;
    public static final int _EWSPushMsgTypeBcByTidExUid = 2;
    public static final int _EWSPushMsgTypeBcByTmpId = 6;
    public static final int _EWSPushMsgTypeMcByUids = 8;
    public static final int _EWSPushMsgTypeUcByUid = 7;
}
