/*
 * Shows an empty-evaluation placeholder for list items of type 19. The FlagEvent's visible flag
 * chooses which of two messages it displays.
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
import tv.master.course.message.FlagEvent;
import tv.master.course.message.ListItem;

/**
 * @desc 无评价
 */
public class RatingEmptyAdapter extends BaseDelegateAdapter<ArrayList<ListItem>> {
    private LayoutInflater inflater;

    public RatingEmptyAdapter(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    protected boolean isForViewType(@NonNull ArrayList<ListItem> items, int position) {
        // Type 19 items must be FlagEvent instances for the cast in onBindViewHolder2.
        return items.get(position).type == 19;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent) {
        return new RatingEmptyHolder(inflater.inflate(R.layout.rating_empty, parent, false));
    }

    @Override
    protected void onBindViewHolder2(@NonNull ArrayList<ListItem> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        FlagEvent event = (FlagEvent) items.get(position);
        RatingEmptyHolder h = (RatingEmptyHolder) holder;
        // visible true selects rating_not_content_presenter, and false selects rating_no_content.
        // The text is set on every bind, so a recycled row never keeps the other message.
        if (event.visible) {
            h.emptyText.setText(R.string.rating_not_content_presenter);
        } else {
            h.emptyText.setText(R.string.rating_no_content);
        }
    }

    private class RatingEmptyHolder extends RecyclerView.ViewHolder {
        TextView emptyText;

        private RatingEmptyHolder(View itemView) {
            super(itemView);
            emptyText = (TextView) itemView.findViewById(R.id.empty);
        }
    }
}
