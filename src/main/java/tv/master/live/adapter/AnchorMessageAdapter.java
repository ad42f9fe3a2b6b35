/*
 * Shows anchor messages, which are the items whose code is 105, in a room message list. The list
 * logic asks isForViewType which item it claims, then inflates through onCreateViewHolder2 and
 * fills through onBindViewHolder2. Spacing values held by SpacedAdapter become the padding of
 * root_layout once, when each holder is built. Each bind sets the message's own text and text
 * color.
 */
package tv.master.live.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tv.master.R;
import tv.master.core.adapter.SpacedAdapter;
import tv.master.live.chat2.RoomMessage;

/**
 * 主播消息
 */
class AnchorMessageAdapter extends SpacedAdapter<ArrayList<RoomMessage>> {
    private LayoutInflater inflater;

    AnchorMessageAdapter(LayoutInflater inflater, int left, int center, int right, int sideLineWidth) {
        super(left, center, right, sideLineWidth);
        this.inflater = inflater;
    }

    @Override
    protected boolean isForViewType(@NonNull ArrayList<RoomMessage> items, int position) {
        // Requires position to be inside items; only code 105 is claimed, so the other adapters
        // here take codes 3, 103, 4, 104, 10, 110 and 111.
        return items.get(position).code == 105;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent) {
        View root = inflater.inflate(R.layout.mobilelive_item_message_anchor, parent, false);
        // The holder gets the superclass fields left, top, right and bottom and uses them as
        // padding.
        return new AnchorHolder(root, left, top, right, bottom);
    }

    @Override
    protected void onBindViewHolder2(@NonNull ArrayList<RoomMessage> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        RoomMessage msg = items.get(position);
        AnchorHolder anchorHolder = (AnchorHolder) holder;
        // The color is set on every bind, so a recycled holder never shows the color of its
        // previous message.
        anchorHolder.text.setTextColor(msg.textColor);
        anchorHolder.text.setText(msg.text);
    }

    public static class AnchorHolder extends RecyclerView.ViewHolder {
        TextView text;

        AnchorHolder(View itemView, int left, int center, int right, int sideLinewidth) {
            super(itemView);
            text = (TextView) itemView.findViewById(R.id.text_content);
            View root = itemView.findViewById(R.id.root_layout);
            // Padding is set here, once per holder, and not again on bind.
            root.setPadding(left, center, right, sideLinewidth);
        }
    }
}
