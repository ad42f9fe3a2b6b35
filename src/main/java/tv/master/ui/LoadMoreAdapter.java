/*
 * RecyclerView adapter that appends one footer row after a subclass's items and asks for more data
 * through an OnLoadMoreLister. Subclasses supply their rows through the methods ending in 2, which
 * the final RecyclerView methods call for every non-footer position. The footer text and its click
 * follow onHasMore, and a scroll listener added on attach fires onLoadMore when auto loading is on
 * and scrolling stops at the bottom.
 */
package tv.master.ui;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import tv.master.R;

/*
 * 自动加载更多
 */
public abstract class LoadMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Reserved view type for the footer; getItemViewType2 must never return it, which the assert
     * checks only when assertions are enabled.
     */
    private final int VIEW_TYPE_FOOTER_VIEW = 666666;

    public interface OnLoadMoreLister {
        void onLoadMore();
    }

    public abstract int getItemCount2();

    public abstract RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent, int viewType);

    public abstract void onBindViewHolder2(RecyclerView.ViewHolder holder, int position);

    protected RecyclerView mView;
    private OnLoadMoreLister mLoadMoreLister;

    private boolean mAutoLoadMore = false;

    @Override
    public final int getItemViewType(int position) {
        int type;
        // Positions past the subclass's count can only be the single trailing footer, since
        // getItemCount adds one row.
        if (position >= getItemCount2()) {
            type = VIEW_TYPE_FOOTER_VIEW;
        } else {
            type = getItemViewType2(position);
            assert (type != VIEW_TYPE_FOOTER_VIEW);
        }

        return type;
    }

    public int getItemViewType2(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (VIEW_TYPE_FOOTER_VIEW == viewType) {
            // Inflating uses the attached RecyclerView's context, so this relies on
            // onAttachedToRecyclerView having run.
            final View itemView = LayoutInflater.from(mView.getContext())
                    .inflate(R.layout.live_room_footer_view, parent, false);
            final FooterViewHolder viewHolder = new FooterViewHolder(itemView);
            holder = viewHolder;
            viewHolder.tip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With the default onHasMore returning false, tapping the footer does nothing
                    // unless a subclass overrides it.
                    if (onHasMore()) {
                        viewHolder.tip.setText(R.string.footer_view_loading);
                        onLoadMore();
                    }
                }
            });
        } else {
            holder = onCreateViewHolder2(parent, viewType);
        }

        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterViewHolder) {
            FooterViewHolder fvholder = (FooterViewHolder) holder;
            if (onHasMore()) {
                fvholder.tip.setText(isAutoLoadMore() ? R.string.footer_view_pull_load_more
                        : R.string.footer_view_check_load_more);
            } else {
                fvholder.tip.setText(R.string.footer_view_no_more);
            }
        } else {
            // The footer sits after all items, so the positions passed on equal the subclass's own
            // indices.
            onBindViewHolder2(holder, position);
        }
    }

    @Override
    public final int getItemCount() {
        int count = getItemCount2();
        // An empty list shows no footer; three items give four rows, the last being the footer.
        return count == 0 ? 0 : count + 1;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mView = recyclerView;
        mView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private boolean mIsEnd = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Loading waits for the scroll to settle, so one fling to the bottom triggers one
                // call rather than one per scroll step.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && mIsEnd) {
                    if (mAutoLoadMore) {
                        onLoadMore();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The end is reached when the visible extent plus the offset covers the range: an
                // extent of 800 and an offset of 1200 against a range of 2000 count as the end.
                if (mView.computeVerticalScrollExtent() + mView.computeVerticalScrollOffset()
                        >= mView.computeVerticalScrollRange()) {
                    mIsEnd = true;
                } else {
                    mIsEnd = false;
                }
            }
        });
    }

    public void setAutoLoadMore(boolean autoLoadMore) {
        this.mAutoLoadMore = autoLoadMore;
    }

    public boolean isAutoLoadMore() {
        return mAutoLoadMore;
    }

    public void setOnLoadMoreLister(OnLoadMoreLister loadMoreLister) {
        mLoadMoreLister = loadMoreLister;
    }

    protected void onLoadMore() {
        if (mLoadMoreLister != null) {
            mLoadMoreLister.onLoadMore();
        }
    }

    protected boolean onHasMore() {
        return false;
    }

    static class FooterViewHolder extends RecyclerView.ViewHolder {
        TextView tip;

        public FooterViewHolder(View itemView) {
            super(itemView);
            tip = (TextView) itemView.findViewById(R.id.footer_tip);
        }
    }
}
