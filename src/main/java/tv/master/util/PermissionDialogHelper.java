package tv.master.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.support.v4.app.ActivityCompat;

/**
 * Asks for the storage permission with the system dialog; only an Activity can ask.
 */
public class PermissionDialogHelper {

    public static final int REQUEST_STORAGE = 930;

    public static void show(Context context) {
        if (context instanceof Activity) {
            PermissionChecker.asked = true;
            ActivityCompat.requestPermissions((Activity) context,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE);
        }
    }
}
