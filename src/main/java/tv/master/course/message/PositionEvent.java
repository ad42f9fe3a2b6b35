/*
 * List item with code 15 that carries a from position, a to position and an enabled flag.
 */
package tv.master.course.message;

public class PositionEvent extends ListItem {
    public int from;
    public int to;
    public boolean enabled;

    public PositionEvent(int from, int to, boolean enabled) {
        super(15);
        this.from = from;
        this.to = to;
        this.enabled = enabled;
    }
}
