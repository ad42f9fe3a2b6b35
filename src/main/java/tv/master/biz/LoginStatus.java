/*
 * Reads LOGIN_STATE to tell whether the user is logged in, and gives the persisted uid then, else
 * 0.
 */
package tv.master.biz;

public class LoginStatus {
    public static Long getLoggedInUid() {
        return isLoggedIn() && TvProperties.LOGIN_INFO.getValue() != null ? TvProperties.LOGIN_INFO.getValue().userid : 0L;
    }

    public static boolean isLoggedIn() {
        return TvProperties.LOGIN_STATE.getValue() == TvProperties.LoginState.LoggedIn;
    }
}
