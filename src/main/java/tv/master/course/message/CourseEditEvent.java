/*
 * List item with code 5 whose public fields hold a course's editable details and are filled after
 * construction.
 */
package tv.master.course.message;

public class CourseEditEvent extends ListItem {
    public String name;
    public String cover;
    public String desc;
    public boolean isFree;

    public String title;

    public long startTime;
    public long endTime;

    public int status;

    public CourseEditEvent() {
        super(5);
    }
}
