/*
 * Lesson response type codes: 1 for own lessons, 2 for recommended ones.
 */
package tv.master.jce.YaoGuo;

import java.io.Serializable;

public final class ELessonRspType implements Serializable {
    public static final int _EMyLesson = 1;
    public static final int _ERecommendLesson = 2;
}
