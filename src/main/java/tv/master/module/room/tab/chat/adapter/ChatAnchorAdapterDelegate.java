/*
 * Shows anchor chat items (itemType 3) from an inflated layout with a label, a flag, a nickname
 * view and a content view. On bind it sets the nickname and works out how wide the flag text and
 * nickname run, plus a small gap. It then indents only the first line of the content by that
 * width, while wrapped lines return to the left edge. The gap is computed once in the constructor
 * and kept in margin.
 */
package tv.master.module.room.tab.chat.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.style.LeadingMarginSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tv.master.R;
import tv.master.module.room.tab.chat.delegate.AdapterDelegate;
import tv.master.module.room.tab.chat.model.ItemModel;
import tv.master.util.DensityUtil;

/**
 * 主播发言
 */

public class ChatAnchorAdapterDelegate extends AdapterDelegate<ArrayList<ItemModel>> {
    private int margin = 0;

    public ChatAnchorAdapterDelegate(Context ctx) {
        //发言人昵称边距
        margin = DensityUtil.dip2px(ctx, ctx.getResources().getDimension(R.dimen.dp3));
    }

    @Override
    protected boolean isForViewType(@NonNull ArrayList<ItemModel> items, int position) {
        return items.get(position).itemType == 3;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new ChatViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.live_item_chat, null));
    }

    @Override
    protected void onBindViewHolder(@NonNull ArrayList<ItemModel> items,
                                    int position,
                                    @NonNull RecyclerView.ViewHolder holder,
                                    @NonNull List<Object> payloads) {
        ChatViewHolder vh = ((ChatViewHolder) holder);
        ItemModel model = items.get(position);

        // Measuring with 0,0 uses unspecified specs. It runs before setText, so width reflects
        // whatever text the nickname view held before, such as a recycled holder's previous
        // nickname.
        vh.chatNick.measure(0,0);
        int width = vh.chatNick.getMeasuredWidth();
        vh.chatNick.setText(model.nick);
        int textWidth = (int) vh.chatNick.getPaint().measureText(model.nick);
        // Example: a 60px nickname, 30px flag text and 6px margin give 96. If the earlier measured
        // width is 80, 96 is kept; if it is 110, the indent becomes 110.
        textWidth += (int)vh.chatFlag.getPaint().measureText("主播") + margin;
        if (textWidth < width) {
            textWidth = width;
        }
        SpannableString spannableString = new SpannableString(model.content);
        // The first line is indented by textWidth and later lines by 0, applied over the whole
        // content.
        LeadingMarginSpan.Standard span = new LeadingMarginSpan.Standard(textWidth, 0);
        spannableString.setSpan(span, 0, model.content.length(), 0);
        vh.chatContent.setText(spannableString);
    }
    public static class ChatViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout chatLabel;
        public TextView chatFlag;
        public TextView chatNick;
        public TextView chatContent;

        public ChatViewHolder(View itemView) {
            super(itemView);
            chatLabel = (LinearLayout) itemView.findViewById(R.id.chat_label);
            chatFlag = (TextView) itemView.findViewById(R.id.chat_flag);
            chatNick = (TextView) itemView.findViewById(R.id.chat_nick);
            chatContent = (TextView) itemView.findViewById(R.id.chat_content);
        }
    }
}
