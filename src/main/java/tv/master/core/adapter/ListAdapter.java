/*
 * Concrete adapter whose data set is itself a list, optionally built around a supplied delegate
 * manager.
 */
package tv.master.core.adapter;

import android.support.annotation.NonNull;

import java.util.List;

public class ListAdapter<T extends List<?>> extends BaseListAdapter<T> {

    public ListAdapter() {
        super();
    }

    public ListAdapter(@NonNull DelegateManager<T> delegate) {
        super(delegate);
    }

    @Override
    public int getItemCount() {
        // Reports zero rows until a list is set.
        return items == null ? 0 : items.size();
    }
}
