package tv.master.util;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import com.duowan.ark.app.BaseApp;

/**
 * Whether the storage permission is missing, and how to get it: the system dialog until the user
 * has been asked once, the app's settings page after that.
 */
public class PermissionChecker {

    static boolean asked;

    public static boolean hasStoragePermission() {
        return ContextCompat.checkSelfPermission(BaseApp.gContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean needsPermissionDialog() {
        return !hasStoragePermission() && !asked;
    }

    public static boolean needsSettingsPage() {
        return !hasStoragePermission() && asked;
    }
}
