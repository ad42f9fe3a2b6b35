/*
 * Renders the loading-indicator row of the banner tag lesson list. It claims TYPE_LOADING items,
 * inflates a fixed loading layout with the owner adapter's inflater, and has nothing to bind per
 * item.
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

public class LoadingBannerTagDelegate extends BaseDelegateAdapter<List<LessonListAdapter.AdapterItem>> {
    private LessonListAdapter owner;

    public LoadingBannerTagDelegate(LessonListAdapter owner) {
        this.owner = owner;
    }

    @Override
    protected boolean isForViewType(@NonNull List<LessonListAdapter.AdapterItem> items, int position) {
        // Matches only TYPE_LOADING items; every other type is left to other delegates.
        return items.get(position).getType() == LessonListAdapter.AdapterItem.TYPE_LOADING;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent) {
        return new LoadingViewHolder(owner.getInflater().inflate(R.layout.layout_banner_tag_list_loading, parent, false));
    }

    /**
     * The loading layout shows no item data, so a reused holder needs nothing set or reset here.
     */
    @Override
    protected void onBindViewHolder2(@NonNull List<LessonListAdapter.AdapterItem> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {

    }

    class LoadingViewHolder extends RecyclerView.ViewHolder {
        public LoadingViewHolder(View itemView) {
            super(itemView);
        }
    }
}
