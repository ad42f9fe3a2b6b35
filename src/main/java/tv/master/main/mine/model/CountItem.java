package tv.master.main.mine.model;

/**
 * List item holding a single string resource id, set directly since the class has no setters.
 */
public class CountItem extends BaseItem{

    public int textResId;
}
