/*
 * Defines three int constants, 2, 3 and 4, and holds nothing else.
 */
package tv.master.jce.YaoGuo;

import java.io.Serializable;

public final class SubscribeTopicType implements Serializable {
    public static final int _STT_LIVEROOM = 3;
    public static final int _STT_TEAM = 2;
    public static final int _STT_UID = 4;
}
