/*
 * Row item of type 5 with no data, placed after the expense title.
 */
package tv.master.global.filtertag;

public class SpacerItem extends FilterItem {
    public SpacerItem() {
        super(5);
    }
}
