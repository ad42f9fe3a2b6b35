/*
 * Renders chat messages with codes 1, 2, 6, 101, 102 and 106 as a single TextView line built from
 * the name, a separator and the content. The name part and the content part get foreground color
 * spans chosen by the code. Rows with some codes also change their background, text size and
 * width. Only rows with code 101 respond to clicks; a click calls the listener and reports a
 * statistics event.
 */
package tv.master.live.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tv.master.R;
import tv.master.core.adapter.SpacedAdapter;
import tv.master.live.chat2.RoomMessage;
import tv.master.utils.report.StatisticsEvent;

public class ChatSpanAdapter extends SpacedAdapter<ArrayList<RoomMessage>> {

    private LayoutInflater inflater;
    /**
     * May be null; in that case bind neither sets nor clears a click handler.
     */
    private ChatItemClickListener listener;

    ChatSpanAdapter(LayoutInflater inflater, ChatItemClickListener listener, int l, int t, int r, int b) {
        super(l, t, r, b);
        this.inflater = inflater;
        this.listener = listener;
    }

    @Override
    protected boolean isForViewType(@NonNull ArrayList<RoomMessage> items, int position) {
        // Any other code is left to the other delegates registered in ChatListAdapter.
        return items.get(position).code == 1 || items.get(position).code == 2
                || items.get(position).code == 6
                || items.get(position).code == 101
                || items.get(position).code == 102
                || items.get(position).code == 106
                ;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent) {
        View view = inflater.inflate(R.layout.mobilelive_item_chat, parent, false);
        return new ChatSpanHolder(view, left, top, right, bottom);
    }

    @Override
    protected void onBindViewHolder2(@NonNull ArrayList<RoomMessage> items, int position,
                                     @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        final RoomMessage message = items.get(position);
        final ChatSpanHolder chatHolder = (ChatSpanHolder) holder;

        // A null or empty name or text counts as length 0, which keeps the span ranges inside the
        // built text.
        int nameLen, contentLen;
        nameLen = TextUtils.isEmpty(message.name) ? 0 : message.name.length();
        contentLen = TextUtils.isEmpty(message.styledText) ? 0 : message.styledText.length();
        int separatorLen = " : ".length();

        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (nameLen != 0) {
            builder.append(message.name);
        }

        // The separator is appended even when there is no name, so the first span then covers only
        // the separator.
        builder.append(" : ");
        if (contentLen != 0) {
            builder.append(message.styledText);
        }

        // codes 1, 2 and 6 get a striped row background; 101, 102 and 106 a text shadow
        boolean setSpace = false;
        switch (message.code) {
            case 1:
            case 6:
                // Span ranges follow the appended parts: with a 3-character name and a 5-character
                // text, the name span covers 0 to 6, separator included, and the content span
                // covers 6 to 11.
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#51C1FD")), 0, nameLen + separatorLen, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), nameLen + separatorLen, nameLen + separatorLen + contentLen, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                setSpace = true;
                break;
            case 2:
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FCA300")), 0, nameLen + separatorLen, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), nameLen + separatorLen, nameLen + separatorLen + contentLen, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                setSpace = true;
                break;
            case 101:
            case 106:
                ChatListAdapter.setChatTextShadow(chatHolder.textView);
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#51C1FD")), 0, nameLen + separatorLen, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#ffffff")), nameLen + separatorLen, nameLen + separatorLen + contentLen, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case 102:
                ChatListAdapter.setChatTextShadow(chatHolder.textView);
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FCA300")), 0, nameLen + separatorLen, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#ffffff")), nameLen + separatorLen, nameLen + separatorLen + contentLen, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            default:
                break;
        }
        // Rows alternate by position parity: odd positions get white and even positions get
        // chat_bg. Text size 14 is in sp, the unit setTextSize(float) uses.
        if (setSpace) {
            chatHolder.itemView.setBackgroundResource(position % 2 == 1 ? R.color.white : R.color.chat_bg);
            chatHolder.textView.setTextSize(14f);
            setFullWidth(chatHolder.itemView);
        }
        chatHolder.textView.setText(builder);

        // Only code 101 gets a click handler; other codes clear it because holders are reused
        // across codes. The position is read with getAdapterPosition at click time, so it reflects
        // inserts and removals made after binding.
        if (listener != null) {
            if (message.code == 101) {
                chatHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemClick(message, chatHolder.getAdapterPosition());
                        StatisticsEvent.LIVE_BAN_CHAT_BARRAGE_CLICK.report();
                    }
                });
            } else {
                chatHolder.itemView.setOnClickListener(null);
            }
        }
    }

    /**
     * Relies on the view having layout params, which inflating with a parent and attachToRoot
     * false provides.
     */
    private void setFullWidth(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        view.setLayoutParams(params);
    }

    /**
     * The item layout's root must be a TextView, since the constructor casts itemView. Padding is
     * applied once, when the holder is created, not on each bind.
     */
    public static class ChatSpanHolder extends RecyclerView.ViewHolder {
        TextView textView;

        ChatSpanHolder(View itemView, int l, int t, int r, int b) {
            super(itemView);
            this.textView = (TextView) itemView;
            this.textView.setPadding(l, t, r, b);
        }
    }
}
