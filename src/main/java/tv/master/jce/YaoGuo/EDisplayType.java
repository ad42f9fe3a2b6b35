/*
 * Names four int display-type codes; the two plain orientations take 1 and 2, and the _FIRST
 * variants take 3 and 4.
 */
package tv.master.jce.YaoGuo;

import java.io.Serializable;

public final class EDisplayType implements Serializable {
    public static final int _DISPLAY_TYPE_LANDSCAPE = 1;
    public static final int _DISPLAY_TYPE_LANDSCAPE_FIRST = 3;
    public static final int _DISPLAY_TYPE_PORTRAIT = 2;
    public static final int _DISPLAY_TYPE_PORTRAIT_FIRST = 4;
}
