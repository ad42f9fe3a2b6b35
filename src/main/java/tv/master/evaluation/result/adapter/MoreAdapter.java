/*
 * Plugs into ResultAdapter as a delegate chosen by item type. It inflates its row through the
 * owner's inflater, widens the row's bottom margin on each bind, and reads the owner's listener at
 * click time rather than capturing it.
 */
package tv.master.evaluation.result.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import tv.master.R;
import tv.master.core.adapter.BaseDelegateAdapter;
import tv.master.evaluation.result.ResultAdapter;
import tv.master.util.DensityUtil;

/**
 * Delegate for type-3 items, a "more" button that calls onMoreClicked on the owner's listener.
 */
public class MoreAdapter extends BaseDelegateAdapter<List<ResultAdapter.Item>> {
    /**
     * Owner that supplies the inflater and the current item listener. The listener is looked up on
     * every click, so a listener set after the holder is created still receives clicks.
     */
    private ResultAdapter owner;
    public MoreAdapter(ResultAdapter adapter) {
        this.owner = adapter;
    }
    @Override
    protected boolean isForViewType(@NonNull List<ResultAdapter.Item> items, int position) {
        return items.get(position).getType() == ResultAdapter.Item.TYPE_FOOTER;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent) {
        return new MoreViewHolder(owner.getInflater().inflate(R.layout.layout_btn_training_more, parent, false));
    }

    @Override
    protected void onBindViewHolder2(@NonNull List<ResultAdapter.Item> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        // The cast needs the item view's params to be margin-based, which holds for
        // RecyclerView.LayoutParams. The footer then gets a 55 dp bottom margin.
        ViewGroup.MarginLayoutParams mp = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
        mp.bottomMargin = DensityUtil.dpToPx(holder.itemView.getContext(), 55.0F);
        holder.itemView.setLayoutParams(mp);
    }

    private class MoreViewHolder extends RecyclerView.ViewHolder {

        public MoreViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // With no listener set, the tap is ignored.
                    if (owner.getItemListener() != null) {
                        owner.getItemListener().onMoreClicked();
                    }
                }
            });
        }
    }
}
