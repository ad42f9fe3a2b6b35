/*
 * Shows chat text messages with codes 3 and 103 as one line of nickname and text. Each holder's
 * view is a single TextView padded with the SpacedAdapter spacing when it is created. On bind,
 * code 3 gets full width, the TabChatText style and a striped background, while code 103 gets a
 * shadow from ChatListAdapter. A fixed yellow color is applied last for both codes.
 */
package tv.master.live.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.widget.TextViewCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
 * 文本消息列表Adapter
 */
class ChatTextAdapter extends SpacedAdapter<ArrayList<RoomMessage>> {

    private LayoutInflater inflater;

    ChatTextAdapter(LayoutInflater inflater, int left, int center, int right, int sideLineWidth) {
        super(left, center, right, sideLineWidth);
        this.inflater = inflater;
    }

    @Override
    protected boolean isForViewType(@NonNull ArrayList<RoomMessage> items, int position) {
        // Any other code is left for the other adapters.
        return items.get(position).code == 3 ||
                items.get(position).code == 103;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent) {
        View root = inflater.inflate(R.layout.mobilelive_item_chat, parent, false);
        return new TextHolder(root, left, top, right, bottom);
    }

    @Override
    protected void onBindViewHolder2(@NonNull ArrayList<RoomMessage> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        RoomMessage msg = items.get(position);
        TextHolder textHolder = (TextHolder) holder;

        // 拼接昵称和内容，中间以空格分隔
        StringBuilder contentBuilder = new StringBuilder();
        // The space is always appended, so a message with no name starts with a space; for example
        // name "Tom" and text "hi" give "Tom hi", and an empty name gives " hi".
        if (!TextUtils.isEmpty(msg.name))
            contentBuilder.append(msg.name);
        contentBuilder.append(" ");
        if (!TextUtils.isEmpty(msg.text))
            contentBuilder.append(msg.text);

        switch (msg.code) {
            case 3://正常聊天消息
                setFullWidth(textHolder.itemView);
                TextViewCompat.setTextAppearance(textHolder.text, R.style.TabChatText);
                // The background alternates by position: odd rows are white and even rows are
                // chat_bg, so row 0 is chat_bg and row 1 is white.
                textHolder.itemView.setBackgroundResource(position % 2 == 1 ? R.color.white : R.color.chat_bg);
                break;
            case 103:
                // The shadow styling is done by ChatListAdapter.setChatTextShadow rather than by
                // this class.
                ChatListAdapter.setChatTextShadow(textHolder.text);
                break;
        }
        // This runs after the text appearance is applied, so it replaces any color the style set,
        // for both codes.
        textHolder.text.setTextColor(Color.parseColor("#FAD419"));
        textHolder.text.setText(contentBuilder);
    }

    private void setFullWidth(View view) {
        // The inflated view was given parent's layout params by inflate(..., parent, false), so
        // the width can be changed in place.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        view.setLayoutParams(layoutParams);
    }

    public static class TextHolder extends RecyclerView.ViewHolder {
        TextView text;
        TextHolder(View itemView, int left, int center, int right, int sideLinewidth) {
            super(itemView);
            // The inflated layout's root must itself be a TextView, or this cast throws.
            text = (TextView) itemView;
            text.setPadding(left, center, right, sideLinewidth);
        }
    }
}
