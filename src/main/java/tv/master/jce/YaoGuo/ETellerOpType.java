/*
 * Teller operation codes: deposit 1 and pay 2, with the office variants offset by ten to 11 and
 * 12.
 */
package tv.master.jce.YaoGuo;

import java.io.Serializable;

public final class ETellerOpType implements Serializable {
    public static final int _CP_OPDEPOSIT = 1;
    public static final int _CP_OPDEPOSIT_OFFICE = 11;
    public static final int _CP_OPPAY = 2;
    public static final int _CP_OPPAY_OFFICE = 12;
}
