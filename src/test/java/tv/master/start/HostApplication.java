package tv.master.start;

import android.os.Environment;

import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowStatFs;

import tv.master.application.MasterTVApplication;

/**
 * The app's own application in its host (HostContext binds its services). Each start is a new
 * process on a device: what the app sets once per process (Glide's view tag id) starts unset here too.
 * Its storage is mounted and reports the free space of the disk that holds the host's files, as a
 * device's does. Its resource table is named after the R package (tv.master), not the app's id: a
 * resource URI (android.resource://tv.master/...) names that package, whose resources are the app's.
 */
public class HostApplication extends MasterTVApplication {

    @Override
    public void onCreate() {
        try {
            java.lang.reflect.Field tagId = com.bumptech.glide.request.target.ViewTarget.class.getDeclaredField("tagId");
            tagId.setAccessible(true);
            tagId.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        java.io.File disk = new java.io.File(System.getProperty("java.io.tmpdir"));
        long block = ShadowStatFs.BLOCK_SIZE;
        ShadowStatFs.registerStats("/", (int) Math.min(Integer.MAX_VALUE, disk.getTotalSpace() / block),
                (int) Math.min(Integer.MAX_VALUE, disk.getFreeSpace() / block),
                (int) Math.min(Integer.MAX_VALUE, disk.getUsableSpace() / block));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        String table = getResources().getResourcePackageName(tv.master.R.drawable.icon_personal_unlogin);
        org.robolectric.Shadows.shadowOf(getPackageManager()).addPackage(table);
        ShadowPackageManager.resources.put(table, getResources());
        super.onCreate();
    }
}
