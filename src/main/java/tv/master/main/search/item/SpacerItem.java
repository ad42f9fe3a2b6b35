/*
 * Search row with type code 4 that carries no data of its own.
 */
package tv.master.main.search.item;

public class SpacerItem extends SearchItem {

    public SpacerItem() {
        super(4);
    }

}
