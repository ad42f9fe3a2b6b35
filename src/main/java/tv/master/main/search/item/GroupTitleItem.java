package tv.master.main.search.item;

/**
 * The title row of a group of search results; unless all of the group is shown, it offers the
 * group's full list for the keyword.
 */
public class GroupTitleItem extends LabelItem {

    public GroupTitleItem(int titleResId) {
        super(titleResId);
    }

    public GroupTitleItem(int titleResId, boolean allShown, String keyword) {
        super(titleResId, allShown, keyword);
    }
}
