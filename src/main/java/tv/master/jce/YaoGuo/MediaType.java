/*
 * Three integer media-kind codes, numbered 0 to 2, held as constants only.
 */
package tv.master.jce.YaoGuo;

import java.io.Serializable;

public final class MediaType implements Serializable {
    public static final int _FLV = 2;
    public static final int _M3U8 = 1;
    public static final int _WEB = 0;
}
