/*
 * Draws the search result row shown when nothing matched. It claims rows whose type code is 13,
 * the code EmptyPromptItem passes to SearchItem. For each row it inflates a layout with one text
 * view and fills it by formatting the item's prompt into a string resource. Each holder caches its
 * text view, so binding only formats and sets the text.
 */
package tv.master.main.search.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tv.master.R;
import tv.master.main.search.item.EmptyPromptItem;
import tv.master.main.search.item.SearchItem;

public class EmptyResultAdapter extends TextEllipsizeAdapter<ArrayList<SearchItem>> {

    private LayoutInflater inflater;

    /**
     * Package-private, so only classes in this package can create it; the inflater is kept for
     * building holders.
     */
    EmptyResultAdapter(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    protected boolean isForViewType(@NonNull ArrayList<SearchItem> list, int position) {
        // Accepting only type 13 is what makes the EmptyPromptItem cast in onBindViewHolder2 hold.
        return list.get(position).type == 13;
    }

    @Override
    @NonNull
    protected RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        return new EmptyHolder(inflater.inflate(R.layout.live_search_result_empty_item, parent, false));
    }

    @Override
    protected void onBindViewHolder2(@NonNull ArrayList<SearchItem> list, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        EmptyPromptItem item = (EmptyPromptItem) list.get(position);
        EmptyHolder emptyHolder = (EmptyHolder) holder;

        // The item's prompt fills the format slot of the string resource, and the resources are
        // reached through the text view's context.
        String promptText = String.format(emptyHolder.contentText.getContext().getResources().getString(R.string.search_result_empty_prompt), item.prompt);
        emptyHolder.contentText.setText(promptText);
    }

    private static class EmptyHolder extends RecyclerView.ViewHolder {
        TextView contentText;

        EmptyHolder(View itemView) {
            super(itemView);
            contentText = (TextView) itemView.findViewById(R.id.tv_content);
        }
    }

}
