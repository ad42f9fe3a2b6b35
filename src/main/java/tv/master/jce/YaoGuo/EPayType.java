/*
 * Pay type codes: 0 for free, 1 for paying by nutlet.
 */
package tv.master.jce.YaoGuo;

import java.io.Serializable;

public final class EPayType implements Serializable {
    public static final int _PAY_BY_FREE = 0;
    public static final int _PAY_BY_NUTLET = 1;
}
