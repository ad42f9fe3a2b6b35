/*
 * Shows banner-image entries of the recommend list as one cropped picture and sends taps to the
 * host adapter's banner listener. The host RecommendAdapter supplies the inflater when a holder is
 * created and the listener when a tap happens. Binding stores the Banner on the item view's tag.
 * The click handler is installed once per holder and reads that tag back, so a recycled holder
 * always reports the banner it currently shows.
 */
package tv.master.main.home.frontpage.recommend.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

import tv.master.R;
import tv.master.core.adapter.BaseDelegateAdapter;
import tv.master.jce.YaoGuo.Banner;
import tv.master.main.home.frontpage.recommend.RecommendAdapter;
import tv.master.main.home.frontpage.recommend.RecommendAdapter.RecommendItem;
import tv.master.ui.GlideImageLoader;
import tv.master.utils.report.StatisticsEvent;

public class AdImageAdapter extends BaseDelegateAdapter<List<RecommendItem>> {

    /**
     * Owning adapter, used for layout inflation at creation time and for the click listener at tap
     * time.
     */
    private RecommendAdapter host;

    public AdImageAdapter(RecommendAdapter host) {
        this.host = host;
    }

    @Override
    protected boolean isForViewType(@NonNull List<RecommendItem> items, int position) {
        // Claims a position only when that item's type is TYPE_BANNER_IMAGE, so this delegate
        // renders no other kind of entry.
        return items.get(position).getType() == RecommendItem.TYPE_BANNER_IMAGE;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent) {
        return new ImageHolder(host.getInflater().inflate(R.layout.item_live_home_ad_image, parent, false));
    }

    @Override
    protected void onBindViewHolder2(@NonNull List<RecommendItem> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        // The cast relies on banner-image items carrying a Banner as their data.
        Banner banner = (Banner) items.get(position).getData();

        ImageHolder imageHolder = (ImageHolder) holder;
        GlideImageLoader.displayImageCropped(banner.cover, imageHolder.image);
        // The tag is rewritten on every bind, so a holder reused for another banner reports the
        // new one on tap.
        imageHolder.itemView.setTag(banner);
    }

    private class ImageHolder extends RecyclerView.ViewHolder {

        ImageView image;

        public ImageHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_image);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap does nothing until the view has been bound and the host has a
                    // listener. The statistics event is reported only after the listener has been
                    // called.
                    if (host != null && host.getListener() != null && v.getTag() != null) {
                        host.getListener().onBannerClick((Banner) v.getTag());
                        StatisticsEvent.LESSON_BANNER_PICTURE.report();
                    }
                }
            });
        }
    }

}
