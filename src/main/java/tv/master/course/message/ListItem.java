package tv.master.course.message;

/**
 * A row of the course lists and the base of the course events: type is the row's type code, which
 * the delegate adapters match; isLast marks a row drawn as the last of its group.
 */
public class ListItem {
    public int type;
    public boolean isLast;

    public ListItem(int type) {
        this.type = type;
    }

    public ListItem(int type, boolean isLast) {
        this.type = type;
        this.isLast = isLast;
    }
}
