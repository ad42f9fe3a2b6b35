/*
 * Binds type 1 items of the shared multi-type list into single-text title rows.
 */
package tv.master.course.adapter;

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
import tv.master.course.message.IndexEvent;
import tv.master.course.message.ListItem;

public class TitleAdapter extends BaseDelegateAdapter<ArrayList<ListItem>> {

    private LayoutInflater inflater;

    public TitleAdapter(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    protected boolean isForViewType(@NonNull ArrayList<ListItem> items, int position) {
        return items.get(position).type == 1;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup viewGroup) {
        return new TitleHolder(inflater.inflate(R.layout.item_detail_title, viewGroup, false));
    }

    @Override
    protected void onBindViewHolder2(@NonNull ArrayList<ListItem> items, int i,
            @NonNull RecyclerView.ViewHolder viewHolder, @NonNull List<Object> list) {
        // The item is cast without a check, so any type 1 item must be an IndexEvent; its index
        // field becomes the title text.
        IndexEvent indexEvent = (IndexEvent) items.get(i);
        ((TitleHolder) viewHolder).titleView.setText(indexEvent.index);
    }

    static class TitleHolder extends RecyclerView.ViewHolder {

        TextView titleView;

        public TitleHolder(View itemView) {
            super(itemView);
            // The inflated layout's root is used as the title view, so the root of
            // item_detail_title must be a TextView or this cast fails when the holder is created.
            titleView = (TextView) itemView;
        }
    }
}
