/*
 * CDN selection codes: 0 is the default provider, 1 is for testing.
 */
package tv.master.jce.YaoGuo;

import java.io.Serializable;

public final class ECdnType implements Serializable
{
	//默认网宿
	//@alias=_ECDN_WS
	public static final int _ECDN_WS = 0;

	//测试
	//@alias=_ECDN_TEST
	public static final int _ECDN_TEST = 1;

}
