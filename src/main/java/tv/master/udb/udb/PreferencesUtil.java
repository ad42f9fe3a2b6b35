/*
 * Reads go straight to the stored values, while puts go into a single editor made on the first
 * put. Values put but not yet committed are therefore not seen by getString or getLong.
 */
package tv.master.udb.udb;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A named SharedPreferences file with one pending editor: puts collect until commit() writes them.
 */
public class PreferencesUtil {

    private final SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    public PreferencesUtil(Context context, String name, int mode) {
        preferences = context.getSharedPreferences(name, mode);
    }

    public void putString(String key, String value) {
        editor().putString(key, value);
    }

    public void putLong(String key, long value) {
        editor().putLong(key, value);
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    public boolean commit() {
        // With nothing put since the last commit there is nothing to write, so it reports success.
        if (editor == null) {
            return true;
        }
        boolean written = editor.commit();
        // Dropped so that the next put starts a new editor.
        editor = null;
        return written;
    }

    private SharedPreferences.Editor editor() {
        if (editor == null) {
            editor = preferences.edit();
        }
        return editor;
    }
}
