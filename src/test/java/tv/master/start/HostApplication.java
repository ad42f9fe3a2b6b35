package tv.master.start;

import org.robolectric.shadows.ShadowStatFs;

import tv.master.application.MasterTVApplication;

/**
 * The app's own application in its host (HostContext binds its services). Each start is a new
 * process on a device: what the app sets once per process (Glide's view tag id) starts unset here too.
 * Its storage reports the free space of the disk that holds the host's files, as a device's does.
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
        super.onCreate();
    }
}
