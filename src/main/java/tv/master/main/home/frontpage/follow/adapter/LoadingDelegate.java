/*
 * Supplies the loading row for follow-list entries tagged TYPE_LOADING. It inflates the
 * pull-to-refresh loading layout through the owning FollowAdapter's inflater and, on every bind,
 * overrides the row's height with a fixed value derived from 150 dp.
 */
package tv.master.main.home.frontpage.follow.adapter;

import android.support.annotation.NonNull;
import android.support.v4.util.Pair;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import tv.master.R;
import tv.master.core.adapter.BaseDelegateAdapter;
import tv.master.main.home.frontpage.follow.FollowAdapter;
import tv.master.util.DensityUtil;

/**
 * Loading
 */
public class LoadingDelegate extends BaseDelegateAdapter<List<Pair<Integer, Object>>> {
    private FollowAdapter owner;

    public LoadingDelegate(FollowAdapter owner) {
        this.owner = owner;
    }

    @Override
    protected boolean isForViewType(@NonNull List<Pair<Integer, Object>> items, int position) {
        return items.get(position).first == FollowAdapter.TYPE_LOADING;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent) {
        // The row's content comes entirely from the pulltorefresh_loading layout; only its height
        // is adjusted later.
        return new LoadingViewHolder(owner.getLayoutInflater().inflate(R.layout.pulltorefresh_loading, parent, false));
    }

    @Override
    protected void onBindViewHolder2(@NonNull List<Pair<Integer, Object>> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        // The row's layout params are cast to MarginLayoutParams, which RecyclerView's own
        // LayoutParams extends, and are changed in place rather than replaced.
        ViewGroup.MarginLayoutParams layoutParams = ((ViewGroup.MarginLayoutParams)holder.itemView.getLayoutParams());
        // The height is whatever DensityUtil.dpToPx returns for 150 dp in this row's context. It
        // is set before the row is laid out, so no separate layout request is made here.
        layoutParams.height = DensityUtil.dpToPx(holder.itemView.getContext(), 150.0F);
    }

    class LoadingViewHolder extends RecyclerView.ViewHolder {
        public LoadingViewHolder(View itemView) {
            super(itemView);
        }
    }
}
