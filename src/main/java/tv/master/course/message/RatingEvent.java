/*
 * List item with code 17 that carries a lesson rating and an anonymous flag.
 */
package tv.master.course.message;

import tv.master.jce.YaoGuo.LessonRating;

public class RatingEvent extends ListItem {
    public boolean isAnonymous;
    public LessonRating rating;

    public RatingEvent(LessonRating rating, boolean isAnonymous) {
        super(17);

        this.rating = rating;
        this.isAnonymous = isAnonymous;
    }
}
