/*
 * Renders the empty-state row of the banner tag lesson list. It claims positions whose item type
 * is TYPE_EMPTY and inflates a fixed layout through the owning adapter's inflater. Binding sets
 * nothing, because that layout shows no per-item data.
 */
package tv.master.main.home.frontpage.bannertaglist.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import tv.master.R;
import tv.master.core.adapter.BaseDelegateAdapter;
import tv.master.main.home.frontpage.bannertaglist.LessonListAdapter;

public class EmptyBannerTagDelegate extends BaseDelegateAdapter<List<LessonListAdapter.AdapterItem>> {

    private LessonListAdapter owner;

    public EmptyBannerTagDelegate(LessonListAdapter owner) {
        this.owner = owner;
    }

    /**
     * Matches only TYPE_EMPTY items. Positions of any other type are left to other delegates.
     */
    @Override
    protected boolean isForViewType(@NonNull List<LessonListAdapter.AdapterItem> items, int position) {
        return items.get(position).getType() == LessonListAdapter.AdapterItem.TYPE_EMPTY;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the item view to its parent itself.
        return new EmptyViewHolder(owner.getInflater().inflate(R.layout.layout_banner_tag_list_empty, parent, false));
    }

    @Override
    protected void onBindViewHolder2(@NonNull List<LessonListAdapter.AdapterItem> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {

    }

    class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
