/*
 * List item with code 2 that bundles a series with its parent tags, its lesson list, one lesson
 * and a score.
 */
package tv.master.course.message;

import java.util.ArrayList;

import tv.master.jce.YaoGuo.LessonInfo;
import tv.master.jce.YaoGuo.ParentTag;
import tv.master.jce.YaoGuo.SeriesInfo;

public class SeriesEvent extends ListItem {
    public SeriesInfo series;
    public ArrayList<ParentTag> tagList;
    public ArrayList<LessonInfo> lessonList;
    public LessonInfo lesson;
    public float score;

    /**
     * Arguments are stored as passed, so the lists are shared with the caller rather than copied.
     */
    public SeriesEvent(SeriesInfo series, ArrayList<ParentTag> tagList, ArrayList<LessonInfo> lessonList, LessonInfo lesson, float score) {
        super(2);

        this.series = series;
        this.lessonList = lessonList;
        this.tagList = tagList;
        this.lesson = lesson;
        this.score = score;
    }
}
