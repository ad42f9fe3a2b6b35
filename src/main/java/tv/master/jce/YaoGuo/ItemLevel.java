/*
 * Integer codes for item levels: four ordered layers numbered 1 to 4, followed by 5 and 6 for two
 * special kinds of item.
 */
package tv.master.jce.YaoGuo;

import java.io.Serializable;

public final class ItemLevel implements Serializable
{
	
	/**
	 *主页里层次序列，从左至右   
	 */
	public static final int _ItemLevel_L1 = 1;
	
	public static final int _ItemLevel_L2 = 2;
	
	public static final int _ItemLevel_L3 = 3;
	
	public static final int _ItemLevel_L4 = 4;
	
	/**
	 *主页里大礼物   
	 */
	public static final int _ItemLevel_BIGGIFT = 5;
	
	/**
	 *主页里FACEU   
	 */
	public static final int _ItemLevel_FACEU = 6;
}
