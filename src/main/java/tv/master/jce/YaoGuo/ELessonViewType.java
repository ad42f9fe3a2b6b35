/*
 * Lesson view type codes, 1 for live and 2 for video.
 */
package tv.master.jce.YaoGuo;

import java.io.Serializable;

public final class ELessonViewType implements Serializable {
    public static final int _LESSON_VIEEW_TYPE_VIDEO = 2;
    public static final int _LESSON_VIEW_TYPE_LIVE = 1;
}
