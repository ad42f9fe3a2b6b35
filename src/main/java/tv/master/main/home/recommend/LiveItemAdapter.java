/*
 * Shows a lesson row for each TYPE_LIVE item in the list. Binding stores the item's LiveInfo as
 * the tag of the row container and shows or hides the divider. It then fills the cover, avatar,
 * title, author, participant count, series badge, price and status tag from the nested LessonInfo.
 * The holder's click handler reads that tag back and hands the LiveInfo to the listener, so the
 * tag set during binding is what links a tap to its data.
 */
package tv.master.main.home.recommend;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tv.master.R;
import tv.master.common.ui.widget.LivingStatus;
import tv.master.common.ui.widget.LivingStatusTag;
import tv.master.core.adapter.BaseDelegateAdapter;
import tv.master.jce.YaoGuo.LessonInfo;
import tv.master.jce.YaoGuo.LiveInfo;
import tv.master.main.search.adapter.ItemClickListener;
import tv.master.ui.GlideImageLoader;
import tv.master.utils.SpanTextFormatter;

public class LiveItemAdapter extends BaseDelegateAdapter<ArrayList<RecommendItem>> {
    private LayoutInflater inflater;
    private ItemClickListener<LiveInfo> listener;

    LiveItemAdapter(LayoutInflater inflater, ItemClickListener<LiveInfo> listener) {
        this.listener = listener;
        this.inflater = inflater;
    }

    @Override
    protected boolean isForViewType(@NonNull ArrayList<RecommendItem> items, int position) {
        // Rows claimed here must be LiveRecommendItem instances, because binding casts to that
        // class; a plain RecommendItem with TYPE_LIVE would throw ClassCastException there.
        return items.get(position).type == RecommendItem.TYPE_LIVE;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent) {
        return new LiveItemHolder(inflater.inflate(R.layout.live_search_small_lesson_item, parent, false));
    }

    @Override
    protected void onBindViewHolder2(@NonNull ArrayList<RecommendItem> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        LiveRecommendItem item = (LiveRecommendItem) items.get(position);
        LiveItemHolder itemHolder = (LiveItemHolder) holder;
        LiveInfo info = item.liveInfo;
        // The tag is set before the null check, so a null LiveInfo clears the tag and onClick then
        // ignores taps on the row, while the other views are left as they were.
        itemHolder.container.setTag(info);
        itemHolder.divider.setVisibility(item.hideDivider ? View.GONE : View.VISIBLE);
        if (info != null) {
            bindLiveInfo(itemHolder, info);
        } else {
            com.logging.core.Logger.error("data error");
        }
    }

    /**
     * Expects getTLessonInfo to return a lesson, whose fields feed every text and badge except the
     * avatar and the nickname.
     */
    private void bindLiveInfo(LiveItemHolder holder, LiveInfo info) {
        LessonInfo lesssonInfo = info.getTLessonInfo();
        GlideImageLoader.displayImageCropped(lesssonInfo.sLessonPicUrl, holder.cover);
        GlideImageLoader.displayRoundedImage(info.getSAvatarUrl(), R.drawable.icon_personal_unlogin, holder.anchorAvatar);
        holder.titleText.setText(lesssonInfo.sLessonName);
        holder.authorName.setText(info.getSNick());
        // The count is the sale number followed by a fixed suffix, so a sale number of 35 shows as
        // "35" with the suffix appended.
        holder.countText.setText(String.valueOf(lesssonInfo.iSaleNumber) + "人参与");
        // The series badge shows only for a positive series id; 0 or a negative id hides it.
        holder.seriesTag.setVisibility(lesssonInfo.iSeriesID > 0 ? View.VISIBLE : View.GONE);
        // The price span is built from the original and discounted item counts, using the
        // TextView's own context.
        holder.priceText.setText(SpanTextFormatter.buildScoreSpan(holder.priceText.getContext(), lesssonInfo.iOriginalItemCount, lesssonInfo.iDiscountItemCount));
        holder.statusTag.setVisibility(View.VISIBLE);
        // Status codes map as 0 to ADVANCE with the live time, 4 to PREPARING, 1 to LIVING, 5 to
        // PAUSE, 6 to MERGING and 2 to END; any other code leaves the tag showing whatever status
        // it held before.
        if (lesssonInfo.iLessonStatus == 0) {
            holder.statusTag.setStatusWithTime(LivingStatus.ADVANCE, lesssonInfo.lLiveTime);
        } else if (lesssonInfo.iLessonStatus == 4) {
            holder.statusTag.setStatus(LivingStatus.PREPARING);
        } else if (lesssonInfo.iLessonStatus == 1) {
            holder.statusTag.setStatus(LivingStatus.LIVING);
        } else if (lesssonInfo.iLessonStatus == 5) {
            holder.statusTag.setStatus(LivingStatus.PAUSE);
        } else if (lesssonInfo.iLessonStatus == 6) {
            holder.statusTag.setStatus(LivingStatus.MERGING);
        } else if (lesssonInfo.iLessonStatus == 2) {
            holder.statusTag.setStatus(LivingStatus.END);
        }
    }

    /**
     * Looks up its child views once per holder so binding avoids repeated findViewById calls, and
     * acts as the click listener for the row container.
     */
    private class LiveItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView cover;
        ImageView anchorAvatar;
        ImageView seriesTag;
        TextView titleText;
        TextView authorName;
        TextView priceText;
        LivingStatusTag statusTag;
        TextView countText;
        View container;
        View divider;

        private LiveItemHolder(View view) {
            super(view);

            cover = (ImageView) view.findViewById(R.id.image);
            anchorAvatar = (ImageView) view.findViewById(R.id.image_anchor);
            seriesTag = (ImageView) view.findViewById(R.id.iv_series_tag);
            authorName = (TextView) view.findViewById(R.id.tv_author);
            titleText = (TextView) view.findViewById(R.id.tv_title);
            priceText = (TextView) view.findViewById(R.id.tv_price);
            statusTag = (LivingStatusTag) view.findViewById(R.id.lst_tag);
            countText = (TextView) view.findViewById(R.id.tv_count);
            container = view.findViewById(R.id.large_container);
            divider = view.findViewById(R.id.split_line);
            container.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A null tag, which binding sets when the item had no LiveInfo, skips the callback;
            // position 0 is passed rather than the adapter position.
            if (v.getTag() != null) {
                LiveInfo info = (LiveInfo) v.getTag();
                listener.onItemClicked(info, 0);
            }
        }
    }
}
