/*
 * Shows system messages with codes 4 and 104 as a nickname, a separator and content. The content
 * starts with a leading margin equal to the measured width of the nickname plus the separator, so
 * its first line begins after them and later lines start at the left edge. Code 4 gets full width,
 * a striped background and plain styles. Code 104 gets shadow styles and restores the background
 * and width that the holder recorded when it was built. Binding therefore depends on those
 * defaults being captured before any bind changes the root.
 */
package tv.master.live.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.graphics.drawable.Drawable;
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
 * 系统消息列表
 */
class MessageAdapter extends SpacedAdapter<ArrayList<RoomMessage>> {

    private LayoutInflater inflater;

    MessageAdapter(LayoutInflater inflater, int left, int center, int right, int sideLineWidht) {
        super(left, center, right, sideLineWidht);
        this.inflater = inflater;
    }

    @Override
    protected boolean isForViewType(@NonNull ArrayList<RoomMessage> items, int position) {
        // Requires position to be inside items.
        return items.get(position).code == 4
                || items.get(position).code == 104;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent) {
        View root = inflater.inflate(R.layout.mobilelive_item_message, parent, false);
        return new MessageHolder(root, left, top, right, bottom);
    }

    @Override
    protected void onBindViewHolder2(@NonNull ArrayList<RoomMessage> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        RoomMessage msg = items.get(position);
        MessageHolder messageHolder = (MessageHolder) holder;
        if (items.get(position).code == 4) {
            // Odd positions get white and even positions get chat_bg, for example row 2 is
            // chat_bg.
            messageHolder.root.setBackgroundResource(position % 2 == 1 ? R.color.white : R.color.chat_bg);
            setFullWidth(messageHolder.root);
            // The nick and the split are styled alike, so their widths stay consistent when they
            // are measured below.
            messageHolder.nick.setTextAppearance(BaseApp.app, R.style.ChatTextSysName);
            messageHolder.content.setTextAppearance(BaseApp.app, R.style.ChatText_SysContent);
            messageHolder.split.setTextAppearance(BaseApp.app, R.style.ChatTextSysName);
        } else if (items.get(position).code == 104) {
            // A holder bound earlier as code 4 has a full width and a striped background, so code
            // 104 puts back the values saved in MessageHolder.
            messageHolder.root.setBackgroundDrawable(messageHolder.defaultBackground);
            ViewGroup.LayoutParams rootParams = messageHolder.root.getLayoutParams();
            rootParams.width = messageHolder.defaultWidth;
            messageHolder.root.setLayoutParams(rootParams);
            messageHolder.nick.setTextAppearance(BaseApp.app, R.style.ChatTextShadow_SysName);
            messageHolder.content.setTextAppearance(BaseApp.app, R.style.ChatTextShadow_SysContent);
            messageHolder.split.setTextAppearance(BaseApp.app, R.style.ChatTextShadow_SysName);
        }

        //预先赋值以便测量宽度
        messageHolder.nick.setText(msg.name);
        // measure(0,0) passes an unspecified size, so each view reports its natural width for the
        // current text and style.
        messageHolder.nick.measure(0,0);
        messageHolder.split.measure(0,0);
        // For example, a nick measured at 120 px and a separator at 10 px give 130, which indents
        // the first line of content by 130 px.
        int nickWidth = messageHolder.nick.getMeasuredWidth() + messageHolder.split.getMeasuredWidth();
        //设置间隔
        SpannableString spanString = new SpannableString(msg.text);
        // The margin covers all of msg.text, and msg.text must not be null because its length is
        // read; the second argument 0 leaves lines after the first unindented.
        spanString.setSpan(new LeadingMarginSpan.Standard(nickWidth, 0), 0,  msg.text.length(), 0);
        //赋值
        messageHolder.content.setText(spanString);
    }

    private void setFullWidth(View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        view.setLayoutParams(layoutParams);
    }

    public static class MessageHolder extends RecyclerView.ViewHolder {
        TextView nick;
        TextView content;
        TextView split;
        View root;
        /**
         * The root's background and layout width as inflated, kept so that code 104 can undo the
         * changes made for code 4.
         */
        Drawable defaultBackground;
        int defaultWidth;

        MessageHolder(View itemView, int left, int center, int right, int sideLinewidth) {
            super(itemView);
            nick = (TextView) itemView.findViewById(R.id.text_nick);
            split = (TextView) itemView.findViewById(R.id.split);
            content = (TextView) itemView.findViewById(R.id.text_content);
            root = itemView.findViewById(R.id.root_layout);
            // Padding is set once per holder from the SpacedAdapter spacing values.
            root.setPadding(left, center, right, sideLinewidth);
            defaultBackground = root.getBackground();
            // Read before any bind runs, so it holds the layout's own width and not MATCH_PARENT
            // set for code 4.
            defaultWidth = root.getLayoutParams().width;
        }
    }
}
