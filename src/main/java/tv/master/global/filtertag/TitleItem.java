/*
 * Row item of type 2 that carries a label string.
 */
package tv.master.global.filtertag;

public class TitleItem extends FilterItem {
    public String label;

    public TitleItem(String label) {
        super(2);
        this.label = label;
    }
}
