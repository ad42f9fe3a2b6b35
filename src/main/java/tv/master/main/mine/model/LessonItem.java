/*
 * List item carrying one LessonInfo in a public field.
 */
package tv.master.main.mine.model;

import tv.master.jce.YaoGuo.LessonInfo;

public class LessonItem extends BaseItem{

    public LessonInfo lesson;
}
