/*
 * Pay channel codes in two groups: 100 to 102 for by-hand, lesson and series, then 110 and 111 for
 * gift and purchase-failed.
 */
package tv.master.jce.YaoGuo;

import java.io.Serializable;

public final class EPayChannels implements Serializable {
    public static final int _EPC_ByHand = 100;
    public static final int _EPC_Gift = 110;
    public static final int _EPC_Lesson = 101;
    public static final int _EPC_PurchaseFailed = 111;
    public static final int _EPC_Series = 102;
}
