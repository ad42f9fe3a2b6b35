package tv.master.main.mine.model;

/**
 * List item holding a single count, set directly since the class has no setters.
 */
public class CountItem extends BaseItem{

    public int count;
}
