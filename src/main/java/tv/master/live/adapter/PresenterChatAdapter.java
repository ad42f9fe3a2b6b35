/*
 * Renders chat rows with code 7 or 107 in a layout with separate nick, type and split views plus a
 * content TextView. Code 7 rows get an alternating background, full width and the tab chat styles;
 * code 107 rows get the shadow styles. The content's first line is indented by the measured widths
 * of the nick, type and split views plus 25px, so the message text starts after them.
 */
package tv.master.live.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.style.LeadingMarginSpan;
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

/**
 * 聊天适配器
 */
class PresenterChatAdapter extends SpacedAdapter<ArrayList<RoomMessage>> {

    private LayoutInflater inflater;

    /**
     * The four ints go to SpacedAdapter and come back as each row's root padding in
     * onCreateViewHolder2.
     */
    PresenterChatAdapter(LayoutInflater inflater, int left, int top, int right, int bottom) {
        super(left, top, right, bottom);
        this.inflater = inflater;
    }

    @Override
    protected boolean isForViewType(@NonNull ArrayList<RoomMessage> items, int position) {
        // Accepts rows with code 7 or 107 and no others; onBindViewHolder2 styles exactly these
        // two.
        return items.get(position).code == 7
                || items.get(position).code == 107;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent) {
        View view = inflater.inflate(R.layout.mobilelive_item_presenter_chat, parent, false);
        return new PresenterChatViewHolder(view, left, top, right, bottom);
    }

    @Override
    protected void onBindViewHolder2(@NonNull ArrayList<RoomMessage> data, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        RoomMessage messageRecord = data.get(position);
        final PresenterChatViewHolder chatViewHolder = (PresenterChatViewHolder) holder;

        // Code 7 rows alternate white and chat_bg by position and fill the width; code 107 rows
        // keep their background and width.
        if (data.get(position).code == 7) {
            chatViewHolder.rootLayout.setBackgroundResource(position % 2 == 1 ? R.color.white : R.color.chat_bg);
            matchWidth(chatViewHolder.rootLayout);

            chatViewHolder.contentView.setTextAppearance(BaseApp.app, R.style.ChatText_Content);
            chatViewHolder.nickView.setTextAppearance(BaseApp.app, R.style.TabChatText);
            chatViewHolder.splitView.setTextAppearance(BaseApp.app, R.style.TabChatText);
        } else if (data.get(position).code == 107) {
            chatViewHolder.contentView.setTextAppearance(BaseApp.app, R.style.ChatTextShadow_Content);
            chatViewHolder.nickView.setTextAppearance(BaseApp.app, R.style.ChatTextShadow);
            chatViewHolder.splitView.setTextAppearance(BaseApp.app, R.style.ChatTextShadow);
        }


        // Styles and the name are set before measuring, so the widths reflect this row's text size
        // and name; typeView is measured with whatever text it already holds.
        chatViewHolder.nickView.setText(messageRecord.name);
        chatViewHolder.nickView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        chatViewHolder.typeView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        chatViewHolder.splitView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // The indent is the sum of the three natural widths plus 25px; for example, widths of 60,
        // 0 and 10 give 95px.
        int indentWidth = chatViewHolder.nickView.getMeasuredWidth();
        indentWidth += chatViewHolder.typeView.getMeasuredWidth();
        indentWidth += chatViewHolder.splitView.getMeasuredWidth();
        indentWidth += 25;
        SpannableString span = new SpannableString(messageRecord.styledText);
        // LeadingMarginSpan.Standard(indentWidth, 0) indents only the first line, so wrapped lines
        // start at the left edge; Math.max keeps the end at 0 for empty text.
        span.setSpan(new LeadingMarginSpan.Standard(indentWidth,0),0,Math.max(0, span.length() - 1),0);
        chatViewHolder.contentView.setText(span);
    }

    private void matchWidth(View itemView) {
        ViewGroup.LayoutParams lp = itemView.getLayoutParams();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        itemView.setLayoutParams(lp);
    }


    /**
     * Looks up the four text views and the root by id; the adapter's padding goes on rootLayout
     * rather than on the item view.
     */
    public static class PresenterChatViewHolder extends RecyclerView.ViewHolder {
        TextView nickView;
        TextView contentView;
        TextView typeView;
        TextView splitView;
        View rootLayout;

        PresenterChatViewHolder(View itemView, int left, int top, int right, int bottom) {
            super(itemView);

            splitView = (TextView) itemView.findViewById(R.id.split);
            typeView = (TextView) itemView.findViewById(R.id.nick_type);
            nickView = (TextView) itemView.findViewById(R.id.chat_nick);
            contentView = (TextView) itemView.findViewById(R.id.chat_content);
            rootLayout = itemView.findViewById(R.id.root_layout);

            rootLayout.setPadding(left, top, right, bottom);


        }
    }

}
