/*
 * Search row with type code 5 wrapping one LessonInfo. The no-argument constructor leaves it null,
 * and the three-argument form passes hideDivider through the base constructor.
 */
package tv.master.main.search.item;

import tv.master.jce.YaoGuo.LessonInfo;

public class LessonItem extends SearchItem {

    public LessonInfo lessonInfo;

    public LessonItem() {
        super(5);
    }

    public LessonItem(LessonInfo lessonInfo) {
        super(5);
        this.lessonInfo = lessonInfo;
    }


    public LessonItem(LessonInfo lessonInfo, boolean hideDivider) {
        super(5, hideDivider);
        this.lessonInfo = lessonInfo;
    }

}
