/*
 * Integer constants for a yes-or-no flag: _NOT is 0 and _YES is 1.
 */
package tv.master.jce.YaoGuo;

import java.io.Serializable;

public final class YESORNOT
		implements Serializable {

	public static final int _NOT = 0;
	public static final int _YES = 1;
}
