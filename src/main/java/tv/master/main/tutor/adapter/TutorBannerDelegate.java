package tv.master.main.tutor.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import tv.master.R;
import tv.master.banner.BannerManager;
import tv.master.core.adapter.BaseDelegateAdapter;
import tv.master.main.tutor.item.BannerItem;
import tv.master.main.tutor.item.TutorItem;
import tv.master.ui.GlideImageLoader;
import tv.master.utils.report.StatisticsEvent;

/**
 * A single banner of the tutor list (type 2): its cover; a tap opens the banner's target.
 */
public class TutorBannerDelegate extends BaseDelegateAdapter<ArrayList<TutorItem>> {

    private Context context;

    public TutorBannerDelegate(Context context) {
        this.context = context;
    }

    @Override
    protected boolean isForViewType(@NonNull ArrayList<TutorItem> items, int position) {
        return items.get(position).type == 2;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent) {
        return new BannerViewHolder(LayoutInflater.from(context).inflate(R.layout.tutor_banner_item, parent, false));
    }

    @Override
    protected void onBindViewHolder2(@NonNull ArrayList<TutorItem> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        BannerItem item = (BannerItem) items.get(position);
        BannerViewHolder bannerHolder = (BannerViewHolder) holder;
        GlideImageLoader.displayImage(item.banner.cover, bannerHolder.cover);
        bannerHolder.cover.setTag(item);
    }

    class BannerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView cover;

        BannerViewHolder(View itemView) {
            super(itemView);
            cover = (ImageView) itemView.findViewById(R.id.tutor_banner_cover);
            cover.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            BannerItem item = (BannerItem) v.getTag();
            if (item != null && context instanceof Activity) {
                BannerManager.getInstance().openBanner((Activity) context, item.banner);
                StatisticsEvent.CLICK_TUTOR_BANNER.report("bannerId", String.valueOf(item.banner.bannerId));
            }
        }
    }
}
