/*
 * Currency codes; only one is defined, 0 for the Chinese yuan (RMB).
 */
package tv.master.jce.YaoGuo;

import java.io.Serializable;

public final class ECurrencyType implements Serializable
{
	//人民币：0
	//@alias=_ECT_RMB
	public static final int _ECT_RMB = 0;

}
