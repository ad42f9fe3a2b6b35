/*
 * Shows banner-text entries of the recommend list as one line of text and sends taps to the host
 * adapter's banner listener. As with the image banner, the Banner is stored on the item view's tag
 * at bind time. The click handler, installed once in the holder, reads that tag, calls
 * onBannerClick and reports the text-banner statistics event.
 */
package tv.master.main.home.frontpage.recommend.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import tv.master.R;
import tv.master.core.adapter.BaseDelegateAdapter;
import tv.master.jce.YaoGuo.Banner;
import tv.master.main.home.frontpage.recommend.RecommendAdapter;
import tv.master.main.home.frontpage.recommend.RecommendAdapter.RecommendItem;
import tv.master.utils.report.StatisticsEvent;

public class AdTextDelegate extends BaseDelegateAdapter<List<RecommendItem>> {

    private RecommendAdapter host;

    public AdTextDelegate(RecommendAdapter host) {
        this.host = host;
    }

    @Override
    protected boolean isForViewType(@NonNull List<RecommendAdapter.RecommendItem> items, int position) {
        // Only items of type TYPE_BANNER_TEXT are routed here.
        return items.get(position).getType() == RecommendItem.TYPE_BANNER_TEXT;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent) {
        return new TextHolder(host.getInflater().inflate(R.layout.item_live_home_ad_text, parent, false));
    }

    @Override
    protected void onBindViewHolder2(@NonNull List<RecommendItem> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        Banner banner = (Banner) items.get(position).getData();
        TextHolder textHolder = (TextHolder) holder;
        // The shown text comes from the "content" entry of the banner's params, not from a
        // dedicated field such as the cover used by the image banner.
        textHolder.text.setText(banner.params.get("content"));
        // A TextView with marquee ellipsizing scrolls only while it is selected, so the selected
        // state is set on every bind.
        textHolder.text.setSelected(true);
        textHolder.itemView.setTag(banner);
    }

    private class TextHolder extends RecyclerView.ViewHolder {

        TextView text;

        public TextHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.tv_text);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps on an unbound view, or made while the host has no listener, are
                    // ignored, and no event is reported for them.
                    if (host != null && host.getListener() != null && v.getTag() != null) {
                        host.getListener().onBannerClick((Banner) v.getTag());
                        StatisticsEvent.LESSON_BANNER_WORD.report();
                    }

                }
            });
        }
    }

}
