/*
 * Keeps the current user's login text, uid and credential in a private preference file named
 * "usersetting", reached through a lazily created singleton. The credential is stored as Base64
 * text, and the string "0" serves as the "not set" value for it.
 */
package tv.master.udb.udb;

import android.content.Context;
import android.util.Base64;

import com.duowan.ark.app.BaseApp;

public class UserCurrentData {

    private PreferencesUtil mPreferencesUitl = null;
    private static UserCurrentData mInstance = null;

    private UserCurrentData() {
        mPreferencesUitl = new PreferencesUtil(BaseApp.app, "usersetting", Context.MODE_PRIVATE);
    }

    /**
     * Synchronized, so only one instance is created even when several threads make the first call.
     */
    public synchronized static UserCurrentData GetInstance() {
        if (mInstance == null)
            mInstance = new UserCurrentData();
        return mInstance;
    }

    /**
     * Every setter commits right away, so each value is saved as soon as it is set.
     */
    public void setLogin(String login) {
        mPreferencesUitl.putString("strLogin", login);
        mPreferencesUitl.commit();
    }

    public String getLogin() {
        // Returns the string "0", not null, when no login was saved.
        return mPreferencesUitl.getString("strLogin", "0");
    }

    public void setUid(long uid) {
        mPreferencesUitl.putLong("uid", uid);
        mPreferencesUitl.commit();
    }

    public long getUid() {
        return mPreferencesUitl.getLong("uid", 0);
    }

    public void setCre(byte[] cre) {
        if (cre == null) {
            return;
        }
        // Base64.DEFAULT output for a non-empty array is at least four characters long, so it can
        // never equal the "0" marker that getCre checks for.
        String str = new String(Base64.encode(cre, Base64.DEFAULT));
        mPreferencesUitl.putString("cre", str);
        mPreferencesUitl.commit();
    }

    public byte[] getCre() {
        // A missing credential yields null; any stored text is decoded back to the original bytes.
        String cre = mPreferencesUitl.getString("cre", "0");
        if (cre.compareTo("0") == 0) {
            return null;
        }
        return Base64.decode(cre, Base64.DEFAULT);
    }
}
