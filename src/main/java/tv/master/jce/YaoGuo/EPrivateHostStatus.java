/*
 * Private host status codes: 1 start, 2 stop.
 */
package tv.master.jce.YaoGuo;

import java.io.Serializable;

public final class EPrivateHostStatus implements Serializable {
    public static final int _EPHS_start = 1;
    public static final int _EPHS_stop = 2;
}
