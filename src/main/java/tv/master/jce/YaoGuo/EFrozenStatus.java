/*
 * Two int codes, frozen 1 and unfrozen 2; zero has no name here.
 */
package tv.master.jce.YaoGuo;

import java.io.Serializable;

public final class EFrozenStatus implements Serializable {
    public static final int _EFS_Frozen = 1;
    public static final int _EFS_Unfrozen = 2;
}
