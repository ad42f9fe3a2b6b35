/*
 * Shows chat items whose itemType is 0 as a single TextView built in code with default styling.
 * The view itself is the holder's text field, and binding copies the item's content into it.
 */
package tv.master.module.room.tab.chat.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tv.master.module.room.tab.chat.delegate.AdapterDelegate;
import tv.master.module.room.tab.chat.model.ItemModel;

/**
 * 普通聊天消息
 */

public class ChatAdapterDelegate extends AdapterDelegate<ArrayList<ItemModel>> {
    @Override
    protected boolean isForViewType(@NonNull ArrayList<ItemModel> items, int position) {
        // Only itemType 0 matches here. Types 1, 2 and 3 are claimed by the subscribe, message and
        // anchor delegates registered alongside this one.
        return items.get(position).itemType == 0;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        TextView textView = new TextView(parent.getContext());
        return new ChatViewHolder(textView);
    }

    @Override
    protected void onBindViewHolder(@NonNull ArrayList<ItemModel> items,
                                    int position,
                                    @NonNull RecyclerView.ViewHolder holder,
                                    @NonNull List<Object> payloads) {
        ChatViewHolder vh = ((ChatViewHolder) holder);
        ItemModel model = items.get(position);
        // Payloads are ignored, so every bind, partial or full, rewrites the whole text.
        vh.textContent.setText(model.content);
    }
    public static class ChatViewHolder extends RecyclerView.ViewHolder {
        public TextView textContent;

        public ChatViewHolder(View itemView) {
            super(itemView);
            textContent = (TextView) itemView;
        }
    }
}
