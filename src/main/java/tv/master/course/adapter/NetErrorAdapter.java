/*
 * Shows a network error row for list items of type 20. The row carries no per-item data, so the
 * holder sets it up completely when created and binding does nothing.
 */
package tv.master.course.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tv.master.R;
import tv.master.core.adapter.BaseDelegateAdapter;
import tv.master.course.message.ListItem;

/**
 * @desc 网络错误
 */
public class NetErrorAdapter extends BaseDelegateAdapter<ArrayList<ListItem>> {
    private LayoutInflater inflater;
    private View.OnClickListener retryListener;

    public NetErrorAdapter(LayoutInflater inflater, View.OnClickListener retryListener) {
        this.inflater = inflater;
        this.retryListener = retryListener;
    }

    @Override
    protected boolean isForViewType(@NonNull ArrayList<ListItem> items, int position) {
        // Any ListItem with type 20 matches, because no cast follows.
        return items.get(position).type == 20;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent) {
        return new NetErrorHolder(inflater.inflate(R.layout.common_net_error, parent, false));
    }

    @Override
    protected void onBindViewHolder2(@NonNull ArrayList<ListItem> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
    }

    private class NetErrorHolder extends RecyclerView.ViewHolder {
        private NetErrorHolder(View itemView) {
            super(itemView);
            View netErrorLayout = itemView.findViewById(R.id.net_error);
            // The error view is forced visible, and taps on it go to the retryListener passed to
            // the constructor.
            netErrorLayout.setVisibility(View.VISIBLE);
            netErrorLayout.setOnClickListener(retryListener);
        }
    }
}
