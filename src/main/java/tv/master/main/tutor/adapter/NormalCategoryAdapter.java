/*
 * Delegate adapter for tutor rows of type 2, each holding one Banner that is shown as a cropped
 * cover image. Tapping the cover opens the banner through BannerManager and reports
 * CLICK_TUTOR_BANNER with the banner's id.
 */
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
import tv.master.jce.YaoGuo.Banner;
import tv.master.main.tutor.item.BannerItem;
import tv.master.main.tutor.item.TutorItem;
import tv.master.ui.GlideImageLoader;
import tv.master.utils.report.StatisticsEvent;

public class NormalCategoryAdapter extends BaseDelegateAdapter<ArrayList<TutorItem>> {

    private Context context;
    public NormalCategoryAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected boolean isForViewType(@NonNull ArrayList<TutorItem> items, int position) {
        // Claims positions whose item type is 2, and each such row must be a BannerItem for the
        // cast in onBindViewHolder2.
        return items.get(position).type == 2;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.yoga_training_normal_category_item, parent, false);
        return new NormalCategoryViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder2(@NonNull ArrayList<TutorItem> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        NormalCategoryViewHolder normalCategoryViewHolder = (NormalCategoryViewHolder)holder;
        BannerItem bannerItem = (BannerItem)items.get(position);
        final Banner banner = bannerItem.banner;
        GlideImageLoader.displayImageCropped(banner.cover, normalCategoryViewHolder.coverView);
        // The listener is replaced on every bind and captures this row's banner, so a recycled
        // holder opens the banner it now shows.
        normalCategoryViewHolder.coverLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This cast requires the context given to the constructor to be an Activity.
                BannerManager.getInstance().openBanner((Activity)context, banner);
                StatisticsEvent.CLICK_TUTOR_BANNER.report("bannerId", String.valueOf(banner.bannerId));
            }
        });
    }

    class NormalCategoryViewHolder extends RecyclerView.ViewHolder {
        private View coverLayout;
        private ImageView coverView;

        public NormalCategoryViewHolder(View itemView) {
            super(itemView);
            coverLayout = itemView.findViewById(R.id.normal_training_cover_layout);
            coverView = (ImageView)itemView.findViewById(R.id.normal_training_cover);
        }
    }
}
