/*
 * Search row with type code 10 that carries a single string.
 */
package tv.master.main.search.item;

public class TextItem extends SearchItem {
    public String text;

    public TextItem(String text) {
        super(10);
        this.text = text;
    }
}
