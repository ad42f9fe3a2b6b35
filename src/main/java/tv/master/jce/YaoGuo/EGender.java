/*
 * Three int gender codes starting at 0 for male, so an unset int field matches the male code.
 */
package tv.master.jce.YaoGuo;

import java.io.Serializable;

public final class EGender implements Serializable {
    public static final int _EG_FEMALE = 1;
    public static final int _EG_MALE = 0;
    public static final int _EG_OTHER = 2;
}
