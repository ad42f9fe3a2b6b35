/*
 * Names the push channels sent as PushType and TokenType extras; isNotYyPush is true for null or
 * any other value.
 */
package com.yy.pushsvc.thirdparty;

public class PushThirdPartyConstants 
{
	public static final String YYPUSH_TYPE = "yypush";
	public static final String XIAOMI_TYPE = "Xiaomi";
	public static final String HUAWEI_TYPE = "HUAWEI";
	
	public static boolean isNotYyPush(String type)
	{
		boolean n = false;
		if(type == null || !type.equals(YYPUSH_TYPE))
			n = true;
		return n;
	}
}
