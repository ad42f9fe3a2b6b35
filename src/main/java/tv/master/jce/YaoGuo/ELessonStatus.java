/*
 * Lesson status codes: 0 through 6 run without gaps from advance to merging, while 99 for
 * to-be-continued and 100 for invalid sit well apart from that run.
 */
package tv.master.jce.YaoGuo;

import java.io.Serializable;

public final class ELessonStatus implements Serializable {
    public static final int _ELS_Advance = 0;
    public static final int _ELS_End = 2;
    public static final int _ELS_Expired = 3;
    public static final int _ELS_Invalid = 100;
    public static final int _ELS_Living = 1;
    public static final int _ELS_Merging = 6;
    public static final int _ELS_Pause = 5;
    public static final int _ELS_Preparing = 4;
    public static final int _ELS_ToBeContinue = 99;
}
