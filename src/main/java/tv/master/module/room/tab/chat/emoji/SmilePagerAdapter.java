/*
 * Splits the emoji list it is given into pages of 24 items, each shown as a new eight-column grid
 * RecyclerView with its own SmileAdapter. The page count is worked out once in the constructor, so
 * the list must not change size afterwards; each page adapter reads a subList view of that list.
 * Taps are routed to the ISmileItemClickListener with the position inside the tapped page and the
 * Emoji there.
 */
package tv.master.module.room.tab.chat.emoji;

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

public class SmilePagerAdapter extends PagerAdapter {

    private int pageSize = 24;
    private int columnSize = 8;
    private Context context;
    private ArrayList<Emoji> emojiList;
    private ISmileItemClickListener onSmileItemClickListener;
    private int count;

    public SmilePagerAdapter(Context context, ArrayList<Emoji> emojiList, ISmileItemClickListener onSmileItemClickListener) {
        this.context = context;
        this.emojiList = emojiList;
        this.onSmileItemClickListener = onSmileItemClickListener;

        // Ceiling division: 110 entries give 110 / 24 = 4 remainder 14, so 5 pages; an empty list
        // gives 0 pages.
        count = emojiList.size() % pageSize == 0 ? emojiList.size() / pageSize : emojiList.size() / pageSize + 1;

    }

    class GridInsetDecoration extends RecyclerView.ItemDecoration {
        private int insetVertical;

        public GridInsetDecoration(Context context) {
            insetVertical = context.getResources().getDimensionPixelOffset(R.dimen.dp10);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Adds dp10 above and below every cell and nothing at the sides, spacing the three
            // rows of a full page.
            outRect.top = insetVertical;
            outRect.bottom = insetVertical;
        }

    }


    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        final RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.addItemDecoration(new GridInsetDecoration(context));
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, columnSize);
        recyclerView.setLayoutManager(gridLayoutManager);

        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(context, recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Emoji emoji = ((SmileAdapter) recyclerView.getAdapter()).getItem(position);
                if (onSmileItemClickListener != null) {
                    onSmileItemClickListener.itemClick(position, emoji);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));
        // The last page runs to the list end, so it can be shorter; with 110 entries position 4,
        // the fifth page, covers indexes 96 to 109.
        if (position == count - 1) {
            SmileAdapter smileAdapter = new SmileAdapter(context, emojiList.subList(pageSize * (position), emojiList.size()));
            recyclerView.setAdapter(smileAdapter);
        } else {
            SmileAdapter smileAdapter = new SmileAdapter(context, emojiList.subList(pageSize * (position), pageSize * (position + 1)));
            recyclerView.setAdapter(smileAdapter);
        }


        container.addView(recyclerView);

        // The view itself is the page key, which is why isViewFromObject compares by identity and
        // destroyItem removes the same object.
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

    public interface ISmileItemClickListener {
        public void itemClick(int position, Emoji emoji);
    }
}
