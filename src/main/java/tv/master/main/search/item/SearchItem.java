package tv.master.main.search.item;

/**
 * A row of the search lists. type is the code that the adapters compare to pick the delegate that
 * draws the row; hideDivider hides the row's divider line.
 */
public class SearchItem extends BaseItem {
    public int type;
    public boolean hideDivider;

    public SearchItem(int type) {
        this.type = type;
    }

    public SearchItem(int type, boolean hideDivider) {
        this.type = type;
        this.hideDivider = hideDivider;
    }
}
