/*
 * Defines three int constants, numbered 1 to 3, that identify kinds of push.
 */
package tv.master.jce.YaoGuo;

import java.io.Serializable;

public final class PushType implements Serializable {
    public static final int _PushType_BeginLive = 1;
    public static final int _PushType_CourseLive = 2;
    public static final int _PushType_LessonRefund = 3;
}
