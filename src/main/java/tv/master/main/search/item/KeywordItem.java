package tv.master.main.search.item;

/**
 * A keyword of the search history.
 */
public class KeywordItem extends TextItem {

    public String keyword;

    public KeywordItem(String keyword) {
        super(keyword);
        this.keyword = keyword;
    }
}
