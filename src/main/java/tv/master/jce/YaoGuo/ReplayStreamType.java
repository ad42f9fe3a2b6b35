/*
 * Declares two int constants, _URL as 0 and _ALIRECORD as 1.
 */
package tv.master.jce.YaoGuo;

import java.io.Serializable;

public final class ReplayStreamType implements Serializable {
    public static final int _ALIRECORD = 1;
    public static final int _URL = 0;
}
