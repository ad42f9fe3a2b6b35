/*
 * List item with code 9; its lesson is set after construction and starts null.
 */
package tv.master.course.message;

import tv.master.jce.YaoGuo.LessonInfo;

public class DeleteEvent extends ListItem {
    public LessonInfo lesson;

    public DeleteEvent() {
        super(9);
    }
}
