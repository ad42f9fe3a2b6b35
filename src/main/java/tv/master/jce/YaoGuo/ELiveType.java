/*
 * Live source type codes 0, 1 and 2, with a fourth code set apart at 10.
 */
package tv.master.jce.YaoGuo;

import java.io.Serializable;

public final class ELiveType implements Serializable {
    public static final int _ELiveSourceType_ANDRIOD = 1;
    public static final int _ELiveSourceType_HUYA = 10;
    public static final int _ELiveSourceType_IOS = 2;
    public static final int _ELiveSourceType_OBS = 0;
}
