package tv.master.main.search.item;

/**
 * The divider row between two groups of a search list.
 */
public class DividerItem extends SpacerItem {
}
