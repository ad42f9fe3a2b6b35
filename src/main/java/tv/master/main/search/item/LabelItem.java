/*
 * Header row data with type code 1: a string resource id for the title, a flag that hides the
 * "more" link, and the link's text. The one-argument constructor leaves hideMore false, so the
 * link shows.
 */
package tv.master.main.search.item;

public class LabelItem extends SearchItem {
    public int titleResId;
    public boolean hideMore;
    public String moreText;

    public LabelItem(int titleResId) {
        super(1);
        this.titleResId = titleResId;
    }

    public LabelItem(int title, boolean hideMore, String more) {
        super(1);
        titleResId = title;
        this.hideMore = hideMore;
        moreText = more;
    }
}
