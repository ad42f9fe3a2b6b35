package tv.master.main.mine.model;

/**
 * Holds a pair of bounds; nothing here keeps minCount at or below maxCount.
 */
public class RangeItem extends BaseItem{

    public int minCount;

    public int maxCount;
}
