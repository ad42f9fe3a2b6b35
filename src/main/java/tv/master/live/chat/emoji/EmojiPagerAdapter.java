/*
 * Splits the emoji list into pages of 24 for a ViewPager, and each page is an 8-column
 * RecyclerView grid with its own EmojiAdapter over a sublist. The page count is computed once in
 * the constructor from the list size. ViewPager creates and removes pages on demand through
 * instantiateItem and destroyItem, using the RecyclerView itself as the page key. A tap on a cell
 * becomes an OnEmojiSelectedListener callback carrying the position within that page and the item.
 */
package tv.master.live.chat.emoji;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import tv.master.R;
import tv.master.utils.RecyclerItemClickListener;

/**
 * ViewPager的EmojiAdapter
 */

public class EmojiPagerAdapter extends PagerAdapter{

    private int pageSize = 24;
    private int pageCount;
    private int columns  = 8;
    private Context context;
    private ArrayList<EmojiItem> emojis;

    private OnEmojiSelectedListener listener;

    public EmojiPagerAdapter(Context context, ArrayList<EmojiItem> emojis, OnEmojiSelectedListener listener) {
        this.context = context;
        this.emojis = emojis;
        this.listener = listener;
        // Ceiling division: 112 items give 112 / 24 = 4 remainder 16, so 5 pages; an empty list
        // gives 0 pages.
        pageCount = (emojis.size() % pageSize == 0) ? (emojis.size() / pageSize) : (emojis.size() / pageSize + 1);
    }


    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        final RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.addItemDecoration(new ItemSpacingDecoration(context));
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // With 8 columns, a full page of 24 items fills 3 rows.
        recyclerView.setLayoutManager(new GridLayoutManager(context, columns));
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(context, recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // The adapter is read back from this page's view, so pos resolves against this
                // page's sublist. The listener therefore gets an index within the page, not within
                // the full list.
                EmojiAdapter adapter = (EmojiAdapter) recyclerView.getAdapter();
                EmojiItem emoji = adapter.getEmoji(pos);
                if (listener != null) {
                    listener.onEmojiSelected(pos, emoji);
                }
            }
            @Override
            public void onItemLongClick(View view, int position) {
            }
        }));
        // The last page ends at the list end, because pageSize * (position + 1) would run past a
        // partial final page. For example, page 4 of 112 items takes indices 96 up to 112
        // exclusive.
        if (position == pageCount - 1) {
            recyclerView.setAdapter(new EmojiAdapter(context, emojis.subList(pageSize * position, emojis.size())));
        } else {
            recyclerView.setAdapter(new EmojiAdapter(context, emojis.subList(pageSize * position, pageSize * (position + 1))));
        }
        // Returning the added view as the key is what lets isViewFromObject compare by identity
        // and destroyItem remove it by casting back to View.
        container.addView(recyclerView);
        return recyclerView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }


    class ItemSpacingDecoration extends RecyclerView.ItemDecoration {

        private int spacing;

        public ItemSpacingDecoration(Context context) {
            spacing = context.getResources().getDimensionPixelOffset(R.dimen.dp10);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Adds dp10 only above and below each cell, so adjacent rows are separated by twice
            // that.
            outRect.top = spacing;
            outRect.bottom = spacing;
        }
    }

    /**
     * Receives the page-relative position and the tapped item. When the list came from
     * EmojiRegistry.getAllEmojis, the item may be a filler whose isEmoji is false.
     */
    public interface OnEmojiSelectedListener {
        void onEmojiSelected(int pos, EmojiItem emojiItem);
    }
}
