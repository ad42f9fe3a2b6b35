package tv.master.main.search.item;

/**
 * Type code 15. It pairs a label with the type of the search tab it opens.
 */
public class LabeledCountItem extends SearchItem {
    public String label;
    public int tabType;

    public LabeledCountItem(String label, int tabType) {
        super(15);
        this.label = label;
        this.tabType = tabType;
    }

}
