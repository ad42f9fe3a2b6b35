/*
 * Renders a live lesson card in the banner tag lesson list. isForViewType claims TYPE_LIVE items,
 * and onCreateViewHolder2 inflates the card, with LiveViewHolder looking up its child views once.
 * onBindViewHolder2 fills those views from the item's LiveInfo and its nested LessonInfo. Binding
 * stores the LiveInfo as the item view's tag, and the holder's click listener reads that tag back
 * to report the clicked entry to the owner adapter's listener.
 */
package tv.master.main.home.frontpage.bannertaglist.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import tv.master.R;
import tv.master.common.ui.widget.LivingStatusTag;
import tv.master.core.adapter.BaseDelegateAdapter;
import tv.master.jce.YaoGuo.LessonInfo;
import tv.master.jce.YaoGuo.LiveInfo;
import tv.master.main.home.frontpage.bannertaglist.LessonListAdapter;
import tv.master.ui.GlideImageLoader;
import tv.master.utils.SpanTextFormatter;

public class LiveBannerTagDelegate extends BaseDelegateAdapter<List<LessonListAdapter.AdapterItem>> {
    /**
     * Owning adapter. It supplies the inflater, the lesson status rendering and the item click
     * listener.
     */
    private LessonListAdapter owner;

    public LiveBannerTagDelegate(LessonListAdapter owner) {
        this.owner = owner;
    }

    @Override
    protected boolean isForViewType(@NonNull List<LessonListAdapter.AdapterItem> items, int position) {
        return items.get(position).getType() == LessonListAdapter.AdapterItem.TYPE_LIVE;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent) {
        return new LiveViewHolder(owner.getInflater().inflate(R.layout.item_live_home_page, parent, false));
    }

    @Override
    protected void onBindViewHolder2(@NonNull List<LessonListAdapter.AdapterItem> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        // For TYPE_LIVE items the data must be a LiveInfo, or this cast throws ClassCastException.
        LiveInfo info = (LiveInfo) items.get(position).getData();
        LessonInfo tLessonInfo = info.getTLessonInfo();
        LiveViewHolder viewHolder = (LiveViewHolder) holder;
        viewHolder.titleView.setText(tLessonInfo.sLessonName);
        viewHolder.authorView.setText(info.getSNick());
        // Shows the sale count with a fixed text suffix appended.
        viewHolder.countView.setText(tLessonInfo.iSaleNumber + "人参与");
        viewHolder.priceView.setText(SpanTextFormatter.buildScoreSpan(viewHolder.priceView.getContext(),
                tLessonInfo.iOriginalItemCount, tLessonInfo.iDiscountItemCount));
        // A non-zero iSeriesID shows the series badge. A value of 0 hides it with GONE, so it
        // takes no space in the layout.
        viewHolder.seriesTagView.setVisibility(tLessonInfo.iSeriesID == 0 ? View.GONE : View.VISIBLE);
        owner.setLessonStatus(viewHolder.livingStatusTag, tLessonInfo);

        GlideImageLoader.displayImageCropped(tLessonInfo.sLessonPicUrl, viewHolder.coverView);
        GlideImageLoader.displayRoundedImage(info.getSAvatarUrl(), R.drawable.icon_personal_unlogin, viewHolder.avatarView);

        // The click listener reads this tag. A holder that has never been bound has no tag, so
        // clicks on it are ignored.
        holder.itemView.setTag(info);
    }

    class LiveViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView authorView;
        TextView countView;
        TextView priceView;
        ImageView seriesTagView;
        ImageView coverView;
        LivingStatusTag livingStatusTag;
        ImageView avatarView;
        View divider;

        LiveViewHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.tv_title);
            authorView = (TextView) view.findViewById(R.id.tv_author);
            countView = (TextView) view.findViewById(R.id.tv_count);
            priceView = (TextView) view.findViewById(R.id.tv_price);
            seriesTagView = (ImageView) view.findViewById(R.id.iv_series_tag);
            coverView = (ImageView) view.findViewById(R.id.iv_cover);
            livingStatusTag = (LivingStatusTag) view.findViewById(R.id.lst_tag);
            avatarView = (ImageView) view.findViewById(R.id.iv_avatar);
            divider = view.findViewById(R.id.v_divider);
            // The divider is made visible once, at creation, and binding never changes it.
            divider.setVisibility(View.VISIBLE);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Skips the click when there is no owner, no listener has been set, or the
                    // view has not been bound yet. getLayoutPosition gives the position as
                    // currently laid out.
                    if (owner != null && owner.getListener() != null && v.getTag() != null) {
                        owner.getListener().onItemClick(getLayoutPosition(), (LiveInfo) v.getTag());
                    }
                }
            });
        }
    }
}
