/*
 * Pairs a lesson with a mutable selected flag; this is not a ListItem and has no code.
 */
package tv.master.course.message;

import tv.master.jce.YaoGuo.LessonInfo;

public class LessonSelection {
    public LessonInfo lesson;
    public boolean selected;

    public LessonSelection(LessonInfo lesson, boolean selected) {
        this.lesson = lesson;
        this.selected = selected;
    }
}
