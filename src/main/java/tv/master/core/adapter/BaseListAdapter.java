/*
 * Holds the current item list and reports its size to RecyclerView, and sends each per-row
 * callback to the delegate manager when one was given. Without a manager, the recycle and attach
 * callbacks are skipped, but creating or binding a holder throws, so a subclass built with the
 * no-argument constructor must override onCreateViewHolder and onBindViewHolder.
 */
package tv.master.core.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

/**
 * RecyclerView adapter over a list of items. Built with a DelegateManager it hands view types,
 * holders and binding to it; built without one, the subclass creates and binds its holders.
 */
public class BaseListAdapter<T extends List<?>> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Null until setItems; a null list reads as zero rows.
     */
    protected T items;
    protected final DelegateManager<T> delegateManager;

    public BaseListAdapter() {
        this.delegateManager = null;
    }

    public BaseListAdapter(@NonNull DelegateManager<T> delegateManager) {
        this.delegateManager = delegateManager;
    }

    public T getItems() {
        return items;
    }

    public void setItems(T items) {
        this.items = items;
        // The whole list is redrawn, since no finer change is known.
        notifyDataSetChanged();
    }

    public void clearItems() {
        setItems(null);
    }

    /**
     * Reads the list as given, so position must lie in 0 to getItemCount() - 1.
     */
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Without a manager every row has type 0.
        return delegateManager == null ? 0 : delegateManager.getItemViewType(items, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return delegateManager().createViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        delegateManager().bindViewHolder(items, position, holder);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        if (delegateManager != null) {
            delegateManager.onViewRecycled(holder);
        }
    }

    @Override
    public boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
        // Without a manager this returns false, so such a holder is not reused.
        return delegateManager != null && delegateManager.onFailedToRecycleView(holder);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        if (delegateManager != null) {
            delegateManager.onViewAttachedToWindow(holder);
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        if (delegateManager != null) {
            delegateManager.onViewDetachedFromWindow(holder);
        }
    }

    /**
     * Guards the two calls that cannot be skipped, because with no manager there is nothing to
     * create or bind with.
     */
    private DelegateManager<T> delegateManager() {
        if (delegateManager == null) {
            throw new IllegalStateException(getClass().getName() + " creates and binds its own holders");
        }
        return delegateManager;
    }
}
