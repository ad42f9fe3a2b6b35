/*
 * Codes for blacklist kinds: area, uid, IP, YY and ZAITI. The values run from 102 to 107, with 105
 * skipped.
 */
package tv.master.jce.YaoGuo;

import java.io.Serializable;

public final class EBlackListType implements Serializable
{
	//黑名单
	//@alias=_BLACK_AREA
	public static final int _BLACK_AREA = 102;

	//@alias=_BLACK_UID
	public static final int _BLACK_UID = 103;

	//@alias=_BLACK_IP
	public static final int _BLACK_IP = 104;

	//@alias=_BLACK_YY
	public static final int _BLACK_YY = 106;

	//@alias=_BLACK_ZAITI
	public static final int _BLACK_ZAITI = 107;

}
