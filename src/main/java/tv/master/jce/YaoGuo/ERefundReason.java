/*
 * Refund reason codes naming the party: admin 1, presenter 2, user 3.
 */
package tv.master.jce.YaoGuo;

import java.io.Serializable;

public final class ERefundReason implements Serializable {
    public static final int _ERefR_Admin = 1;
    public static final int _ERefR_Presenter = 2;
    public static final int _ERefR_User = 3;
}
