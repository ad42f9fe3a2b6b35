/*
 * Groups three negative int message-type constants, -1 to -3, in a class that holds no state.
 */
package tv.master.jce.YaoGuo;

import java.io.Serializable;

public final class MsgSysType implements Serializable {
    public static final int _MsgLinkMic = -3;
    public static final int _MsgSys = -1;
    public static final int _MsgSysSubscribe = -2;
}
