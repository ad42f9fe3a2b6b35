package tv.master.utils.permission;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens the system screen where the user grants this app's permissions.
 */
public class PressionSettingUtil {

    /**
     * @throws OpenFalseException when the system has no such screen
     */
    public static void openSettings(Activity activity) throws OpenFalseException {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            throw new OpenFalseException(e);
        }
    }

    public static class OpenFalseException extends Exception {
        public OpenFalseException(Throwable cause) {
            super(cause);
        }
    }
}
