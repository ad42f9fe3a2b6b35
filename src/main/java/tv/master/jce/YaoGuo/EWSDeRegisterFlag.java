/*
 * Deregister flags as bits: UID 1, CHANNEL 2, GROUP 4, and ALL 7 as their combined OR (1 | 2 | 4).
 */
package tv.master.jce.YaoGuo;

import java.io.Serializable;

public final class EWSDeRegisterFlag implements Serializable {
    public static final int _EWSDeRegisterFlag_ALL = 7;
    public static final int _EWSDeRegisterFlag_CHANNEL = 2;
    public static final int _EWSDeRegisterFlag_GROUP = 4;
    public static final int _EWSDeRegisterFlag_UID = 1;
}
