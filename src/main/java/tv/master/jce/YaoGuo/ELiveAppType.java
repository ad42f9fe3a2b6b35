/*
 * Live app type codes: 0 invalid, 1 mobile live.
 */
package tv.master.jce.YaoGuo;

import java.io.Serializable;

public final class ELiveAppType implements Serializable {
    public static final int _Live_APP_INVALID = 0;
    public static final int _Live_APP_MOB_LIVE = 1;
}
