// Stand-in for an outside debug tool that the first commit names only by its shortened name
// com.a.a.a.a (BaseActivity calls it in debug builds only: a(context) for the one instance, then
// a(activity) on create, c(activity) on resume, b(activity) on destroy). The tool itself can't be
// had; this keeps the screens it is shown on, most recently resumed last. The instance call
// a(activity) resolves to the static a(Context), which hands back the same instance.
package com.a.a.a;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class a {

    private static final a INSTANCE = new a();

    private final List<Activity> shown = new ArrayList<>();

    public static a a(Context context) {
        return INSTANCE;
    }

    public synchronized void c(Activity activity) {
        shown.remove(activity);
        shown.add(activity);
    }

    public synchronized void b(Activity activity) {
        shown.remove(activity);
    }
}
