/*
 * Live switch codes: 1 to start, 2 to stop; 0 is unnamed.
 */
package tv.master.jce.YaoGuo;

import java.io.Serializable;

public final class ELiveSwitchCode implements Serializable {
    public static final int _ELS_START = 1;
    public static final int _ELS_STOP = 2;
}
