/*
 * Shows user enter and join messages, meaning codes 110, 10 and 111, as a nickname followed by a
 * fixed phrase. The holder pads root_layout with the SpacedAdapter spacing once, when it is
 * created. Every bind sets the nickname first, and then the code chooses the text styles and the
 * phrase. Only code 10 changes the row background and width; codes 110 and 111 differ only in the
 * phrase they show.
 */
package tv.master.live.adapter;

import android.support.annotation.NonNull;
import android.support.v4.widget.TextViewCompat;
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
 * 用户进入相关消息
 */
class UserEnterAdapter extends SpacedAdapter<ArrayList<RoomMessage>> {

    private LayoutInflater inflater;

    UserEnterAdapter(LayoutInflater inflater, int left, int center, int right, int sideLineWidth) {
        super(left, center, right, sideLineWidth);
        this.inflater = inflater;
    }

    @Override
    protected boolean isForViewType(@NonNull ArrayList<RoomMessage> items, int position) {
        // Requires position to be inside items; all other codes are left to the other adapters.
        int messageCode = items.get(position).code;
        return messageCode == 110 //用户进入
                || messageCode == 10 //用户加入训练
                || messageCode == 111; //用户加入训练
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent) {
        View root = inflater.inflate(R.layout.mobilelive_item_user_enter, parent, false);
        return new UserEnterHolder(root, left, top, right, bottom);
    }

    @Override
    protected void onBindViewHolder2(@NonNull ArrayList<RoomMessage> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        RoomMessage msg = items.get(position);
        UserEnterHolder enterHolder = (UserEnterHolder) holder;
        // The nickname is set for every code, before the switch runs.
        enterHolder.nick.setText(msg.name);
        switch (msg.code) {
            case 110://用户进入
                //赋值
                TextViewCompat.setTextAppearance(enterHolder.nick, R.style.ChatTextShadow_UserName);
                TextViewCompat.setTextAppearance(enterHolder.content, R.style.ChatTextShadow_Content);
                enterHolder.content.setText("来了");
                break;
            case 10://用户加入训练
                // Rows alternate by position parity: odd rows are white and even rows are chat_bg.
                enterHolder.itemView.setBackgroundResource(position % 2 == 1 ? R.color.white : R.color.chat_bg);
                TextViewCompat.setTextAppearance(enterHolder.nick, R.style.ChatTextUserName);
                TextViewCompat.setTextAppearance(enterHolder.content, R.style.ChatText_Content);
                enterHolder.content.setText("加入训练");
                // The item view's width becomes MATCH_PARENT; nothing in this class sets it back.
                setFullWidth(enterHolder.itemView);
                break;
            case 111://用户加入训练
                //赋值
                TextViewCompat.setTextAppearance(enterHolder.nick, R.style.ChatTextShadow_UserName);
                TextViewCompat.setTextAppearance(enterHolder.content, R.style.ChatTextShadow_Content);
                enterHolder.content.setText("加入训练");
                break;
        }

    }

    private void setFullWidth(View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        view.setLayoutParams(layoutParams);
    }

    public static class UserEnterHolder extends RecyclerView.ViewHolder {
        TextView nick;
        TextView content;

        UserEnterHolder(View itemView, int left, int center, int right, int sideLinewidth) {
            super(itemView);
            nick = (TextView) itemView.findViewById(R.id.text_nick);
            // Content is found by the id tv_content, while the nickname uses text_nick.
            content = (TextView) itemView.findViewById(R.id.tv_content);
            View root = itemView.findViewById(R.id.root_layout);
            root.setPadding(left, center, right, sideLinewidth);
        }
    }
}
