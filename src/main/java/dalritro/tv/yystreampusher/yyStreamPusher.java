package dalritro.tv.yystreampusher;

import android.content.Context;

/**
 * Entry of the stream pusher: holds the state that the login and channel modules report, so
 * that the broadcast screens can ask whether a live stream may start.
 */
public class yyStreamPusher {
    private static Context sContext;
    private static volatile boolean sLogin;
    private static volatile boolean sChannelJoined;

    public static void init(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** True once the YY login has succeeded and until the user logs out. */
    public static boolean isLogin() {
        return sLogin;
    }

    /** Ready to push: initialized, logged in and inside the live channel. */
    public static boolean isReady() {
        return sContext != null && sLogin && sChannelJoined;
    }

    static void setLogin(boolean login) {
        sLogin = login;
        if (!login) {
            sChannelJoined = false;
        }
    }

    static void setChannelJoined(boolean joined) {
        sChannelJoined = joined;
    }

    /** Gives the login and channel modules of the sub-packages access to the state above. */
    public static class State {
        public static void setLogin(boolean login) {
            yyStreamPusher.setLogin(login);
        }

        public static void setChannelJoined(boolean joined) {
            yyStreamPusher.setChannelJoined(joined);
        }
    }
}
