package tv.master.global.filtertag;

/**
 * A row of the filter list. type picks the delegate that draws it.
 */
public class FilterItem {
    public int type;
    public boolean hideDivider;

    public FilterItem(int type) {
        this.type = type;
    }

    public FilterItem(int type, boolean hideDivider) {
        this.type = type;
        this.hideDivider = hideDivider;
    }
}
