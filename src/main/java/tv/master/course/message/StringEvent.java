/*
 * List item with code 4 that carries one text string.
 */
package tv.master.course.message;

public class StringEvent extends ListItem {
    public String text;

    public StringEvent(String text) {
        super(4);

        this.text = text;
    }
}
