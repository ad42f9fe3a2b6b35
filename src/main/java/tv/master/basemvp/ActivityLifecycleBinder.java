/*
 * Exposes an RxLifecycle transformer that ends a stream once the given activity lifecycle event
 * occurs.
 */
package tv.master.basemvp;

import android.support.annotation.NonNull;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;

public interface ActivityLifecycleBinder {
    <T > LifecycleTransformer<T> bindUntilEvent(@NonNull ActivityEvent activityEvent);
}
