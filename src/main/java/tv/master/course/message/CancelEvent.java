/*
 * Empty list item tagged with code 11, as RefreshEvent is.
 */
package tv.master.course.message;

public class CancelEvent extends ListItem {
    public CancelEvent() {
        super(11);
    }
}
