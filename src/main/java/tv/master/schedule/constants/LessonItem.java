/*
 * Schedule row of lesson type that carries one LessonInfo; the two constructors differ only in
 * whether the row's split line is hidden, which is false by default.
 */
package tv.master.schedule.constants;

import tv.master.jce.YaoGuo.LessonInfo;

public class LessonItem extends ScheduleItem {

    public LessonInfo lessonInfo;

    public LessonItem(LessonInfo lessonInfo) {
        super(ScheduleItem.TYPE_LESSON);
        this.lessonInfo = lessonInfo;
    }

    public LessonItem(LessonInfo lessonInfo, boolean hideSplitLine) {
        super(ScheduleItem.TYPE_LESSON, hideSplitLine);
        this.lessonInfo = lessonInfo;
    }
}
