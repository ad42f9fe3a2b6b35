/*
 * Groups event classes: two are empty markers, and ScreenStateEvent carries a full-screen flag.
 */
package tv.master.module.live.base;

public class LiveEvent {
    public static class GetAllGameListEvent {
    }

    public static class GetRecGameRankListEvent {

    }

    public static class ScreenStateEvent {
        public boolean isFullScreen;

        public ScreenStateEvent(boolean isFS) {
            isFullScreen = isFS;
        }
    }
}
