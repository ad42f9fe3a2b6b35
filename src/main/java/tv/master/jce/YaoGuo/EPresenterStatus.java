/*
 * Presenter status codes 0 to 5: invalid, OK, checking, no-pass, temporarily frozen and frozen
 * forever, with 0 marking invalid.
 */
package tv.master.jce.YaoGuo;

import java.io.Serializable;

public final class EPresenterStatus implements Serializable {
    public static final int _EPS_Checking = 2;
    public static final int _EPS_FrozenForever = 5;
    public static final int _EPS_Invalid = 0;
    public static final int _EPS_NoPass = 3;
    public static final int _EPS_OK = 1;
    public static final int _EPS_TemporaryFrozen = 4;
}
