/*
 * Lays the received gifts out as swipeable pages of six, each page a three-column grid, with a row
 * of dots that tracks the current page. GiftPageAdapter reads the giftList shared by the base
 * dialog and cuts out a page's slice when that page is created. It gives each page its own
 * GridPageAdapter, which passes the work of binding to PortGiftAdapter through a DelegateManager.
 * After a load, initAdapter rebuilds the dots from the new page count and refreshList forces the
 * pages already created to be rebuilt. The state overrides show the dots only together with the
 * content.
 */
package tv.master.presenter.gift;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.duowan.ark.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import tv.master.R;
import tv.master.core.adapter.DelegateManager;
import tv.master.presenter.model.StreamInfo;

/**
 * 这个类用来管理弹出用户收到得一堆礼物清单得那个弹窗
 */
public class GiftPagerDialog extends BaseGiftReceivedDialog {
    private GiftPageAdapter pagerAdapter;
    private LinearLayout indicatorLayout;

    public GiftPagerDialog(Activity context, long pid, long roomId, int lessonId) {
        super(context,pid,roomId,lessonId);
    }

    @Override
    protected void refreshList() {
        pagerAdapter.notifyDataSetChanged();
    }

    @Override
    protected void setupViews() {
        setContentView(R.layout.dialog_living_gift_received_port);
        pagerAdapter = new GiftPageAdapter(getContext());
        // Hands over the base list itself, so later refills of giftList reach the pager without
        // calling setItems again.
        pagerAdapter.setItems(giftList);
        // In this layout R.id.content_ll is the ViewPager, so the base class shows and hides the
        // pager as its content view.
        ViewPager mViewPager = (ViewPager) findViewById(R.id.content_ll);
        // Keeps up to two pages on each side of the current one alive, and these are the pages the
        // refresh counter later has to rebuild.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectIndicator(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        indicatorLayout = (LinearLayout) findViewById(R.id.indicator_layout);
    }

    @Override
    protected void initAdapter() {
        // Dots are rebuilt only when there are at least two pages; with one page or none this
        // method changes nothing.
        int pageCount = pagerAdapter.getCount();
        if(pageCount > 1) {
            indicatorLayout.removeAllViews();
            int size = DensityUtil.dip2px(getContext(), 4.0F);
            int margin = DensityUtil.dip2px(getContext(), 4.0F);
            // Each dot is 4dp square with a 4dp left margin, and the shared params are copied into
            // new LinearLayout params for every view so no two views share one instance.
            ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(size, size);
            lp.leftMargin = margin;
            for(int i = 0; i < pageCount; i++) {
                ImageView imageView = new ImageView(getContext());
                imageView.setLayoutParams(new LinearLayout.LayoutParams(lp));
                imageView.setImageResource(R.drawable.indicator_gift_selector);
                indicatorLayout.addView(imageView);
            }
            selectIndicator(0);
        }

    }

    private void selectIndicator(int page) {
        int count = indicatorLayout.getChildCount();
        // A page without a matching dot, as when no dots were built, is ignored; otherwise only
        // the dot at that index ends up selected.
        if(page < 0 || page >= count) return;
        for(int i = 0; i < count; i++) {
            indicatorLayout.getChildAt(i).setSelected(i == page);
        }
    }

    /**
     * Each state override calls the base version first, then shows the dot row only in the content
     * state.
     */
    @Override
    protected void showContent() {
        super.showContent();
        indicatorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void showEmpty() {
        super.showEmpty();
        indicatorLayout.setVisibility(View.GONE);
    }

    @Override
    protected void showLoading() {
        super.showLoading();
        indicatorLayout.setVisibility(View.GONE);
    }

    @Override
    protected void showError() {
        super.showError();
        indicatorLayout.setVisibility(View.GONE);
    }

    /**
     * Binds one page's slice of gifts, passing every row to the manager, which has only
     * PortGiftAdapter registered.
     */
    class GridPageAdapter extends RecyclerView.Adapter {

        private DelegateManager<ArrayList<StreamInfo>> delegates;
        private ArrayList<StreamInfo> items;

        GridPageAdapter(Context context, ArrayList<StreamInfo> items) {
            this.items = items;
            LayoutInflater inflater = LayoutInflater.from(context);
            delegates = new DelegateManager<>();
            delegates.addDelegate(new PortGiftAdapter(inflater));
        }

        @Override
        public int getItemViewType(int position) {
            return delegates.getItemViewType(items, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return delegates.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            delegates.onBindViewHolder(items, position, holder);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
            delegates.onBindViewHolder(items, position, holder, payloads);
        }

        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size();
        }
    }

    class GiftPageAdapter extends PagerAdapter {
        /**
         * Six gifts per page, which fills two rows of the three-column grid.
         */
        private final int pageSize = 6;
        private List<StreamInfo> items;
        private Context context;
        GiftPageAdapter(Context context) {
            this.context = context;
        }

        public void setItems(List<StreamInfo> items) {
            this.items = items;
        }

        /**
         * Rounds the gift count up to whole pages: 13 gifts give 13 / 6 + 1 = 3 pages, 12 give 2,
         * 4 give 1, and a null or empty list gives 0.
         */
        @Override
        public int getCount() {
            if(items == null || items.isEmpty()) return 0;
            int total = items.size();
            if(total <= pageSize) return 1;
            if(total % pageSize != 0) {
                return total / pageSize + 1;
            } else {
                return total / pageSize;
            }
        }

        /**
         * instantiateItem returns the page view itself as its key, so the key and the view are
         * compared by identity.
         */
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View)object);
        }

        /**
         * Each page gets a new RecyclerView and adapter over a new sub-list, so its content stays
         * fixed until the page is recreated.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            RecyclerView recyclerView = new RecyclerView(context);
            RecyclerView.LayoutManager layoutManager = new GridLayoutManager(context, 3);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            GridPageAdapter adapter = new GridPageAdapter(context, pageItems(position));
            recyclerView.setAdapter(adapter);
            container.addView(recyclerView);
            return recyclerView;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
        }

        /**
         * For 13 gifts, page 2 runs from 12 to min(18, 13) = 13 and holds one gift; the min keeps
         * the last page from reading past the end of the list.
         */
        private ArrayList<StreamInfo> pageItems(int position) {
            int start = position * pageSize;
            int end = Math.min((position + 1) * pageSize, items.size());
            ArrayList<StreamInfo> subItems = new ArrayList<>(end - start);
            for(int i = start; i < end; ++i) {
                subItems.add(items.get(i));
            }
            return subItems;
        }

        // Number of pages that still have to be recreated after a data change
        private int pendingRefreshes = 0;

        /**
         * Sets the counter before the base call, because that call makes the ViewPager ask
         * getItemPosition about each page it holds.
         */
        @Override
        public void notifyDataSetChanged() {
            final int count = getCount();
            pendingRefreshes = count;
            super.notifyDataSetChanged();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the ViewPager destroy that page and create it again from the
            // current list; once the counter reaches zero, the default answer leaves pages as they
            // are.
            if (pendingRefreshes > 0) {
                pendingRefreshes--;
                return PagerAdapter.POSITION_NONE;
            } else {
                return super.getItemPosition(object);
            }
        }
    }
}
