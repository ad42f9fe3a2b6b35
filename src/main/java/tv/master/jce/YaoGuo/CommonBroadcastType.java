/*
 * Broadcast type constants. The only code defined is lesson, with value 1.
 */
package tv.master.jce.YaoGuo;

import java.io.Serializable;

public final class CommonBroadcastType implements Serializable {
    public static final int _BroadcastLesson = 1;
}
