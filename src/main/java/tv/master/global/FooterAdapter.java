/*
 * Base RecyclerView adapter that puts one footer row after the subclass's content and turns
 * reaching the bottom into load-more requests. Subclasses supply content through the three
 * abstract methods and may override hasMore and isPreloadEnabled. The final overrides route
 * positions below getContentCount to the subclass and the last position to the footer. A scroll
 * listener added on attach calls the OnLoadMoreListener when scrolling stops at the end, and a tap
 * on the footer tip also does this. The loading flag changes only through setLoading and is read
 * to block scroll triggers and to pick footer text.
 */
package tv.master.global;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import tv.master.R;

public abstract class FooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	
	/**
	 * Reserved view type for the footer; subclass content types must never use this value.
	 */
	private final int footerViewType = 666666;
	private boolean loading = false;
	private OnLoadMoreListener loadMoreListener;
    protected RecyclerView recyclerView;
    
	public interface OnLoadMoreListener {
		public void onLoadMore();
	}

	public static class FooterViewHolder extends RecyclerView.ViewHolder
	{
		public TextView tipView;
		public ProgressBar progressBar;

		public FooterViewHolder(View itemView)
		{
			super(itemView);
			tipView = (TextView) itemView.findViewById(R.id.footer_tip);
			progressBar = (ProgressBar) itemView.findViewById(R.id.footer_progress);
		}
	}

	public abstract RecyclerView.ViewHolder createContentViewHolder(ViewGroup viewGroup, int viewType);
	public abstract void bindContentViewHolder(RecyclerView.ViewHolder viewHolder, int position);
	public abstract int getContentCount();

	@Override
	public final int getItemViewType(int position) {
		if (position < getContentCount()) {
			int type = getContentViewType(position);
			// Checked only when assertions are enabled; without them a clashing type would be
			// routed to the footer by onCreateViewHolder.
			assert (type != footerViewType);
			return type;
		}
		return footerViewType;
	}

	public int getContentViewType(int position) {
		return super.getItemViewType(position);
	}
	
	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
	    RecyclerView.ViewHolder holder;
	    if (footerViewType == viewType) {
			// Uses recyclerView's context, so the adapter must be attached before its first holder
			// is created.
			View v = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.live_room_footer_view, parent, false);
			final FooterViewHolder footerHolder = new FooterViewHolder(v);
			holder = footerHolder;

			footerHolder.tipView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// A tap requests more only while hasMore is true; it shows the loading text
					// but leaves the loading flag to the caller.
					if(hasMore()){
						footerHolder.tipView.setText(R.string.footer_view_loading);
						notifyLoadMore();
					}
				}
			});
		} else {
	        holder = createContentViewHolder(parent, viewType);
	    }

	    return holder;
	}
	
	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if (holder instanceof FooterViewHolder) {
			FooterViewHolder footerHolder = (FooterViewHolder) holder;

			if(isLoading()){
				footerHolder.progressBar.setVisibility(View.VISIBLE);
			}else{
				footerHolder.progressBar.setVisibility(View.GONE);
			}

			if(hasMore()){
				footerHolder.itemView.setVisibility(View.VISIBLE);
				footerHolder.tipView.setText(isLoading() ? R.string.footer_view_loading : R.string.footer_view_check_load_more);
			}else{

				// If preload is enabled and the content does not fill the viewport (scroll range
				// at most the view height), the footer is hidden instead of showing the no-more
				// text.
				boolean previewEnabled = isPreloadEnabled() && recyclerView != null && recyclerView.computeVerticalScrollRange() <= recyclerView.getHeight();

				if(previewEnabled){
					footerHolder.itemView.setVisibility(View.INVISIBLE);
				}else{
					footerHolder.itemView.setVisibility(View.VISIBLE);
					footerHolder.progressBar.setVisibility(View.GONE);
					footerHolder.tipView.setText(R.string.footer_view_no_more);
				}
			}
		} else {
			bindContentViewHolder(holder, position);
		}
	}
	
	@Override
	public final int getItemCount() {
		int count = getContentCount();
		// An empty list has no footer; 5 content items give 6 rows, with the footer at position 5.
		return count == 0 ? 0 : count + 1;
	}
	
	@Override
	public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
		super.onAttachedToRecyclerView(recyclerView);
		this.recyclerView = recyclerView;

		this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

			private boolean scrolledToBottom = false;

			@Override
			public void onScrollStateChanged(RecyclerView view, int scrollState) {

				// Load-more fires only when scrolling settles at the bottom while the loading flag
				// is not set.
				if (scrollState == RecyclerView.SCROLL_STATE_IDLE &&
						scrolledToBottom &&
						!loading) {
					notifyLoadMore();
				}
			}

			@Override
			public void onScrolled(RecyclerView view, int dx, int dy) {
				// The list counts as at the bottom once the visible extent plus the offset reaches
				// the total range, e.g. extent 800 plus offset 1200 against a range of 2000.
				if (FooterAdapter.this.recyclerView.computeVerticalScrollExtent() + FooterAdapter.this.recyclerView.computeVerticalScrollOffset() >=
						FooterAdapter.this.recyclerView.computeVerticalScrollRange()) {
					scrolledToBottom = true;
				} else {
					scrolledToBottom = false;
				}
			}
		});
	}
	
	public void setLoading(boolean loading) {
		this.loading = loading;
	}
	
	public boolean isLoading() {
		return loading;
	}
	
	public void setLoadMoreListener(OnLoadMoreListener loadMoreListener) {
		this.loadMoreListener = loadMoreListener;
	}
	
	protected void notifyLoadMore() {
		if (loadMoreListener != null) {
			loadMoreListener.onLoadMore();
		}
	}
    protected boolean isPreloadEnabled(){
        return false;
    }
	/**
	 * By default the footer shows the no-more text and taps do nothing; the scroll-to-bottom
	 * trigger does not check this.
	 */
	protected boolean hasMore(){
		return false;
	}
}
