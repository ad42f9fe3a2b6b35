/*
 * Names the display targets of a broadcast as distinct powers of two, so each target has its own
 * bit.
 */
package tv.master.jce.YaoGuo;

import java.io.Serializable;

/**
 * 广播类型
 */
public final class SendItemDisplayInfoType implements Serializable
{
	/**
	 * 讨论池
	 */
	public static final int _DISPLAY_TALKZONE = 1;
	/**
	 * 礼物走马灯
	 */
	public static final int _DISPLAY_MARQUEE = 2;
	/**
	 * 右侧Banner
	 */
	public static final int _DISPLAY_BANNER = 4;
	public static final int _DISPLAY_CHATBANNER = 8;
	public static final int _DISPLAY_ENDDEFINE = 16;
}
