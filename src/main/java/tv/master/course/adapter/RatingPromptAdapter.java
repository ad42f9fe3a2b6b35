/*
 * Shows a fixed evaluation prompt row for list items of type 18; the layout holds all the content,
 * so neither the holder nor binding touches any view.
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
 * @desc 评价提示语
 */
public class RatingPromptAdapter extends BaseDelegateAdapter<ArrayList<ListItem>> {
    private LayoutInflater inflater;

    public RatingPromptAdapter(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    protected boolean isForViewType(@NonNull ArrayList<ListItem> items, int position) {
        // Any ListItem with type 18 matches; no cast follows, so its subclass does not matter.
        return items.get(position).type == 18;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent) {
        return new RatingPromptHolder(inflater.inflate(R.layout.item_schedule_rating_prompt, parent, false));
    }

    @Override
    protected void onBindViewHolder2(@NonNull ArrayList<ListItem> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
    }

    private class RatingPromptHolder extends RecyclerView.ViewHolder {

        private RatingPromptHolder(View itemView) {
            super(itemView);
        }
    }
}
