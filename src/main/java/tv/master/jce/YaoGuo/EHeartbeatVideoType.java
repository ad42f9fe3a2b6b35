/*
 * Heartbeat video type codes: 0 for live, 1 for record.
 */
package tv.master.jce.YaoGuo;

import java.io.Serializable;

public final class EHeartbeatVideoType implements Serializable {
    public static final int _EVT_LIVE = 0;
    public static final int _EVT_RECORD = 1;
}
