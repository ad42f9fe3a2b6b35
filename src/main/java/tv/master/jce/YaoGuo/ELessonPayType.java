/*
 * Lesson pay-type codes WeiXin 1, ZFB 2 and Wallet 3; no code is named for 0.
 */
package tv.master.jce.YaoGuo;

import java.io.Serializable;

public final class ELessonPayType implements Serializable {
    public static final int _EPT_Wallet = 3;
    public static final int _EPT_WeiXin = 1;
    public static final int _EPT_ZFB = 2;
}
