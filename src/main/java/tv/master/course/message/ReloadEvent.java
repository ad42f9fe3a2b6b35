/*
 * Empty list item that carries only its type code, 14.
 */
package tv.master.course.message;

public class ReloadEvent extends ListItem {
    public ReloadEvent() {
        super(14);
    }
}
