/*
 * Renders a placeholder row for list entries whose viewType is TYPE_EMPTY, showing one message
 * taken from the row's CountItem. The personal-page adapter registers this delegate, and the
 * fragment adds such rows when a lesson section has nothing to list.
 */
package tv.master.main.mine.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tv.master.R;
import tv.master.core.adapter.BaseDelegateAdapter;
import tv.master.main.mine.model.BaseItem;
import tv.master.main.mine.model.CountItem;

public class EmptyItemDelegate extends BaseDelegateAdapter<ArrayList<BaseItem>> {
    private LayoutInflater inflater;

    public EmptyItemDelegate(LayoutInflater inflater) {
        this.inflater = inflater;
    }


    @Override
    protected boolean isForViewType(@NonNull ArrayList<BaseItem> items, int position) {
        // The row is claimed by viewType alone, but binding then casts it to CountItem, so any
        // TYPE_EMPTY row must be a CountItem or the bind throws ClassCastException.
        return items.get(position).viewType == PersonalAdapter.TYPE_EMPTY;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent) {
        // Passing parent with attachToRoot false gives the view the parent's layout params without
        // attaching it, which RecyclerView requires.
        return new EmptyViewHolder(inflater.inflate(R.layout.personal_item_empty, parent, false));
    }

    @Override
    protected void onBindViewHolder2(@NonNull ArrayList<BaseItem> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        CountItem countItem = (CountItem) items.get(position);
        EmptyViewHolder vh = (EmptyViewHolder) holder;
        // setText(int) treats textResId as a string resource id. A value that is not a valid string
        // resource throws at bind time.
        vh.emptyText.setText(countItem.textResId);
    }

    static class EmptyViewHolder extends RecyclerView.ViewHolder {
        public TextView emptyText;

        public EmptyViewHolder(View itemView) {
            super(itemView);
            emptyText = (TextView) itemView.findViewById(R.id.text_empty);
        }
    }
}
