/*
 * Delegate for the header row of the result list. It reuses a generic title layout, sets a fixed
 * heading and hides the icon and arrow, so all its work happens once, when the holder is created.
 */
package tv.master.evaluation.result.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import tv.master.R;
import tv.master.core.adapter.BaseDelegateAdapter;
import tv.master.evaluation.result.ResultAdapter;

public class TitleAdapter extends BaseDelegateAdapter<List<ResultAdapter.Item>> {
    private ResultAdapter owner;

    public TitleAdapter(ResultAdapter adapter) {
        this.owner = adapter;
    }

    @Override
    protected boolean isForViewType(@NonNull List<ResultAdapter.Item> items, int position) {
        return items.get(position).getType() == ResultAdapter.Item.TYPE_HEADER;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent) {
        return new TitleViewHolder(owner.getInflater().inflate(R.layout.item_live_home_title, parent, false));
    }

    /**
     * Nothing to bind here: the header text is fixed and set in the holder constructor, so a
     * recycled header holder needs no update.
     */
    @Override
    protected void onBindViewHolder2(@NonNull List<ResultAdapter.Item> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {

    }

    class TitleViewHolder extends RecyclerView.ViewHolder {
        public TitleViewHolder(View itemView) {
            super(itemView);
            ((TextView)itemView.findViewById(R.id.tv_title)).setText("推荐训练");
            // The shared title layout's icon and arrow are not used for this heading.
            itemView.findViewById(R.id.iv_icon).setVisibility(View.GONE);
            itemView.findViewById(R.id.iv_arrow).setVisibility(View.GONE);
        }
    }
}
