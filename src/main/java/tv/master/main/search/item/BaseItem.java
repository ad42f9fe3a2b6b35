package tv.master.main.search.item;

/**
 * A row of the older search screens' lists; the search rows (SearchItem) are such rows.
 */
public class BaseItem {
}
