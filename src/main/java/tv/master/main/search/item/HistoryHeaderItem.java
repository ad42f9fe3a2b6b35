package tv.master.main.search.item;

/**
 * The header row of the search history, with its clear button.
 */
public class HistoryHeaderItem extends PlaceholderItem {
}
