package tv.master.utils;

import android.app.Application;

/**
 * Hook that MasterTVApplication calls once its start-up work has finished (IS_INIT_END is set).
 * The first commit names no task for it, so it only keeps the application it was started with.
 */
public class AppStartHelper {
    private static Application application;

    public static void init(Application app) {
        application = app;
    }
}
