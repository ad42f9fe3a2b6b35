/*
 * Codes for the kind of feature a decoration belongs to. The value 100 means a common or
 * undetermined kind. Channel, admin, noble, guard, fan club, VIP, purple diamond, stamp and noble
 * emoticon follow, stepping by 100 from 10000 to 10800. No code is defined in the gaps between
 * these values.
 */
package tv.master.jce.YaoGuo;

import java.io.Serializable;

public final class EDecorationAppType implements Serializable
{
	//未定类型
	//@alias=_kDecorationAppTypeCommon
	public static final int _kDecorationAppTypeCommon = 100;

	//频道类型
	//@alias=_kDecorationAppTypeChannel
	public static final int _kDecorationAppTypeChannel = 10000;

	//管理员
	//@alias=_kDecorationAppTypeAdmin
	public static final int _kDecorationAppTypeAdmin = 10100;

	//贵族
	//@alias=_kDecorationAppTypeNoble
	public static final int _kDecorationAppTypeNoble = 10200;

	//守护者
	//@alias=_kDecorationAppTypeGuard
	public static final int _kDecorationAppTypeGuard = 10300;

	//粉丝团
	//@alias=_kDecorationAppTypeFans
	public static final int _kDecorationAppTypeFans = 10400;

	//VIP
	//@alias=_kDecorationAppTypeVIP
	public static final int _kDecorationAppTypeVIP = 10500;

	//紫钻
	//@alias=_kDecorationAppTyperPurpleDiamond
	public static final int _kDecorationAppTyperPurpleDiamond = 10600;

	//印章
	//@alias=_kDecorationAppTypeStamp
	public static final int _kDecorationAppTypeStamp = 10700;

	//贵族表情
	//@alias=_KDecorationAppTypeNobleEmoticon
	public static final int _KDecorationAppTypeNobleEmoticon = 10800;

}
