package tv.master.main.mine.model;

/**
 * A section title: its string resource id and an optional drawable resource id for its icon.
 */
public class RangeItem extends BaseItem{

    public int titleResId;

    public int iconResId;
}
