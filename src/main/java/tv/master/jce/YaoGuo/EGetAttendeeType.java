/*
 * Holds a single int constant, 0, named as the attendee-get maximum.
 */
package tv.master.jce.YaoGuo;

import java.io.Serializable;

public final class EGetAttendeeType implements Serializable {
    public static final int _ENUM_GET_ATTENDEE_MAX = 0;
}
