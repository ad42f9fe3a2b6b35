/*
 * Four item status codes as consecutive int constants 0 to 3. The class holds no instance state,
 * only these static values.
 */
package tv.master.jce.YaoGuo;

import java.io.Serializable;

public final class ItemStatus implements Serializable
{
	
	/**
	 *空   
	 */
	public static final int _ItemStatus_NULL = 0;
	
	/**
	 *已添加   
	 */
	public static final int _ItemStatus_Added = 1;
	
	/**
	 *预上架，用于上架通知   
	 */
	public static final int _ItemStatus_PreShelves = 2;
	
	/**
	 *上架   
	 */
	public static final int _ItemStatus_Shelves = 3;
}
