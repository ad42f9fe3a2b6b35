/*
 * Chooses between lesson (0) and series (1); an unset int means lesson.
 */
package tv.master.jce.YaoGuo;

import java.io.Serializable;

public final class ESeriesOrLesson implements Serializable {
    public static final int _ESORL_Lesson = 0;
    public static final int _ESORL_Series = 1;
}
