/*
 * Renders chat rows whose code is 8, 9, 108 or 109 as one styled TextView: the sender name, a " :
 * " separator, one fixed character, an inline gift icon, an "x" count taken from level, and, when
 * status is above 1, a formatted gift_lianji string. onBindViewHolder2 appends these pieces to a
 * SpannableStringBuilder and then colours ranges computed from their lengths, so the append order
 * and the offset arithmetic must stay in step. Codes 8 and 9 also get an alternating background,
 * 14sp text and full width. Codes 108 and 109 get ChatListAdapter.setChatTextShadow instead. Codes
 * 8 and 108 share one name colour, and codes 9 and 109 share another.
 */
package tv.master.live.adapter;

import android.content.Context;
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

import com.duowan.ark.app.BaseApp;

import java.util.ArrayList;
import java.util.List;

import tv.master.R;
import tv.master.core.adapter.SpacedAdapter;
import tv.master.live.chat2.RoomMessage;
import tv.master.live.gift.GiftManager;
import tv.master.util.DensityUtil;
import tv.master.utils.GiftIconSpan;

/**
 * 聊天适配器
 */
class ChatMessageAdapter extends SpacedAdapter<ArrayList<RoomMessage>> {

    /**
     * Used only by onCreateViewHolder2 to inflate the row layout.
     */
    private LayoutInflater inflater;

    /**
     * The four ints go to SpacedAdapter and are read back as left, top, right and bottom in
     * onCreateViewHolder2, where they become each row's padding.
     */
    ChatMessageAdapter(Context context, LayoutInflater inflater, int left, int top, int right, int bottom) {
        super(left, top, right, bottom);
        this.inflater = inflater;
    }

    @Override
    protected boolean isForViewType(@NonNull ArrayList<RoomMessage> items, int position) {
        // Accepts rows with these four codes and no others; the switch in onBindViewHolder2 has
        // one case for each, so adding a code means changing both places.
        return items.get(position).code == 8
                || items.get(position).code == 9
                || items.get(position).code == 108
                || items.get(position).code == 109;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent) {
        // The layout's root must be a TextView, because ChatViewHolder casts the whole item view
        // to one.
        View view = inflater.inflate(R.layout.mobilelive_item_chat, parent, false);
        return new ChatViewHolder(view, left, top, right, bottom);
    }

    @Override
    protected void onBindViewHolder2(@NonNull ArrayList<RoomMessage> data, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        RoomMessage messageRecord = data.get(position);
        final ChatViewHolder chatViewHolder = (ChatViewHolder) holder;
        // A null or empty name counts as length 0, so every offset below then starts at the
        // separator; a name such as "Ann" gives nameLen 3.
        int nameLen = TextUtils.isEmpty(messageRecord.name)?0:messageRecord.name.length();
        int splitLen = " : ".length();
        // The message's count field is the id passed to the icon lookup, and level supplies the
        // number shown after "x".
        String path = GiftManager.getInstance().getGiftItemIconById(messageRecord.count);
        String countText = String.format("x%d", messageRecord.level);
        int iconSize = DensityUtil.dpToPx(holder.itemView.getContext(), 20.0F);
        // The lianji text is shown only when status is above 1, and it gets a leading space so it
        // does not run into the count text.
        boolean showLianji = messageRecord.status > 1;
        String lianjiText = null;
        if (showLianji) {
            lianjiText = String.format(BaseApp.app.getResources().getString(R.string.gift_lianji), messageRecord.status);
            lianjiText = " " + lianjiText;
        }
        // Text is built as name, separator, one fixed character, a one-character "*" placeholder
        // for the icon, the count text and then the optional lianji text; every span range below
        // relies on this order and these lengths.
        SpannableStringBuilder span = new SpannableStringBuilder();
        if (nameLen != 0) {
            span.append(messageRecord.name);
        }
        span.append(" : ").append("送").append("*").append(countText);

        if (showLianji) {
            span.append(lianjiText);
        }

        boolean needMatchWidth = false;
        switch (messageRecord.code) {
            case 8:
                needMatchWidth = true;

                // Worked ranges for name "Ann" and countText "x5": name plus separator 0..6, fixed
                // character 6..7, icon placeholder 7..8, count 8..10, and any lianji text starts
                // at 10.
                span.setSpan(new ForegroundColorSpan(Color.parseColor("#51C1FD")), 0, nameLen + splitLen, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), nameLen + splitLen, nameLen + splitLen + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // GiftIconSpan draws the icon from path over the "*" placeholder as a square of
                // iconSize (20dp converted to pixels), using this row's TextView.
                span.setSpan(new GiftIconSpan(holder.itemView.getContext(), path, chatViewHolder.textView, iconSize, iconSize, true), nameLen + splitLen + 1, nameLen + splitLen + 1 + "*".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), nameLen + splitLen + 1 + "*".length(), nameLen + splitLen + 1 + "*".length() + countText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                if (showLianji) {
                    span.setSpan(new ForegroundColorSpan(Color.parseColor("#fad419")), nameLen + splitLen + 1 + "*".length() + countText.length(), nameLen + splitLen + 1 + "*".length() + countText.length() + lianjiText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                break;
            // Same ranges as case 8; only the colour of the name and separator differs.
            case 9:
                needMatchWidth = true;

                span.setSpan(new ForegroundColorSpan(Color.parseColor("#FCA300")), 0, nameLen + splitLen, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), nameLen + splitLen, nameLen + splitLen + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new GiftIconSpan(holder.itemView.getContext(), path, chatViewHolder.textView, iconSize, iconSize, true), nameLen + splitLen + 1, nameLen + splitLen + 1 + "*".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), nameLen + splitLen + 1 + "*".length(), nameLen + splitLen + 1 + "*".length() + countText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                if (showLianji) {
                    span.setSpan(new ForegroundColorSpan(Color.parseColor("#fad419")), nameLen + splitLen + 1 + "*".length() + countText.length(), nameLen + splitLen + 1 + "*".length() + countText.length() + lianjiText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                break;
            case 108:
                needMatchWidth = false;
                // Rows 108 and 109 take their style from ChatListAdapter.setChatTextShadow and leave
                // background, text size and width as they are.
                ChatListAdapter.setChatTextShadow(chatViewHolder.textView);

                // Same ranges as case 8 with the same name colour, but a different colour for the
                // fixed character and the count text.
                span.setSpan(new ForegroundColorSpan(Color.parseColor("#51C1FD")), 0, nameLen + splitLen, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new ForegroundColorSpan(Color.parseColor("#ffffff")), nameLen + splitLen, nameLen + splitLen + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new GiftIconSpan(holder.itemView.getContext(), path, chatViewHolder.textView, iconSize, iconSize, true), nameLen + splitLen + 1, nameLen + splitLen + 1 + "*".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new ForegroundColorSpan(Color.parseColor("#ffffff")), nameLen + splitLen + 1 + "*".length(), nameLen + splitLen + 1 + "*".length() + countText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                if (showLianji) {
                    span.setSpan(new ForegroundColorSpan(Color.parseColor("#fad419")), nameLen + splitLen + 1 + "*".length() + countText.length(), nameLen + splitLen + 1 + "*".length() + countText.length() + lianjiText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                break;
            case 109:
                needMatchWidth = false;
                ChatListAdapter.setChatTextShadow(chatViewHolder.textView);

                // Name colour as in case 9; the remaining ranges and colours are as in case 108.
                span.setSpan(new ForegroundColorSpan(Color.parseColor("#FCA300")), 0, nameLen + splitLen, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new ForegroundColorSpan(Color.parseColor("#ffffff")), nameLen + splitLen, nameLen + splitLen + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new GiftIconSpan(holder.itemView.getContext(), path, chatViewHolder.textView, iconSize, iconSize, true), nameLen + splitLen + 1, nameLen + splitLen + 1 + "*".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new ForegroundColorSpan(Color.parseColor("#ffffff")), nameLen + splitLen + 1 + "*".length(), nameLen + splitLen + 1 + "*".length() + countText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                if (showLianji) {
                    span.setSpan(new ForegroundColorSpan(Color.parseColor("#fad419")), nameLen + splitLen + 1 + "*".length() + countText.length(), nameLen + splitLen + 1 + "*".length() + countText.length() + lianjiText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                break;
        }


        // Reached only for codes 8 and 9: odd positions get white and even positions get chat_bg,
        // the text size is set to 14sp, and the row is stretched to the parent's width.
        if (needMatchWidth) {
            chatViewHolder.itemView.setBackgroundResource(position % 2 == 1 ? R.color.white : R.color.chat_bg);
            chatViewHolder.textView.setTextSize(14.0f);

            matchWidth(chatViewHolder.itemView);
        }

        // Set after all spans are applied, so the TextView shows the finished styled text.
        chatViewHolder.textView.setText(span);
    }

    /**
     * Changes only the width of the view's existing layout params, which the inflate call with a
     * parent has already supplied.
     */
    private void matchWidth(View itemView) {
        ViewGroup.LayoutParams lp = itemView.getLayoutParams();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        itemView.setLayoutParams(lp);
    }


    /**
     * Holds the row's one TextView, which is the inflated item view itself; the adapter's padding
     * is applied once, when the holder is created.
     */
    public static class ChatViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        ChatViewHolder(View itemView, int left, int top, int right, int bottom) {
            super(itemView);

            textView = (TextView) itemView;
            textView.setPadding(left, top, right, bottom);
        }
    }

}
