package tv.master.start;

import tv.master.application.MasterTVApplication;

/**
 * The app's own application in its host (HostContext binds its services). Each start is a new
 * process on a device: what the app sets once per process (Glide's view tag id) starts unset here too.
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
        super.onCreate();
    }
}
