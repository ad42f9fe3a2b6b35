/*
 * Picks one of two player implementations by a static flag and reaches them only through
 * reflection, loading classes by name. loadClass is the shared step: it caches the first context's
 * class loader in a static field. getIMasterMediaPlayer, getMediaService and init each call
 * loadClass and turn any failure into ClassLoadException. Set the flag before the first call,
 * since each method reads it at call time.
 */
package tv.master.player;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import java.lang.reflect.Method;

public class MasterMediaPlayerProxy {

    public static final String TAG = "MasterMediaPlayerProxy";

    /**
     * Read on every call; true selects the hyPlayer package, false the ijkPlayer package.
     */
    public static boolean useHuyaSdk = true;

    private static ClassLoader classLoader = null;

    private static Class loadClass(Context context, String className) throws ClassNotFoundException {

        Log.i(TAG, "loadClass invoke.");

        // Only the first context's loader is kept; loaders of later contexts are ignored.
        if (classLoader == null) {
            classLoader = context.getClassLoader();

            Log.i(TAG, "classLoader: " + classLoader.toString());
        }

        Class clzFunc = classLoader.loadClass(className);

        Log.i(TAG, "clzFunc: " + clzFunc.getName());

        return clzFunc;
    }

    public static IMasterMediaPlayer getIMasterMediaPlayer(Context context)
            throws ClassLoadException {
        try {
            Class clzFunc;
            IMasterMediaPlayer masterMediaPlayer;

            Log.i(TAG, "getIMasterMediaPlayer invoke.");

            if (useHuyaSdk) {
                clzFunc = loadClass(context,
                        "tv.master.player.hyPlayer.MasterMediaPlayer");

                // newInstance needs a public no-argument constructor; a missing class, a failing
                // constructor or a failed cast all end in the catch below.
                masterMediaPlayer = (IMasterMediaPlayer) clzFunc.newInstance();
            } else {
                clzFunc = loadClass(context,
                        "tv.master.player.ijkPlayer.MasterMediaPlayer");

                masterMediaPlayer = (IMasterMediaPlayer) clzFunc.newInstance();
            }

            return masterMediaPlayer;
        } catch (Exception e) {
            throw new ClassLoadException("Fail to get IMasterMediaPlayer!");
        }
    }

    public static Class getMediaService(Context context) throws ClassLoadException {
        try {
            Class clzFunc;

            Log.i(TAG, "getMediaService invoke.");

            if (useHuyaSdk) {
                clzFunc = loadClass(context,
                        "tv.master.player.hyPlayer.HyMediaService");
            } else {
                // With the flag false there is no service class, so this call always ends as
                // ClassLoadException.
                throw new Resources.NotFoundException("can not be here.");
            }

            return clzFunc;
        } catch (Exception e) {
            throw new ClassLoadException("Fail to get MediaService!");
        }
    }

    public static void init(Application application) throws ClassLoadException {
        try {
            Log.i(TAG, "init invoke.");

            if (useHuyaSdk) {
                Class clzFunc = loadClass(application,
                        "tv.master.player.hyPlayer.HyMediaPlayerInit");

                Class[] argsClass = new Class[]{Application.class};

                Method method = clzFunc.getDeclaredMethod("init", argsClass);

                // The target init is static, so the receiver is null; with the flag false nothing
                // is loaded and init returns without error.
                method.invoke(null, application);
            }
        } catch (Exception e) {
            throw new ClassLoadException("Fail to init!");
        }
    }
}
