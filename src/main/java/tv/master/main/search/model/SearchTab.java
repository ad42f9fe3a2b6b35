package tv.master.main.search.model;

/**
 * A tab of the search screen: the result type that its page asks for, and its title.
 */
public class SearchTab {
    public int type;
    public String title;

    public SearchTab(int type, String title) {
        this.type = type;
        this.title = title;
    }
}
