/*
 * Gives bit values for special gift attributes; each constant occupies a separate bit.
 */
package tv.master.jce.YaoGuo;

import java.io.Serializable;

/**
 * 礼物特殊属性位掩码
 */
public final class SendItemPayPloy implements Serializable
{
	public static final int _PAYPLOY_FLAG = 1;
	public static final int _PAYPLOY_FREEITEM = 2;
	public static final int _PAYPLOY_NUTLET = 4;
}
