/*
 * Shows notice items with itemType 2 as a TextView built in code at text size 13, and sets the
 * item's content into it on each bind.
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
 * 普通通知
 */

public class MessageAdapterDelegate extends AdapterDelegate<ArrayList<ItemModel>> {
    @Override
    protected boolean isForViewType(@NonNull ArrayList<ItemModel> items, int position) {
        // Type 2 only. This delegate differs from the plain chat delegate, which also uses a bare
        // TextView, only in its size of 13.
        return items.get(position).itemType == 2;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        TextView textView = new TextView(parent.getContext());
        // The one-argument setTextSize is in scaled pixels, so the size follows the user's font
        // scale setting.
        textView.setTextSize(13);
        return new MessageViewHolder(textView);
    }

    @Override
    protected void onBindViewHolder(@NonNull ArrayList<ItemModel> items,
                                    int position,
                                    @NonNull RecyclerView.ViewHolder holder,
                                    @NonNull List<Object> payloads) {
        ItemModel model = items.get(position);
        MessageViewHolder vh = ((MessageViewHolder) holder);
        // Payloads are ignored, so the content is set in full on every bind.
        vh.textView.setText(model.content);
    }

    public static class MessageViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public MessageViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView;
        }
    }
}
