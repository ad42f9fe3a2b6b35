/*
 * Saves and reads the last login (login text, user id, credential) through the UserCurrentData
 * singleton's preference store. The passport phone number is read from a separate store instead:
 * Config2's default config, under a LoginKey name. Callers such as WebReward read the saved uid
 * and credential back to build later requests.
 */
package tv.master.udb;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.Config2;

import tv.master.udb.udb.UserCurrentData;

public class UdbLoginPrefUtil
{
    /**
     * Stores all three values only when a credential with at least one byte is given. On a null or
     * empty credential nothing is written, so the previously saved uid and login stay in place.
     * Each setter commits on its own, in the order credential, uid, login.
     */
    public static void setLastAccount(String login, long userId, byte[] credential) {
        if (credential == null || credential.length == 0) {
            return;
        }
        UserCurrentData.GetInstance().setCre(credential);
        UserCurrentData.GetInstance().setUid(userId);
        UserCurrentData.GetInstance().setLogin(login);
    }

    public static String getLastLoginPhoneNum() {
        return UserCurrentData.GetInstance().getLogin();
    }

    public static long getLastLoginUserId() {
        return UserCurrentData.GetInstance().getUid();
    }

    public static byte[] getLastLofinCer() {
        return UserCurrentData.GetInstance().getCre();
    }

    public static String getLastPassportLoginPhoneNumber() {
        // Returns an empty string when the key was never written.
        return Config2.getDefault(BaseApp.app).getString(LoginKey.LAST_PASSPORT_LOGIN_PHONE_NUMBER, "");
    }
}
