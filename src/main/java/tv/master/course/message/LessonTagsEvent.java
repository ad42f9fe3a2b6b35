/*
 * List item with code 8 that bundles a lesson, its parent tags and a score, all set at
 * construction but public and mutable.
 */
package tv.master.course.message;

import java.util.ArrayList;

import tv.master.jce.YaoGuo.LessonInfo;
import tv.master.jce.YaoGuo.ParentTag;

public class LessonTagsEvent extends ListItem {
    public LessonInfo lesson;
    public ArrayList<ParentTag> tags;
    public float score;

    public LessonTagsEvent(LessonInfo lesson, ArrayList<ParentTag> tags, float score) {
        super(8);
        this.lesson = lesson;
        this.tags = tags;
        this.score = score;
    }
}
