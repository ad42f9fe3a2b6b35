/*
 * Shows one page of emoji items as image cells in a RecyclerView. EmojiPagerAdapter builds one
 * instance per page over a sublist of the full emoji list. RecyclerView calls onCreateViewHolder
 * and onBindViewHolder, which hand off to the typed createEmojiHolder and bindEmojiHolder. Binding
 * loads each item's image through EmojiRegistry.getDrawable, and getEmoji lets a click handler
 * turn a position on this page back into its item.
 */
package tv.master.live.chat.emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

import tv.master.R;

/**
 * 表情Adapter
 */
public class EmojiAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Holds only this page's items, and positions given to bindEmojiHolder and getEmoji index into
     * it. The constructor keeps the caller's list reference, so changes to that list show up here.
     */
    private List<EmojiItem> emojis;

    public EmojiAdapter(Context context, List<EmojiItem> emojis) {
        this.context = context;
        this.emojis = emojis;
    }

    public EmojiAdapter.EmojiViewHolder createEmojiHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the root element's layout_ attributes are not applied
        // to the cell.
        View rootView = LayoutInflater.from(context).inflate(R.layout.recycler_item_emoji, null);
        return new EmojiAdapter.EmojiViewHolder(rootView);
    }

    public void bindEmojiHolder(EmojiAdapter.EmojiViewHolder holder, int position) {
        EmojiItem emoji = emojis.get(position);
        // Each bind loads a new drawable at its intrinsic size; this adapter does not resize it.
        Drawable drawable = EmojiRegistry.getDrawable(context, emoji);
        holder.image.setImageDrawable(drawable);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createEmojiHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates EmojiViewHolder instances.
        bindEmojiHolder((EmojiViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return emojis.size();
    }

    public EmojiItem getEmoji(int position) {
        return emojis.get(position);
    }


    class EmojiViewHolder extends RecyclerView.ViewHolder {

        ImageView image;

        public EmojiViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.img_emoji);
        }
    }
}
