package tv.master.main.search.item;

/**
 * Type code 15. It pairs a label with a count.
 */
public class LabeledCountItem extends SearchItem {
    public String label;
    public int count;

    public LabeledCountItem(String label, int count) {
        super(15);
        this.label = label;
        this.count = count;
    }

}
