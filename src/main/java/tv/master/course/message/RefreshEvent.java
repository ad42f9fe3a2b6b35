/*
 * Empty list item tagged with code 11, as CancelEvent is.
 */
package tv.master.course.message;

public class RefreshEvent extends ListItem {
    public RefreshEvent(){
        super(11);
    }
}
