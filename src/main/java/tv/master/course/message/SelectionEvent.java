/*
 * List item with code 3 that carries a start, an end, a count and a list of lesson selections, all
 * stored as passed.
 */
package tv.master.course.message;

import java.util.ArrayList;

public class SelectionEvent extends ListItem {
    public int start;
    public int end;
    public int count;
    public ArrayList<LessonSelection> items;

    public SelectionEvent(int start, int end, int count, ArrayList<LessonSelection> items) {
        super(3);
        this.start = start;
        this.end = end;
        this.count = count;
        this.items = items;
    }
}
