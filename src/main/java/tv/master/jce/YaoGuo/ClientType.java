/*
 * Integer codes that classify a client: normal is 0, suspicion is 1, ill is 2.
 */
package tv.master.jce.YaoGuo;

import java.io.Serializable;

public final class ClientType implements Serializable {
    public static final int _ClientTypeIll = 2;
    public static final int _ClientTypeNormal = 0;
    public static final int _ClientTypeSuspicion = 1;
}
