/*
 * Defines int codes 1 through 5 for why a live broadcast was closed: stream stall or disconnect
 * report, active stop, anchor frozen, game ban and heartbeat timeout. The class holds no instance
 * state.
 */
package tv.master.jce.YaoGuo;

import java.io.Serializable;

public final class EndLiveReason implements Serializable
{

    /**
     * 卡流或者断开上报，关播
     */
    public static final int _ELR_NO_STREAM = 0x1;

    /**
     * 主动关播
     */
    public static final int _ELR_ACTIVE_STOP_LIVE = 0x2;

    /**
     * 冻结主播
     */
    public static final int _ELR_FREEZE_ANCHOR = 0x3;

    /**
     * 游戏禁播关播
     */
    public static final int _ELR_GAME_FORBID = 0x4;

    /**
     * 心跳超时关播
     */
    public static final int _ELR_HEARTBEAT_TIMEOUT = 0x5;
}
