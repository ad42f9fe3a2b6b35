/*
 * Supplies the header row for follow-list entries tagged TYPE_RECOMMEND_TITLE. The row is a static
 * layout, so binding does nothing. Its refresh button's click goes to the owner adapter's item
 * click listener as onHeaderClick.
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

public class FollowTitleDelegate extends BaseDelegateAdapter<List<Pair<Integer, Object>>> {
    private FollowAdapter owner;

    public FollowTitleDelegate(FollowAdapter owner) {
        this.owner = owner;
    }

    @Override
    protected boolean isForViewType(@NonNull List<Pair<Integer, Object>> items, int position) {
        return items.get(position).first == FollowAdapter.TYPE_RECOMMEND_TITLE;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent) {
        // The title row has its own layout, inflated without attaching so RecyclerView can add it.
        return new TitleViewHolder(owner.getLayoutInflater().inflate(R.layout.item_follow_list_recommend_title, parent, false));
    }

    /**
     * No per-position data is shown, so a recycled header needs no rebinding.
     */
    @Override
    protected void onBindViewHolder2(@NonNull List<Pair<Integer, Object>> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
    }

    class TitleViewHolder extends RecyclerView.ViewHolder {
        public TitleViewHolder(View itemView) {
            super(itemView);
            // The click listener goes on the refresh child view only, not the whole row, and is
            // installed once when the holder is created.
            itemView.findViewById(R.id.iv_refresh).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The owner's listener is looked up on each click, so one set after the holder
                    // was created is still reached; with none set, the click is ignored.
                    if (owner.getItemClickListener() != null) {
                        owner.getItemClickListener().onHeaderClick();
                    }
                }
            });
        }
    }
}
