/*
 * Push protocol type codes: Low 0 and Max 3 bracket YY 1 and Taf 2.
 */
package tv.master.jce.YaoGuo;

import java.io.Serializable;

public final class EWebSocketPushProtocolType implements Serializable {
    public static final int _EWSPushProtoTypeLow = 0;
    public static final int _EWSPushProtoTypeMax = 3;
    public static final int _EWSPushProtoTypeTaf = 2;
    public static final int _EWSPushProtoTypeYY = 1;
}
