package tv.master.start;

import android.animation.AnimationHandler;
import android.animation.Animator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import tv.master.global.UserHelper;
import tv.master.stubserver.StubServer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in its host, Robolectric: the manifest's application, then an activity (the launcher
 * activity, or -Dstart.activity=CLASS with -Dstart.extras=key=value;key2=7:int;...), taps the views that
 * -Dstart.taps=a,b names (by id name or text, in the front window first: a dialog or popup, then the
 * activity; "pager>" swipes the pager one page on, "field=text" types the text as given into the field)
 * in order, following the activities that they start (an implicit intent when the manifest resolves it
 * to the app's own; a permission request is allowed) and going back when one finishes, handing its
 * result to the activity that started it for one, and
 * prints what the screen shows, one visible view a line, and writes target/screens/NAME.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class Start {
    /** What a start shows: the activity at the front and its visible views, one a line. */
    public static class Screen {
        public Activity activity;
        public final List<String> lines = new ArrayList<>();
        public File png;
        /** What stopped the app, if it stopped. */
        public RuntimeException crash;

        public boolean shows(String text) {
            for (String line : lines) {
                if (line.contains(text)) {
                    return true;
                }
            }
            return false;
        }
    }

    /** The app's servers: the stand-in on this machine, started before the app reads its addresses. */
    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.startForApp();
    }

    @Test
    public void start() throws Exception {
        ShadowChoreographer.setPaused(true); // frames come as the clock goes, as on a device: what slides is seen sliding
        Screen screen = run(System.getProperty("start.activity"), System.getProperty("start.extras"),
                System.getProperty("start.taps"));
        System.out.println("== " + screen.activity.getClass().getName() + " (" + screen.png + ")");
        for (String line : screen.lines) {
            System.out.println(line);
        }
        if (screen.crash != null) {
            System.out.println("== the app stopped:");
            screen.crash.printStackTrace(System.out);
        }
    }

    /** Signs in on the app's login screen with the phone and its code, as a user does. */
    public static void signIn(String phone, String code) throws Exception {
        Screen screen = run("tv.master.user.login.LoginActivity", null, "phone_num=" + phone + ",login_pwd_edt=" + code + ",login_button");
        assertTrue(String.join("\n", screen.lines), UserHelper.isLoggedIn());
    }

    public static Screen run(String activityClass, String extras, String taps) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        if (activityClass == null || activityClass.isEmpty()) {
            intent.addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(intent, 0);
            activityClass = found.isEmpty() || !inBuild(found.get(0).activityInfo.name)
                    ? "android.support.v7.app.AppCompatActivity" : found.get(0).activityInfo.name;
        }
        intent.setClassName(app, activityClass);
        if (extras != null && !extras.isEmpty()) {
            for (String pair : extras.split(";")) {
                String[] kv = pair.split("=", 2);
                putExtra(intent, kv[0], kv.length > 1 ? kv[1] : "");
            }
        }
        Screen screen = new Screen();
        Deque<Caller> back = new ArrayDeque<>();
        // a screen of this test's last start that has finished since is destroyed, as on a device
        for (ActivityController<? extends Activity> left : controllers.values()) {
            if (left.get().isFinishing() && left.get().getApplication() == app) {
                left.close();
            }
        }
        controllers.clear();
        try {
            Activity activity = follow(launch(intent), back);
            if (taps != null && !taps.isEmpty()) {
                for (String tap : taps.split(",")) {
                    // "NAME>" turns the pager NAME one page on (a swipe), "NAME=text" types the text
                    // as given into the field NAME, any other entry taps the view
                    String[] typed = tap.split("=", 2);
                    boolean swipe = typed.length == 1 && tap.trim().endsWith(">");
                    String key = swipe ? tap.trim().substring(0, tap.trim().length() - 1) : typed[0].trim();
                    View view = null;
                    for (View window : windows(activity)) {
                        view = view != null ? view : find(window, key);
                    }
                    if (view == null) {
                        throw new Exception("no view to tap: " + tap);
                    }
                    if (typed.length > 1) {
                        view.requestFocus();
                        ((TextView) view).setText(typed[1]);
                    } else if (swipe) {
                        ViewPager pager = (ViewPager) view;
                        pager.setCurrentItem(pager.getCurrentItem() + 1);
                    } else {
                        // a touch goes to the nearest view around it that takes clicks, as on a device
                        while (!view.isClickable() && view.getParent() instanceof View && ((View) view.getParent()).isShown()) {
                            view = (View) view.getParent();
                        }
                        view.performClick();
                    }
                    settle(activity);
                    activity = follow(activity, back);
                }
            }
        } catch (RuntimeException crash) {
            // a device stops the app here: the screen keeps what it showed at the crash
            screen.crash = crash;
        }
        screen.activity = front;
        describeWindows(front, screen.lines);
        screen.png = draw(front);
        return screen;
    }

    /** An extra as "value", or "value:int", "value:long", "value:boolean" for the typed getters. */
    private static void putExtra(Intent intent, String key, String value) {
        int colon = value.lastIndexOf(':');
        String type = colon < 0 ? "" : value.substring(colon + 1);
        String plain = colon < 0 ? value : value.substring(0, colon);
        if ("int".equals(type)) {
            intent.putExtra(key, Integer.parseInt(plain));
        } else if ("long".equals(type)) {
            intent.putExtra(key, Long.parseLong(plain));
        } else if ("boolean".equals(type)) {
            intent.putExtra(key, Boolean.parseBoolean(plain));
        } else {
            intent.putExtra(key, value);
        }
    }

    /** Whether a class that the manifest names is in the build yet. */
    private static boolean inBuild(String name) {
        try {
            Class.forName(name);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /** The activity at the front. */
    private static Activity front;

    /** The controller of each activity the last start launched, which destroys it once it finishes. */
    private static final Map<Activity, ActivityController<? extends Activity>> controllers = new IdentityHashMap<>();

    /** An activity under the front one, and the request code with which it started that one (-1: no result). */
    private static final class Caller {
        final Activity activity;
        final int requestCode;

        Caller(Activity activity, int requestCode) {
            this.activity = activity;
            this.requestCode = requestCode;
        }
    }

    /**
     * Goes to the app's activity that the screen started last, or back to the one before when it
     * finishes, which gets the finished one's result if it asked for one; the finished one is
     * destroyed. A permission request is
     * answered at once, as by a user who allows it.
     */
    private static Activity follow(Activity activity, Deque<Caller> back) throws Exception {
        while (true) {
            // the host keeps the started intents twice: alone, and with their request codes
            Map<Intent, Integer> codes = new IdentityHashMap<>();
            for (ShadowActivity.IntentForResult more; (more = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
                codes.put(more.intent, more.requestCode);
            }
            Intent next = null;
            for (Intent more; (more = shadowOf(activity).getNextStartedActivity()) != null; ) {
                if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(more.getAction())) {
                    allow(activity, more, codes.get(more));
                } else if (ownActivity(more)) {
                    next = more;
                }
            }
            if (next != null) {
                back.push(new Caller(activity, codes.getOrDefault(next, -1)));
                activity = launch(next);
            } else if (activity.isFinishing() && !back.isEmpty()) {
                Activity done = activity;
                // destroyed as on a device: paused, stopped and destroyed from the state it reached
                controllers.remove(done).close();
                Caller caller = back.pop();
                activity = caller.activity;
                front = activity;
                if (caller.requestCode >= 0) {
                    shadowOf(activity).callOnActivityResult(caller.requestCode, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
                }
                settle(activity);
            } else {
                return activity;
            }
        }
    }

    /**
     * Whether the intent opens one of the app's activities: it names one, or the manifest resolves it
     * to one (which it is then given); other apps' screens (gallery, camera, browser) are not here.
     */
    private static boolean ownActivity(Intent intent) {
        if (intent.getComponent() != null) {
            return true;
        }
        Application app = RuntimeEnvironment.getApplication();
        ResolveInfo found = app.getPackageManager().resolveActivity(intent, 0);
        if (found == null || !app.getPackageName().equals(found.activityInfo.packageName)) {
            return false;
        }
        intent.setClassName(found.activityInfo.packageName, found.activityInfo.name);
        return true;
    }

    /** Grants what the request asks and hands the activity the answer, as the system's permission screen does. */
    private static void allow(Activity activity, Intent request, int requestCode) {
        String[] asked = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        shadowOf(activity.getApplication()).grantPermissions(asked);
        int[] granted = new int[asked.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        Intent answer = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, granted);
        String who = ReflectionHelpers.getStaticField(Activity.class, "REQUEST_PERMISSIONS_WHO_PREFIX");
        shadowOf(activity).internalCallDispatchActivityResult(who, requestCode, Activity.RESULT_OK, answer);
    }

    @SuppressWarnings("unchecked")
    private static Activity launch(Intent intent) throws ClassNotFoundException, InterruptedException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        front = controller.get();
        controllers.put(front, controller);
        // an activity that finishes in onCreate goes no further, as on a device
        if (!controller.create().get().isFinishing()) {
            controller.start().postCreate(null).resume().visible();
        }
        settle(front);
        return front;
    }

    /**
     * Lets the app's server calls, which answer on other threads, reach the screen: waits until it
     * stops changing while no call is under way and no animation that ends runs.
     */
    public static void settle(Activity activity) throws InterruptedException {
        List<String> before = new ArrayList<>();
        for (int round = 0, still = 0; round < 80 && still < 3; round++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            List<String> now = new ArrayList<>();
            describeWindows(activity, now);
            still = now.equals(before) && !calling() && !animating() ? still + 1 : 0;
            before = now;
            Thread.sleep(150);
        }
    }

    /** Whether an animation that ends (a dialog's fade-in) is running: what it shows is not yet settled. */
    private static boolean animating() {
        List<?> running = ReflectionHelpers.getField(AnimationHandler.getInstance(), "mAnimationCallbacks");
        for (Object animation : running) {
            if (animation instanceof Animator && ((Animator) animation).getTotalDuration() != Animator.DURATION_INFINITE) {
                return true;
            }
        }
        return false;
    }

    /** Whether the app's io threads or the server are at work on a call. */
    private static boolean calling() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if ((thread.getName().startsWith("RxCachedThreadScheduler") || thread.getName().startsWith("stubserver"))
                    && thread.getState() == Thread.State.RUNNABLE) {
                return true;
            }
        }
        return false;
    }

    private static String idName(View view) {
        if (view.getId() == View.NO_ID) {
            return "";
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "#" + Integer.toHexString(view.getId());
        }
    }

    private static View find(View view, String key) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (key.equals(idName(view)) || view instanceof TextView && key.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), key);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static void describe(View view, String indent, List<String> lines) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        lines.add(indent + view.getClass().getSimpleName() + " " + idName(view) + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), indent + "  ", lines);
            }
        }
    }

    /**
     * The activity's windows, the front one first: the dialogs and popups shown over it, last shown
     * first, then its own.
     */
    private static List<View> windows(Activity activity) {
        View own = activity.getWindow().getDecorView();
        List<View> windows = new ArrayList<>();
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
            Context context = window.getContext();
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (window != own && context == activity) {
                windows.add(0, window);
            }
        }
        windows.add(own);
        return windows;
    }

    /** What the activity's windows show, the activity's own first, then those over it. */
    private static void describeWindows(Activity activity, List<String> lines) {
        List<View> windows = windows(activity);
        for (int i = windows.size() - 1; i >= 0; i--) {
            describe(windows.get(i), "", lines);
        }
    }

    private static File draw(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        int width = root.getWidth() > 0 ? root.getWidth() : 480;
        int height = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        List<View> windows = windows(activity);
        for (int i = windows.size() - 1; i >= 0; i--) {
            // each window where it shows on the screen, the front one last
            int[] at = new int[2];
            windows.get(i).getLocationOnScreen(at);
            if (windows.get(i).getLayoutParams() instanceof WindowManager.LayoutParams) {
                // a window that dims behind it darkens the screen under it, as the window manager does
                WindowManager.LayoutParams attrs = (WindowManager.LayoutParams) windows.get(i).getLayoutParams();
                if ((attrs.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                    canvas.drawColor(Color.argb(Math.round(attrs.dimAmount * 255), 0, 0, 0));
                }
            }
            canvas.save();
            canvas.translate(at[0], at[1]);
            windows.get(i).draw(canvas);
            canvas.restore();
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        File png = new File(dir, activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
    }
}
