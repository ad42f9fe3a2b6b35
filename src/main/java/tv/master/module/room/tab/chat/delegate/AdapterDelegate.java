package tv.master.module.room.tab.chat.delegate;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

import tv.master.core.adapter.BaseDelegateAdapter;

/**
 * One kind of row of a list, as the app's delegate managers (core.adapter.DelegateManager) take
 * it, under the names the chat tab's delegates give its holder creation and binding.
 */
public abstract class AdapterDelegate<T> extends BaseDelegateAdapter<T> {

    @NonNull
    protected abstract RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent);

    protected abstract void onBindViewHolder(@NonNull T items, int position,
                                             @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads);

    @NonNull
    @Override
    protected final RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent) {
        return onCreateViewHolder(parent);
    }

    @Override
    protected final void onBindViewHolder2(@NonNull T items, int position,
                                           @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        onBindViewHolder(items, position, holder, payloads);
    }
}
