/*
 * List item with code 19 that carries one visibility flag.
 */
package tv.master.course.message;

public class FlagEvent extends ListItem {
    public boolean visible;

    public FlagEvent(boolean visible) {
        super(19);

        this.visible = visible;
    }
}
