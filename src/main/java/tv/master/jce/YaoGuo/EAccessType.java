/*
 * Codes for where an access comes from: 0 for the live service, 1 for HTTP.
 */
package tv.master.jce.YaoGuo;

import java.io.Serializable;

public final class EAccessType implements Serializable
{
	//从Live
	//@alias=_Live_ACCESS_SERVICE
	public static final int _Live_ACCESS_SERVICE = 0;

	//从HTTP
	//@alias=_Live_ACCESS_HTTP
	public static final int _Live_ACCESS_HTTP = 1;

}
