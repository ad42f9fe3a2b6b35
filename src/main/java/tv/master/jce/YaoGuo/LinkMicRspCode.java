package tv.master.jce.YaoGuo;

import java.io.Serializable;

/**
 * 连麦错误码
 */
public final class LinkMicRspCode implements Serializable
{

	/**
	 * 正常
	 */
	public static final int _kLM_OK = 0;
	/**
	 * 拒绝
	 */
	public static final int _kLM_REFUSE = 1;
	/**
	 * 已连麦的人数已满
	 */
	public static final int _kLM_FULL = 2;
	/**
	 * 没连麦授权
	 */
	public static final int _kLM_NOTIN = 3;
	/**
	 * 没开直播
	 */
	public static final int _kLM_NOOPEN = 4;
	/**
	 * 其他错误
	 */
	public static final int _kLM_ERR = 99;

}
