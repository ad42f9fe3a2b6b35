package tv.master.main.search.helper.event;

/**
 * Asks the game list screen to fetch the ranked game list again.
 */
public class GameListRefreshEvent {
}
