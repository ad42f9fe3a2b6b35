/*
 * List item with code 6 wrapping the lesson given at construction.
 */
package tv.master.course.message;

import tv.master.jce.YaoGuo.LessonInfo;

public class LessonEvent extends ListItem {
    public LessonInfo lesson;

    public LessonEvent(LessonInfo lesson) {
        super(6);

        this.lesson = lesson;
    }
}
