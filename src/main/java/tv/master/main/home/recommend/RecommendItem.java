package tv.master.main.home.recommend;

/**
 * A base list row tagged with a type code that the delegate adapters match on: TYPE_LIVE for
 * lesson rows and TYPE_BUTTON for the button row. It also carries a flag to hide the row divider,
 * which is false unless the two-argument constructor sets it.
 */
public class RecommendItem {
    public static final int TYPE_LIVE = 1;
    public static final int TYPE_BUTTON = 2;
    public int type;
    public boolean hideDivider;

    public RecommendItem(int type) {
        this.type = type;
    }

    public RecommendItem(int type, boolean hideDivider) {
        this.type = type;
        this.hideDivider = hideDivider;
    }
}
