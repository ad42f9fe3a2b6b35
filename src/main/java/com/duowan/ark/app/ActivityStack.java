/*
 * Tracks live activities in creation order: onActivityCreated appends, onActivityDestroyed
 * removes, and the other lifecycle callbacks do nothing. find scans from the newest entry and
 * returns the first match; finishMatching collects every match under the lock and then calls
 * finish outside it.
 */
package com.duowan.ark.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录当前存活的 Activity（按创建顺序），由 {@link BaseApp} 注册为生命周期回调
 */
public class ActivityStack implements Application.ActivityLifecycleCallbacks {

    public interface Matcher {
        boolean isMatch(Activity activity);
    }

    private final List<Activity> activities = new ArrayList<>();

    /**
     * 从栈顶往下找第一个匹配的 Activity，没有则返回 null
     */
    public synchronized Activity find(Matcher matcher) {
        // The matcher runs while the lock is held, so create and destroy callbacks from other
        // threads wait until the scan ends.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (matcher.isMatch(activity)) {
                return activity;
            }
        }
        return null;
    }

    /**
     * finish 所有匹配的 Activity
     */
    public void finishMatching(Matcher matcher) {
        List<Activity> matched = new ArrayList<>();
        synchronized (this) {
            for (Activity activity : activities) {
                if (matcher.isMatch(activity)) {
                    matched.add(activity);
                }
            }
        }
        // finish is called on a copy outside the lock, so removals made by onActivityDestroyed
        // cannot disturb this loop.
        for (Activity activity : matched) {
            activity.finish();
        }
    }

    @Override
    public synchronized void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public synchronized void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }
}
