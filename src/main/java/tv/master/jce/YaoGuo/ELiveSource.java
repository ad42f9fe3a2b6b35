/*
 * Codes for where a live stream is started from: PC 1, mobile 2, web 3.
 */
package tv.master.jce.YaoGuo;

import java.io.Serializable;

public final class ELiveSource implements Serializable {
    public static final int _MOBILE_MASTER = 2;
    public static final int _PC_MASTER = 1;
    public static final int _WEB_MASTER = 3;
}
