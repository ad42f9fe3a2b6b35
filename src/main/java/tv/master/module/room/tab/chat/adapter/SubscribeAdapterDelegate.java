/*
 * Shows subscribe notices (itemType 1) as a TextView built in code, coloured from
 * R.color.color_74b133 at scaled size 13, with the item's content as its text.
 */
package tv.master.module.room.tab.chat.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tv.master.R;
import tv.master.module.room.tab.chat.delegate.AdapterDelegate;
import tv.master.module.room.tab.chat.model.ItemModel;

/**
 * 关注通知
 */
public class SubscribeAdapterDelegate extends AdapterDelegate<ArrayList<ItemModel>> {
    @Override
    protected boolean isForViewType(@NonNull ArrayList<ItemModel> items, int position) {
        // Type 1 only. None of the other three registered delegates claims this value.
        return items.get(position).itemType == 1;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        TextView textView = new TextView(parent.getContext());
        // Colour and size are set once, when the holder is created. Every recycled holder of this
        // type keeps them, and binding only swaps the text.
        textView.setTextColor(parent.getResources().getColor(R.color.color_74b133));
        textView.setTextSize(13);
        return new SubscribeViewHolder(textView);
    }

    @Override
    protected void onBindViewHolder(@NonNull ArrayList<ItemModel> items,
                                    int position,
                                    @NonNull RecyclerView.ViewHolder holder,
                                    @NonNull List<Object> payloads) {
        ItemModel model = items.get(position);
        SubscribeViewHolder vh = ((SubscribeViewHolder) holder);
        // Payloads are ignored, so partial updates also rebind the whole text.
        vh.textView.setText(model.content);
    }

    public static class SubscribeViewHolder extends RecyclerView.ViewHolder {

        TextView textView;

        public SubscribeViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView;
        }
    }
}
