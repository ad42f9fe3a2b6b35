/*
 * Search row with type code 3 wrapping one lesson search result; the two-argument form passes
 * hideDivider to the SearchItem constructor rather than setting the field itself.
 */
package tv.master.main.search.item;

import tv.master.jce.YaoGuo.LessonSearchInfo;

public class LessonSearchItem extends SearchItem {

    public LessonSearchInfo lessonSearchInfo;

    public LessonSearchItem(LessonSearchInfo lessonSearchInfo) {
        super(3);
        this.lessonSearchInfo = lessonSearchInfo;
    }

    public LessonSearchItem(LessonSearchInfo lessonSearchInfo, boolean hideDivider) {
        super(3, hideDivider);
        this.lessonSearchInfo = lessonSearchInfo;
    }
}
