/*
 * List item with code 1 that carries one integer index.
 */
package tv.master.course.message;

public class IndexEvent extends ListItem {
    public int index;

    public IndexEvent(int index) {
        super(1);
        this.index = index;
    }
}
