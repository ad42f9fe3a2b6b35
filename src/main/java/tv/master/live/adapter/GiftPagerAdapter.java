/*
 * Shows a gift list in a ViewPager six gifts per page, each page a three-column RecyclerView grid
 * driven by its own inner GiftPageAdapter. One selection spans all pages and is held in
 * GiftSelection as the selected page adapter plus the index within it. A cell click goes to the
 * shared itemClickListener, which calls onItemClicked to move the selection and then reports that
 * gift to the GiftListener. Call setGifts before the pager asks for pages; notifyDataSetChanged
 * rebuilds pages because getItemPosition returns POSITION_NONE. selectGift triggers a payload
 * rebind that updates only the quantity badge, and the selected cell plays an SVGA animation from
 * a local file.
 */
package tv.master.live.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import org.jetbrains.annotations.NotNull;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import tv.master.R;
import tv.master.jce.YaoGuo.GiftItem;
import tv.master.live.event.GiftListener;
import tv.master.live.gift.GiftFiles;
import tv.master.live.view.KeyboardDialog;
import tv.master.ui.LifecycleImageLoader;
import tv.master.util.FileUtil;

/**
 * 竖屏礼物界面的适配器。
 */
public class GiftPagerAdapter extends PagerAdapter {
    private Context context;
    private List<GiftItem> gifts;
    /**
     * Gifts per page; with the three-column grid built in instantiateItem, this fills two rows.
     */
    private final int pageSize = 6;
    private GiftListener giftSelectListener;
    private GiftSelection selection;
    /**
     * Every GiftPageAdapter made in instantiateItem is added here, and notifyDataSetChanged,
     * selectGift and onItemClicked walk this list.
     */
    private ArrayList<GiftPageAdapter> pageAdapters = new ArrayList<>(3);
    /**
     * Marker payload for quantity-only rebinds; bindQuantity compares it with equals, so only the
     * match between the sender and the receiver matters.
     */
    private final Integer refreshPayload = 99;
    /**
     * GiftViewHolder reads this when it is constructed, so it affects only holders created after
     * it is set.
     */
    private boolean whiteText;

    public GiftPagerAdapter(Context context) {
        this.context = context;
        this.selection = new GiftSelection();
    }

    /**
     * The list is kept by reference and sliced by getPageGifts when pages are built; call
     * notifyDataSetChanged after replacing it.
     */
    public void setGifts(List<GiftItem> gifts) {
        this.gifts = gifts;
    }

    public void setGiftSelectListener(GiftListener listener) {
        this.giftSelectListener = listener;
    }

    public void setWhiteText(boolean whiteText) {
        this.whiteText = whiteText;
    }

    @Override
    public int getCount() {
        // Ceiling division: 6 gifts give 1 page, 7 give 2, 12 give 2 and 14 give 3; a null or
        // empty list gives 0, so no page is built.
        if (gifts == null || gifts.isEmpty()) {
            return 0;
        }

        int size = gifts.size();
        if (size <= pageSize) {
            return 1;
        }

        if (size % pageSize != 0) {
            return size / pageSize + 1;
        }

        return size / pageSize;
    }

    @Override
    public void notifyDataSetChanged() {
        // Super makes the ViewPager rebuild its pages; the loop also rebinds the grids of page
        // adapters kept in pageAdapters.
        super.notifyDataSetChanged();

        for (GiftPageAdapter adapter : pageAdapters) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Changes no selection; it asks each page adapter to rebind the quantity badge of the gift
     * with this id.
     */
    public void selectGift(int giftId) {
        for (GiftPageAdapter adapter : pageAdapters) {
            if (adapter != null) {
                adapter.notifyGiftQuantityChanged(giftId);
            }
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    /**
     * Pages are re-created on notify so each grid takes its slice from the current gift list.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Each page is a new RecyclerView with its own adapter; the RecyclerView is itself the
        // page object, which isViewFromObject and destroyItem rely on.
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        final GiftPageAdapter adapter = new GiftPageAdapter();
        // The page gets a copied slice, so later edits to gifts reach it only after the pages are
        // rebuilt.
        adapter.setGifts(getPageGifts(position));
        // All pages share itemClickListener, which receives the page adapter as its container
        // argument.
        adapter.setClickListener(itemClickListener);
        recyclerView.setAdapter(adapter);

        if (!pageAdapters.contains(adapter)) {
            pageAdapters.add(adapter);

            // Page 0 starts with its first gift selected and reports it. gifts is non-empty here
            // because getCount returns 0 otherwise. This happens only while nothing is selected
            // yet.
            if (position == 0 && selection.selectedAdapter == null) {
                selection.selectedAdapter = adapter;
                adapter.setSelectedIndex(0);
                if (giftSelectListener != null) {
                    giftSelectListener.onGiftSelected(gifts.get(0));
                }
            } else if (selection.selectedAdapter != null
                    && adapter.getGifts().equals(selection.selectedAdapter.getGifts())) {
                // A re-created page takes over the selection shown by its previous adapter.
                selection.selectedAdapter = adapter;
                adapter.setSelectedIndex(selection.selectedPosition);
            }
        }

        container.addView(recyclerView);
        return recyclerView;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
    }

    /**
     * With 14 gifts, position 2 gives startIndex 12 and endIndex min(18, 14) = 14, so two gifts.
     * gifts must be non-null and position must be below getCount.
     */
    private List<GiftItem> getPageGifts(int position) {
        int startIndex = position * pageSize;
        int endIndex = Math.min((position + 1) * pageSize, gifts.size());
        ArrayList<GiftItem> result = new ArrayList<>(endIndex - startIndex);
        for (int i = startIndex; i < endIndex; i++) {
            result.add(gifts.get(i));
        }
        return result;
    }


    /**
     * Receives the clicked page adapter and the holder's adapter position. onItemClicked runs
     * first, so selectedAdapter is already the clicked page when the gift is looked up and
     * reported.
     */
    private KeyboardDialog.KeyPressListener itemClickListener = new KeyboardDialog.KeyPressListener() {
        @Override
        public void onKeyPressed(Object container, int i) {
            if (!(container instanceof GiftPageAdapter))
                return;

            onItemClicked(container, i);

            if (giftSelectListener != null && selection != null && selection.selectedAdapter != null) {
                List<GiftItem> selectedGiftList = selection.selectedAdapter.getGifts();
                // The range check skips reporting when i falls outside the page, for example
                // RecyclerView.NO_POSITION (-1) from a holder that is not laid out.
                if (selectedGiftList != null && !selectedGiftList.isEmpty() && i >= 0 && i < selectedGiftList.size()) {
                    giftSelectListener.onGiftSelected(selectedGiftList.get(i));
                }
            }
        }
    };

    /**
     * Finds the clicked page adapter and moves the single selection to index i on it; clicking the
     * cell that is already selected changes nothing.
     */
    private void onItemClicked(Object container, int i) {
        for (GiftPageAdapter adapter : pageAdapters) {
            if (!container.equals(adapter))
                continue;

            if (container.equals(selection.selectedAdapter)) {
                if (i != selection.selectedPosition) {
                    // On the same page the new index is set first, so rebinding the old position
                    // draws it as unselected.
                    adapter.setSelectedIndex(i);
                    adapter.notifyItemChanged(selection.selectedPosition);
                    selection.selectedPosition = i;
                }
            } else {
                int newSelectPosition = i;
                adapter.setSelectedIndex(newSelectPosition);

                int oldPos = selection.selectedPosition;
                // setSelectedIndex(-1) does not notify for negative indexes, so the old cell is
                // rebound explicitly. This branch needs a selected adapter, which instantiateItem
                // sets for page 0.
                selection.selectedAdapter.setSelectedIndex(-1);
                selection.selectedAdapter.notifyItemChanged(oldPos);

                selection.selectedAdapter = adapter;
                selection.selectedPosition = newSelectPosition;
            }

            break;
        }
    }

    /**
     * Selection shared by all pages: the page adapter that holds the selected cell and that cell's
     * index within its page.
     */
    private class GiftSelection {
        public GiftPageAdapter selectedAdapter;
        public int selectedPosition;
    }

    /**
     * Grid adapter for one page; selectedIndex is -1 when none of its cells is selected.
     */
    private class GiftPageAdapter extends RecyclerView.Adapter {
        private List<GiftItem> gifts;
        private int selectedIndex = -1;

        private KeyboardDialog.KeyPressListener clickListener;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return inflateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindGift((GiftViewHolder) holder, position);
        }

        /**
         * RecyclerView calls this overload, and an empty payload list falls through to a full bind
         * in bindQuantity.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
            bindQuantity((GiftViewHolder) holder, position, payloads);
        }

        public void setGifts(List<GiftItem> gifts) {
            this.gifts = gifts;
        }

        public List<GiftItem> getGifts() {
            return gifts;
        }

        /**
         * Notifies only the newly selected index; callers must rebind the previously selected cell
         * themselves, as onItemClicked does.
         */
        public void setSelectedIndex(int selectedIndex) {
            if (this.selectedIndex != selectedIndex) {
                this.selectedIndex = selectedIndex;

                if (this.selectedIndex >= 0) {
                    notifyItemChanged(selectedIndex);
                }
            }
        }

        public void setClickListener(KeyboardDialog.KeyPressListener clickListener) {
            this.clickListener = clickListener;
        }

        public void notifyGiftQuantityChanged(int giftId) {
            if (gifts == null || gifts.isEmpty())
                return;

            int size = gifts.size();
            int pos = -1;
            for (int i = 0; i < size; i++) {
                int curGiftId = gifts.get(i).id;
                // Keeps the last match, so if an id appeared twice only the later cell would
                // refresh; -1 means the id is not on this page.
                pos = (curGiftId == giftId) ? i : pos;
            }

            if (pos >= 0 && pos < gifts.size()) {
                // The payload makes RecyclerView call the three-argument onBindViewHolder, which
                // updates only the balance view.
                notifyItemChanged(pos, refreshPayload);
            }
        }

        public GiftViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
            return new GiftViewHolder(LayoutInflater.from(context).inflate(R.layout.item_gift_portrait, parent, false));
        }

        public void bindQuantity(final GiftViewHolder holder, int position, List<Object> payloads) {
            if (payloads == null || payloads.isEmpty()) {
                bindGift(holder, position);
                return;
            }

            // Only the first payload is checked; any other type or value leaves the cell
            // unchanged.
            Object first = payloads.get(0);
            if (!(first instanceof Integer))
                return;

            Integer request = (Integer) first;
            if (!refreshPayload.equals(request))
                return;

            GiftItem gift = gifts.get(position);
            if (gift.quantity > 0) {
                holder.balanceView.setVisibility(View.VISIBLE);
                holder.balanceView.setText(String.valueOf(gift.quantity));
            } else {
                holder.balanceView.setVisibility(View.GONE);
            }
        }

        public void bindGift(final GiftViewHolder holder, int position) {
            GiftItem gift = gifts.get(position);
            holder.nameView.setText(gift.name);
            holder.priceView.setText(String.format(context.getResources().getString(R.string.lesson_discount_price_format), gift.price));

            // Both branches stop the animation and reload the static icon, because a recycled
            // holder may still be playing another gift's animation. Only the selected cell then
            // loads its animationSmall file.
            if (position == selectedIndex) {
                holder.layout.setBackgroundResource(R.drawable.gift_item_selected);

                holder.image.stopAnimation();
                LifecycleImageLoader.displayImageRounded(context, gift.icon, holder.image);
                loadGiftAnimation(holder.image, GiftFiles.getGiftFilePath(gift.animationSmall));
            } else {
                holder.layout.setBackgroundResource(R.drawable.shape_gift_not_select_vertical);
                holder.image.stopAnimation();
                LifecycleImageLoader.displayImageRounded(context, gift.icon, holder.image);
            }

            // The badge is shown only for a positive quantity; zero or a negative value hides it.
            if (gift.quantity > 0) {
                holder.balanceView.setVisibility(View.VISIBLE);
                holder.balanceView.setText(String.valueOf(gift.quantity));
            } else {
                holder.balanceView.setVisibility(View.GONE);
            }

            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        // getAdapterPosition is read at click time, so the index stays correct if
                        // items have moved since this bind.
                        clickListener.onKeyPressed(GiftPageAdapter.this, holder.getAdapterPosition());
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return gifts == null ? 0 : gifts.size();
        }

    }

    /**
     * Inner class that reads the outer context and whiteText when it is constructed.
     */
    private class GiftViewHolder extends RecyclerView.ViewHolder {
        private View layout;
        private SVGAImageView image;
        private TextView nameView;
        private TextView priceView;
        private TextView balanceView;

        public GiftViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.gift_layout);
            image = (SVGAImageView) itemView.findViewById(R.id.gift_image);
            nameView = (TextView) itemView.findViewById(R.id.gift_name);
            priceView = (TextView) itemView.findViewById(R.id.gift_price);
            balanceView = (TextView) itemView.findViewById(R.id.gift_balance_text);

            if (whiteText) {
                nameView.setTextColor(context.getResources().getColor(R.color.white));
                priceView.setTextColor(context.getResources().getColor(R.color.white));
            }
        }
    }

    /**
     * Plays only when the path is non-empty and the file exists; otherwise the static icon set by
     * bindGift stays. onError does nothing, so a parse failure also leaves the static icon.
     */
    private void loadGiftAnimation(final SVGAImageView imageView, String svgaFilePath) {
        if (!TextUtils.isEmpty(svgaFilePath) && FileUtil.isFileExists(svgaFilePath)) {
            imageView.setClearsAfterStop(true);
            SVGAParser parser = new SVGAParser(context);
            try {
                parser.parse(new FileInputStream(svgaFilePath), svgaFilePath, new SVGAParser.ParseCompletion() {
                    @Override
                    public void onError() {

                    }

                    @Override
                    public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                        // The parsed entity is wrapped in a drawable with empty dynamic content,
                        // which replaces the icon before playback starts.
                        SVGADrawable drawable = new SVGADrawable(videoItem, new SVGADynamicEntity());
                        imageView.setImageDrawable(drawable);
                        imageView.startAnimation();
                    }
                });
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

}
