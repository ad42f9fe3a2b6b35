/*
 * Gift status codes: 0 the null state, 1 added, 2 shelves.
 */
package tv.master.jce.YaoGuo;

import java.io.Serializable;

public final class EGiftStatus implements Serializable {
    public static final int _EGS_ADDED = 1;
    public static final int _EGS_NULL = 0;
    public static final int _EGS_SHELVES = 2;
}
