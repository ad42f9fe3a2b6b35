/*
 * Shows one page of emoji in a RecyclerView, loading each item's image through
 * EmojiSmile.getSmileDrawable at bind time. The list is kept as passed, so when created by
 * SmilePagerAdapter it is a subList view of the full list, and getItem lets the click handler map
 * a page-local position back to its Emoji.
 */
package tv.master.module.room.tab.chat.emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

import tv.master.R;

public class SmileAdapter extends RecyclerView.Adapter<SmileAdapter.SmileViewHolder> {

    private Context mContext;
    private List<Emoji> mSmiles;

    public SmileAdapter(Context _context, List<Emoji> _smiles) {
        mContext = _context;
        mSmiles = _smiles;
    }

    @Override
    public SmileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the item layout's root layout parameters are not
        // applied.
        return new SmileViewHolder(LayoutInflater.from(mContext).inflate(R.layout.recycler_item_emoji, null));
    }

    @Override
    public void onBindViewHolder(SmileViewHolder holder, int position) {
        Emoji emoji = mSmiles.get(position);
        Drawable drawable = EmojiSmile.getSmileDrawable(mContext, emoji);
        holder.imgEmoji.setImageDrawable(drawable);
    }

    @Override
    public int getItemCount() {
        return mSmiles.size();
    }

    public Emoji getItem(int position) {
        return mSmiles.get(position);
    }

    class SmileViewHolder extends RecyclerView.ViewHolder {

        ImageView imgEmoji;

        public SmileViewHolder(View itemView) {
            super(itemView);
            imgEmoji = (ImageView) itemView.findViewById(R.id.img_emoji);
        }
    }
}
