/*
 * Delegate adapter for tutor rows of type 3 that hold a list of Banner entries. It shows them in a
 * ConvenientBanner carousel that auto-turns every 5 seconds when it has more than one page.
 * Tapping a page opens that banner through BannerManager and reports CLICK_TUTOR_BANNER with the
 * banner's id.
 */
package tv.master.main.tutor.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.convenientbanner.ConvenientBanner;

import java.util.ArrayList;
import java.util.List;

import tv.master.R;
import tv.master.banner.BannerManager;
import tv.master.core.adapter.BaseDelegateAdapter;
import tv.master.jce.YaoGuo.Banner;
import tv.master.main.tutor.item.BannerListItem;
import tv.master.main.tutor.item.TutorItem;
import tv.master.utils.report.StatisticsEvent;

public class BannerAdapter extends  BaseDelegateAdapter<ArrayList<TutorItem>>  {

    private Context context;

    public BannerAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected boolean isForViewType(ArrayList<TutorItem> items, int position) {
        return items.get(position).type == 3;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.yoga_training_top_banner_item, parent, false);
        return new BannerViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder2(ArrayList<TutorItem> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        // Assumes every type-3 row is a BannerListItem, so a type-3 item of another class fails
        // this cast.
        BannerListItem bannerListItem = (BannerListItem)items.get(position);
        BannerViewHolder bannerViewHolder = (BannerViewHolder)holder;
        List<Banner> banners = bannerListItem.banners;
        bindBanner(bannerViewHolder.bannerLayout, banners);
    }

    /**
     * One creator is shared by all bindings, and it supplies a fresh BannerHolder for each
     * carousel page.
     */
    private com.bigkoo.convenientbanner.holder.CBViewHolderCreator holderCreator = new com.bigkoo.convenientbanner.holder.CBViewHolderCreator() {
        @Override
        public Object createHolder() {
            return new com.bigkoo.convenientbanner.holder.BannerHolder();
        }
    };

    private void bindBanner(ConvenientBanner bannerLayout, List<Banner> banners) {
        // Pages are set before configuring because configureBanner decides looping from
        // getRealDataCount, which reflects the pages just set.
        bannerLayout.setPages(holderCreator, banners);
        configureBanner(bannerLayout);
    }

    public void stopBanner(ConvenientBanner bannerLayout) {
        bannerLayout.stopTurning();
    }

    public void configureBanner(ConvenientBanner bannerLayout) {
        // With 3 banners the carousel loops and turns every 5000 ms. With 1 or 0 banners looping
        // is off and turning stops, so a single image stays still.
        if(bannerLayout.getRealDataCount() > 1) {
            bannerLayout.setCanLoop(true); // enable looping
            bannerLayout.startTurning(5000L);
        }else{
            bannerLayout.setCanLoop(false);
            bannerLayout.stopTurning();
        }
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        private ConvenientBanner bannerLayout;

        public BannerViewHolder(View itemView) {
            super(itemView);
            bannerLayout = itemView.findViewById(R.id.banner_layout);
            bannerLayout.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
            // Index 0 is the dot for unselected pages and index 1 is the dot for the selected
            // page.
            bannerLayout.setPageIndicator(new int[]{
                    R.drawable.banner_dot_unselect,
                    R.drawable.banner_dot_select
            });

            bannerLayout.setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener(){
                @Override
                public void onItemClick(int i) {
                    // Skips clicks when the carousel has no data. The try block catches any
                    // failure, such as a context that is not an Activity, and prints it so a click
                    // cannot crash the list.
                    if(bannerLayout.getDatas() != null && bannerLayout.getDatas().size() > 0){
                        try {
                            List<Banner> list = bannerLayout.getDatas();
                            BannerManager.getInstance().openBanner((Activity) context, list.get(i));
                            StatisticsEvent.CLICK_TUTOR_BANNER.report("bannerId", String.valueOf(list.get(i).bannerId));
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                    }

                }
            });
        }
    }
}
