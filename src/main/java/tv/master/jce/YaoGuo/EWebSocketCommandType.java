/*
 * WebSocket command codes 0 to 9: 0 null, register request and response 1 and 2, Wup request and
 * response 3 and 4, heartbeat 5 with its ack 6, push 7, deregister 8 and its response 9.
 */
package tv.master.jce.YaoGuo;

import java.io.Serializable;

public final class EWebSocketCommandType implements Serializable {
    public static final int _EWSCmdC2S_DeregisterReq = 8;
    public static final int _EWSCmdC2S_HeartBeat = 5;
    public static final int _EWSCmdS2C_DeRegisterRsp = 9;
    public static final int _EWSCmdS2C_HeartBeatAck = 6;
    public static final int _EWSCmdS2C_MsgPushReq = 7;
    public static final int _EWSCmd_NULL = 0;
    public static final int _EWSCmd_RegisterReq = 1;
    public static final int _EWSCmd_RegisterRsp = 2;
    public static final int _EWSCmd_WupReq = 3;
    public static final int _EWSCmd_WupRsp = 4;
}
