/*
 * Search row with type code 11 that holds no data of its own.
 */
package tv.master.main.search.item;

public class PlaceholderItem extends SearchItem {

    public PlaceholderItem() {
        super(11);
    }

}
