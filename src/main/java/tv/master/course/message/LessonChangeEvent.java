/*
 * List item with code 21 that carries the lesson passed to its constructor.
 */
package tv.master.course.message;

import tv.master.jce.YaoGuo.LessonInfo;

public class LessonChangeEvent extends ListItem {
    public LessonInfo lesson;
    public LessonChangeEvent(LessonInfo lessonInfo){
        super(21);
        this.lesson = lessonInfo;
    }
}
