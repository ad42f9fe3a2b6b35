/*
 * A single item type code, the int constant 7, with no instance state.
 */
package tv.master.jce.YaoGuo;

import java.io.Serializable;

public final class ItemType implements Serializable
{
	
	/**
	 *精分商品为薯仔物品   
	 */
	public static final int _ItemType_NUTLET = 7;
}
