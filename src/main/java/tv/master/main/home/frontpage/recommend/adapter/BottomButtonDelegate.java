/*
 * Shows the bottom button row of the recommend list. The row has no data to bind, and a tap
 * anywhere on it asks the host listener to retry.
 */
package tv.master.main.home.frontpage.recommend.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import tv.master.R;
import tv.master.core.adapter.BaseDelegateAdapter;
import tv.master.main.home.frontpage.recommend.RecommendAdapter;
import tv.master.main.home.frontpage.recommend.RecommendAdapter.RecommendItem;

public class BottomButtonDelegate extends BaseDelegateAdapter<List<RecommendAdapter.RecommendItem>> {

    private RecommendAdapter host;

    public BottomButtonDelegate(RecommendAdapter host) {
        this.host = host;
    }

    @Override
    protected boolean isForViewType(@NonNull List<RecommendAdapter.RecommendItem> items, int position) {
        // Handles only TYPE_BOTTOM_BUTTON items. Their data is never read.
        return items.get(position).getType() == RecommendItem.TYPE_BOTTOM_BUTTON;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent) {
        return new ButtonHolder(host.getInflater().inflate(R.layout.item_live_home_bottom_btn, parent, false));
    }

    /**
     * Nothing is bound because the row looks the same every time. Its only behaviour is the click
     * handler fixed in the holder constructor.
     */
    @Override
    protected void onBindViewHolder2(@NonNull List<RecommendItem> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
    }

    private class ButtonHolder extends RecyclerView.ViewHolder {

        public ButtonHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike the other delegates, there is no tag check here: a tap needs only a
                    // host and a listener.
                    if (host != null && host.getListener() != null) {
                        host.getListener().onRetry();
                    }
                }
            });
        }
    }
}
