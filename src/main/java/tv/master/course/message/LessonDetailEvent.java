/*
 * List item with code 10; its lesson is assigned after construction.
 */
package tv.master.course.message;

import tv.master.jce.YaoGuo.LessonInfo;

public class LessonDetailEvent extends ListItem {
    public LessonInfo lesson;

    public LessonDetailEvent() {
        super(10);
    }
}
