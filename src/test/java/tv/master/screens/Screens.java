package tv.master.screens;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import tv.master.start.Start;

import java.io.File;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Opens each screen of some packages the way the app does: each activity that the manifest
 * registers, and each fragment, added to a plain activity. Lists those that fail to show.
 */
public final class Screens {
    /** A plain activity, as the app's own activities hold their fragments. */
    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
        }
    }

    private Screens() {
    }

    /**
     * Each failure as "class: the error", for the activities and fragments in the packages. given
     * holds what a caller hands a screen (an activity's extras, a fragment's arguments), by class
     * name; a fragment in inTheirActivity needs its own activity (its contract) and opens there.
     */
    public static List<String> failures(Map<String, Bundle> given, Collection<String> inTheirActivity,
                                        String... packages) throws Exception {
        List<String> failures = new ArrayList<>();
        Application app = RuntimeEnvironment.getApplication();
        for (ActivityInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_ACTIVITIES).activities) {
            if (inPackages(info.name, packages)) {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(info.name);
                Intent intent = new Intent(app, type);
                if (given.containsKey(info.name)) {
                    intent.putExtras(given.get(info.name));
                }
                // Each screen closes before the next opens, so a broken one leaves no frames behind.
                try (ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, intent)) {
                    screen.setup();
                    ShadowLooper.idleMainLooper();
                    // the server's answers reach this screen and are drawn, not in a later one
                    Start.settle(screen.get());
                } catch (Throwable e) {
                    failures.add(info.name + ": " + describe(e));
                }
            }
        }
        for (String name : classes(packages)) {
            Class<?> type = Class.forName(name, false, Screens.class.getClassLoader());
            if (!Fragment.class.isAssignableFrom(type) || Modifier.isAbstract(type.getModifiers())
                    || !Modifier.isPublic(type.getModifiers()) || type.getEnclosingClass() != null && !Modifier.isStatic(type.getModifiers())
                    || inTheirActivity.contains(name)) {
                continue;
            }
            Fragment fragment;
            try {
                fragment = (Fragment) type.getConstructor().newInstance();
            } catch (NoSuchMethodException e) {
                continue; // made by a factory with arguments only; its screen test opens it
            }
            fragment.setArguments(given.containsKey(name) ? given.get(name) : new Bundle());
            String failure;
            try (ActivityController<Host> host = Robolectric.buildActivity(Host.class)) {
                failure = show(host.setup().get(), fragment);
            } catch (Throwable e) {
                failure = describe(e);
            }
            if (failure != null) {
                failures.add(name + ": " + failure);
            }
        }
        return failures;
    }

    /**
     * Shows the fragment in the activity, as the app does (a dialog with showNow), unless it is there
     * already; what fails, or null when it shows its view.
     */
    public static String show(FragmentActivity host, Fragment fragment) {
        try {
            if (!fragment.isAdded()) {
                if (fragment instanceof DialogFragment) {
                    ((DialogFragment) fragment).showNow(host.getSupportFragmentManager(), fragment.getClass().getName());
                } else {
                    host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
                }
                ShadowLooper.idleMainLooper();
            }
            boolean shows = fragment instanceof DialogFragment ? ((DialogFragment) fragment).getDialog() != null : fragment.getView() != null;
            return shows ? null : "no view";
        } catch (Throwable e) {
            return describe(e);
        }
    }

    private static String describe(Throwable e) {
        Throwable root = e;
        while (root.getCause() != null && root.getCause() != root) {
            root = root.getCause();
        }
        StackTraceElement[] at = root.getStackTrace();
        return root + (at.length > 0 ? " at " + at[0] : "");
    }

    private static boolean inPackages(String name, String[] packages) {
        for (String p : packages) {
            if (name.startsWith(p + ".")) {
                return true;
            }
        }
        return false;
    }

    private static List<String> classes(String[] packages) {
        List<String> names = new ArrayList<>();
        File root = new File("target/classes");
        for (String p : packages) {
            collect(new File(root, p.replace('.', '/')), p, names);
        }
        return names;
    }

    private static void collect(File dir, String pkg, List<String> names) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                collect(f, pkg + "." + f.getName(), names);
            } else if (f.getName().endsWith(".class") && !f.getName().contains("$")) {
                names.add(pkg + "." + f.getName().substring(0, f.getName().length() - 6));
            }
        }
    }
}
