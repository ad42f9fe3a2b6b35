/*
 * Codes for who made an addition: 0 for an ordinary user, 1 for an administrator in the back
 * office.
 */
package tv.master.jce.YaoGuo;

import java.io.Serializable;

public final class EAddMode implements Serializable
{
	//普通用户添加
	//@alias=_EAM_ByUser
	public static final int _EAM_ByUser = 0;

	//管理员后台添加
	//@alias=_EAM_ByAdmin
	public static final int _EAM_ByAdmin = 1;

}
