package tv.master.main.mine.model;

/**
 * A row of the personal lists. viewType is the PersonalAdapter type that picks the delegate.
 */
public class BaseItem {
    public int viewType;
}
