package tv.master.main.search.item;

/**
 * The row of up to four presenters of the global search results.
 */
public class PresenterItem2 extends PresenterGroupItem {
}
