/*
 * Supplies the placeholder row for follow-list entries tagged TYPE_EMPTY. It inflates a static
 * item layout through the owning FollowAdapter's inflater, and because the row shows no entry
 * data, binding does nothing.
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

public class FollowEmptyDelegate extends BaseDelegateAdapter<List<Pair<Integer, Object>>> {
    private FollowAdapter owner;

    public FollowEmptyDelegate(FollowAdapter owner) {
        this.owner = owner;
    }

    @Override
    protected boolean isForViewType(@NonNull List<Pair<Integer, Object>> items, int position) {
        return items.get(position).first == FollowAdapter.TYPE_EMPTY;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent) {
        // The last argument is false because RecyclerView attaches the row itself; the parent is
        // passed only so the layout's size parameters are resolved against it.
        return new EmptyViewHolder(owner.getLayoutInflater().inflate(R.layout.item_follow_list_empty, parent, false));
    }

    /**
     * Nothing to bind: the row carries no data, so a recycled holder needs no reset and the pair's
     * second value is never read.
     */
    @Override
    protected void onBindViewHolder2(@NonNull List<Pair<Integer, Object>> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
    }

    class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
