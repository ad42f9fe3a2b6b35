/*
 * Two flag codes, 0 for unpush and 1 for push.
 */
package tv.master.jce.YaoGuo;

import java.io.Serializable;

public final class EBeginLivePushFlag implements Serializable
{
	//@alias=_kEBL_UNPUSH
	public static final int _kEBL_UNPUSH = 0;

	//@alias=_kEBL_PUSH
	public static final int _kEBL_PUSH = 1;

}
