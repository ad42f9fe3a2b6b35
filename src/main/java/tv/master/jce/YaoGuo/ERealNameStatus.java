/*
 * Real-name status codes 0 to 4 in sequence: none, submitting, submitted, not passed and passed.
 */
package tv.master.jce.YaoGuo;

import java.io.Serializable;

public final class ERealNameStatus implements Serializable {
    public static final int _RNS_NONE = 0;
    public static final int _RNS_NOT_PASS = 3;
    public static final int _RNS_PASSED = 4;
    public static final int _RNS_SUBMITTED = 2;
    public static final int _RNS_SUBMITTING = 1;
}
