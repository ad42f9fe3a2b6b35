package tv.master.core.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws rows of a list of E with a delegate written for a list whose rows are of a narrower type
 * (rowType): a row of another type is left to the other delegates.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class RowTypeDelegateAdapter<E> extends BaseDelegateAdapter<ArrayList<E>> {

    private final Class<?> rowType;
    private final BaseDelegateAdapter delegate;

    public RowTypeDelegateAdapter(Class<?> rowType, BaseDelegateAdapter<? extends List<?>> delegate) {
        this.rowType = rowType;
        this.delegate = delegate;
    }

    @Override
    protected boolean isForViewType(@NonNull ArrayList<E> items, int position) {
        return rowType.isInstance(items.get(position)) && delegate.isForViewType(items, position);
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent) {
        return delegate.onCreateViewHolder2(parent);
    }

    @Override
    protected void onBindViewHolder2(@NonNull ArrayList<E> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        delegate.onBindViewHolder2(items, position, holder, payloads);
    }
}
