package tv.master.main.mine.model;

import tv.master.jce.YaoGuo.LessonInfo;

/**
 * Holds one LessonInfo; viewType is left as BaseItem sets it.
 */
public class LessonDetailItem extends BaseItem {

    public LessonInfo lessonInfo;
}
