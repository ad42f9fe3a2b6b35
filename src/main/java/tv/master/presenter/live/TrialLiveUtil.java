/*
 * Recognises the trial game by comparing a game id with one constant.
 */
package tv.master.presenter.live;

public class TrialLiveUtil {
    public static final int TRIAL_GAME_ID = 5;

    public static boolean isTrialGame(int game_id) {
        return game_id == TRIAL_GAME_ID;
    }
}
