/*
 * Base for a delegate that claims every position, since isForViewType is final and returns true.
 */
package tv.master.module.room.tab.chat.delegate;

import android.support.annotation.NonNull;

public abstract class AbsFallbackAdapterDelegate<T>  extends AdapterDelegate<T> {
    @Override
    protected final boolean isForViewType(@NonNull T items, int position) {
        return true;
    }
}
