/*
 * Renders a single clickable button row in the recommend list. The delegate claims every
 * RecommendItem whose type is TYPE_BUTTON, inflates the button layout, and binds nothing per
 * position because the row carries no data. A tap calls the shared ItemClickListener with a null
 * item and position 0. The click handler is attached once when the holder is created, so recycled
 * holders keep it.
 */
package tv.master.main.home.recommend;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tv.master.R;
import tv.master.core.adapter.BaseDelegateAdapter;
import tv.master.main.search.adapter.ItemClickListener;

public class BottomButtonAdapter extends BaseDelegateAdapter<ArrayList<RecommendItem>> {
    private LayoutInflater inflater;
    private ItemClickListener listener;

    BottomButtonAdapter(LayoutInflater inflater, ItemClickListener listener) {
        this.listener = listener;
        this.inflater = inflater;
    }

    @Override
    protected boolean isForViewType(@NonNull ArrayList<RecommendItem> items, int position) {
        // A row is claimed purely by its type code, so the list must hold a non-null item at this
        // position.
        return items.get(position).type == RecommendItem.TYPE_BUTTON;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent) {
        // Passing false for attachToRoot leaves adding the view to the RecyclerView itself.
        return new BottomButtonHolder(inflater.inflate(R.layout.item_live_home_bottom_btn, parent, false));
    }

    @Override
    protected void onBindViewHolder2(@NonNull ArrayList<RecommendItem> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        // 纯点击, 不需要处理
    }

    private class BottomButtonHolder extends RecyclerView.ViewHolder {
        public BottomButtonHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null listener makes taps do nothing.
                    if (listener != null) {
                        listener.onItemClicked(null, 0);
                    }
                }
            });
        }
    }
}
