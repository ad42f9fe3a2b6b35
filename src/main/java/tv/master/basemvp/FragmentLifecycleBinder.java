/*
 * Exposes an RxLifecycle transformer that ends a stream once the given fragment lifecycle event
 * occurs.
 */
package tv.master.basemvp;

import android.support.annotation.NonNull;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;

public interface FragmentLifecycleBinder {
    <T > LifecycleTransformer<T> bindUntilEvent(@NonNull FragmentEvent fragmentEvent);
}
