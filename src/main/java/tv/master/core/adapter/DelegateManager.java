/*
 * Stores delegates in a sparse array keyed by their insertion index, and that key is the view
 * type. getItemViewType asks the delegates in key order and returns the first that accepts the
 * row. Every later callback looks the delegate up again by the holder's view type, and since
 * delegates are only appended, a type stays tied to the same delegate. The on-prefixed and alias
 * methods only forward to their plain counterparts.
 */
package tv.master.core.adapter;

import android.support.annotation.NonNull;
import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

/**
 * Hands a RecyclerView adapter's work to its delegates: the view type of a row is the index of the
 * first delegate, in the order they were added, whose isForViewType accepts it.
 */
public class DelegateManager<T> {

    private final SparseArrayCompat<BaseDelegateAdapter<? super T>> delegates = new SparseArrayCompat<>();

    public DelegateManager<T> addDelegate(@NonNull BaseDelegateAdapter<? super T> delegate) {
        // The key is the current count, so the first delegate gets type 0 and the second type 1;
        // adding the same delegate twice gives it two types, of which only the lower can ever be
        // returned.
        delegates.put(delegates.size(), delegate);
        return this;
    }

    public int getItemViewType(@NonNull T items, int position) {
        // Each call walks the delegates until one accepts, so its cost grows with their count.
        for (int i = 0; i < delegates.size(); i++) {
            if (delegates.valueAt(i).isForViewType(items, position)) {
                return delegates.keyAt(i);
            }
        }
        throw new IllegalStateException("No delegate for the item at position " + position);
    }

    public int getViewType(@NonNull T items, int position) {
        return getItemViewType(items, position);
    }

    public int isForViewType(@NonNull T items, int position) {
        return getItemViewType(items, position);
    }

    @NonNull
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType) {
        return delegateFor(viewType).onCreateViewHolder2(parent);
    }

    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(parent, viewType);
    }

    public void bindViewHolder(@NonNull T items, int position, @NonNull RecyclerView.ViewHolder holder,
                               @NonNull List<Object> payloads) {
        // The delegate is chosen by the type the holder was created with, not by asking
        // isForViewType again.
        delegateFor(holder.getItemViewType()).onBindViewHolder2(items, position, holder, payloads);
    }

    public void bindViewHolder(@NonNull T items, int position, @NonNull RecyclerView.ViewHolder holder) {
        // An empty payload list asks the delegate for a full bind, as RecyclerView does when no
        // partial update is pending.
        bindViewHolder(items, position, holder, java.util.Collections.emptyList());
    }

    public void onBindViewHolder(@NonNull T items, int position, @NonNull RecyclerView.ViewHolder holder,
                                 @NonNull List<Object> payloads) {
        bindViewHolder(items, position, holder, payloads);
    }

    public void onBindViewHolder(@NonNull T items, int position, @NonNull RecyclerView.ViewHolder holder) {
        bindViewHolder(items, position, holder);
    }

    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        delegateFor(holder.getItemViewType()).onViewRecycled(holder);
    }

    public boolean onFailedToRecycleView(@NonNull RecyclerView.ViewHolder holder) {
        return delegateFor(holder.getItemViewType()).onFailedToRecycle(holder);
    }

    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        delegateFor(holder.getItemViewType()).onViewAttached(holder);
    }

    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        delegateFor(holder.getItemViewType()).onViewDetached(holder);
    }

    /**
     * Throws for any type no delegate was added under.
     */
    private BaseDelegateAdapter<? super T> delegateFor(int viewType) {
        BaseDelegateAdapter<? super T> delegate = delegates.get(viewType);
        if (delegate == null) {
            throw new IllegalStateException("No delegate for view type " + viewType);
        }
        return delegate;
    }
}
