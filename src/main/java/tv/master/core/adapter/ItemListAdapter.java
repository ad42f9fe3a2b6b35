package tv.master.core.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

/**
 * 用于构造实体集合适配器
 * @param <I> item
 * @param <T> item
 * @param <VH> viewHolder
 */
public abstract class ItemListAdapter<I extends T, T, VH extends RecyclerView.ViewHolder>
        extends BaseDelegateAdapter<List<T>> {

    /**
     * position indexes the whole shared list and must be in range, or get() throws.
     */
    @Override
    protected final boolean isForViewType(@NonNull List<T> items,
                                          int position) {
        return isForItem(items.get(position), items, position);
    }

    @Override
    protected final void onBindViewHolder2(@NonNull List<T> items, int position,
                                           @NonNull RecyclerView.ViewHolder viewHolder,
                                           @Nullable List<Object> payloads) {
        //noinspection unchecked
        bindItem((I) items.get(position), (VH) viewHolder, payloads);

    }

    /**
     * new a ViewHolder
     *
     * @param parent parent
     * @return viewHolder
     */
    @NonNull
    @Override
    protected abstract VH onCreateViewHolder2(@NonNull ViewGroup parent);

    /**
     * is for this item
     *
     * @param item     item
     * @param items    items
     * @param position position
     * @return boolean
     */
    protected abstract boolean isForItem(@NonNull T item,
                                         @NonNull List<T> items,
                                         int position);

    /**
     * bind item to the ViewHolder
     * @param item item's
     * @param viewHolder viewHolder
     * @param payloads payloads
     */
    protected abstract void bindItem(@NonNull I item,
                                     @NonNull VH viewHolder,
                                     @NonNull List<Object> payloads);

}
