/*
 * Renders search items of type 3. Each one wraps a LessonSearchInfo that holds either a single
 * lesson or a series, and both cases fill the same small lesson layout. Binding tags the row's
 * container with the info object. The holder's click handler reads that tag back and hands it to
 * the listener with type 0, so a recycled row always reports the data it was last bound to.
 */
package tv.master.main.search.adapter;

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
import tv.master.core.adapter.BaseDelegateAdapter;
import tv.master.common.ui.widget.LivingStatus;
import tv.master.common.ui.widget.LivingStatusTag;
import tv.master.jce.YaoGuo.LessonInfo;
import tv.master.jce.YaoGuo.LessonSearchInfo;
import tv.master.jce.YaoGuo.SeriesInfo;
import tv.master.main.search.item.LessonSearchItem;
import tv.master.main.search.item.SearchItem;
import tv.master.ui.GlideImageLoader;
import tv.master.utils.SpanTextFormatter;

public class LessonSearchDelegate extends BaseDelegateAdapter<ArrayList<SearchItem>> {
    private LayoutInflater inflater;
    private ItemClickListener<LessonSearchInfo> listener;
    public LessonSearchDelegate(LayoutInflater inflater, ItemClickListener<LessonSearchInfo> listener){
        this.listener = listener;
        this.inflater = inflater;
    }

    @Override
    protected boolean isForViewType(@NonNull ArrayList<SearchItem> items, int position) {
        // Type 3 rows are cast to LessonSearchItem in onBindViewHolder2, so this check also guards
        // that cast.
        return items.get(position).type == 3;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent) {
        View root = inflater.inflate(R.layout.live_search_small_lesson_item, parent, false);
        return new LessonViewHolder(root);
    }

    @Override
    protected void onBindViewHolder2(@NonNull ArrayList<SearchItem> items, int position, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull List<Object> payloads) {
        // The cast holds only because isForViewType already matched type 3 for this position.
        final LessonSearchItem searchItem = (LessonSearchItem) items.get(position);
        final LessonViewHolder holder = (LessonViewHolder) viewHolder;
        final LessonSearchInfo searchInfo = searchItem.lessonSearchInfo;
        // The tag carries the data to the click handler. Rebinding a recycled holder overwrites
        // it, so clicks always report the current row.
        holder.largeContainer.setTag(searchInfo);
        // The divider hides when hideDivider is set or the row is first. Example: hideDivider
        // false at position 0 gives GONE, and at position 2 gives VISIBLE.
        holder.splitLine.setVisibility(searchItem.hideDivider?View.GONE:(position == 0?View.GONE:View.VISIBLE));
        // A lesson wins when both fields are set. When both are null, the row keeps whatever the
        // recycled holder showed before, and only an error is logged.
        if (searchInfo.lessonInfo  != null){
            bindLesson(holder, searchInfo.lessonInfo);
        }else if (searchInfo.seriesInfo != null){
            bindSeries(holder, searchInfo.seriesInfo);
        }else{
            com.logging.core.Logger.error("data error");
        }
    }

    /**
     * Fills the row from a series. The series tag is always shown and the live-status tag is
     * always hidden.
     */
    private void bindSeries(LessonViewHolder holder, SeriesInfo info) {
        GlideImageLoader.displayImageCropped(info.sCoverUrl, holder.coverImage);
        GlideImageLoader.displayRoundedImage(info.sAvatar, R.drawable.icon_personal_unlogin, holder.avatarImage);
        holder.titleView.setText(info.sSeriesName);
        holder.authorView.setText(info.sNick);
        // Appends the fixed suffix to the sale number. For example, 12 becomes "12人参与".
        holder.countView.setText(String.valueOf(info.iSaleNumber) + "人参与");
        holder.seriesTag.setVisibility(View.VISIBLE);
        // SpanTextFormatter builds the price text from the original and discounted counts.
        holder.priceView.setText(SpanTextFormatter.buildScoreSpan(holder.priceView.getContext(), info.iOriginalItemCount, info.iDiscountItemCount));
        holder.statusTag.setVisibility(View.GONE);
    }

    /**
     * Fills the row from a single lesson. The series tag shows only when iSeriesID is positive,
     * and the status tag is made visible before its status is chosen.
     */
    private void bindLesson(LessonViewHolder holder, LessonInfo info) {
        GlideImageLoader.displayImageCropped(info.sLessonPicUrl, holder.coverImage);
        GlideImageLoader.displayRoundedImage(info.sAvatar, R.drawable.icon_personal_unlogin, holder.avatarImage);
        holder.titleView.setText(info.sLessonName);
        holder.authorView.setText(info.sNick);
        holder.countView.setText(String.valueOf(info.iSaleNumber) + "人参与");
        // An iSeriesID of 0 or below means the lesson stands alone, so the tag is hidden.
        holder.seriesTag.setVisibility(info.iSeriesID > 0 ? View.VISIBLE : View.GONE);
        holder.priceView.setText(SpanTextFormatter.buildScoreSpan(holder.priceView.getContext(), info.iOriginalItemCount, info.iDiscountItemCount));
        holder.statusTag.setVisibility(View.VISIBLE);
        // Only status codes 0, 4, 1, 5, 6 and 2 set a status, and only code 0 also passes the live
        // time. Any other code leaves the tag with the status it last held in this holder.
        if (info.iLessonStatus == 0) {
            holder.statusTag.setStatusWithTime(LivingStatus.ADVANCE, info.lLiveTime);
        } else if (info.iLessonStatus == 4) {
            holder.statusTag.setStatus(LivingStatus.PREPARING);
        } else if (info.iLessonStatus == 1) {
            holder.statusTag.setStatus(LivingStatus.LIVING);
        } else if (info.iLessonStatus == 5) {
            holder.statusTag.setStatus(LivingStatus.PAUSE);
        } else if (info.iLessonStatus == 6) {
            holder.statusTag.setStatus(LivingStatus.MERGING);
        } else if (info.iLessonStatus == 2) {
            holder.statusTag.setStatus(LivingStatus.END);
        }
    }

    /**
     * Holds the views of one lesson or series row. All lookups happen once, at creation.
     */
    private class LessonViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView coverImage;
        ImageView avatarImage;
        ImageView seriesTag;
        TextView authorView;
        TextView titleView;
        TextView priceView;
        LivingStatusTag statusTag;
        TextView countView;

        View largeContainer;
        View splitLine;
        private LessonViewHolder(View itemView) {
            super(itemView);
            coverImage = (ImageView) itemView.findViewById(R.id.image);
            avatarImage = (ImageView) itemView.findViewById(R.id.image_anchor);
            seriesTag = (ImageView) itemView.findViewById(R.id.iv_series_tag);
            authorView = (TextView) itemView.findViewById(R.id.tv_author);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            priceView = (TextView) itemView.findViewById(R.id.tv_price);
            statusTag = (LivingStatusTag) itemView.findViewById(R.id.lst_tag);
            countView = (TextView) itemView.findViewById(R.id.tv_count);

            largeContainer = itemView.findViewById(R.id.large_container);
            splitLine = itemView.findViewById(R.id.split_line);
            // Only the container is clickable, and its tag is set on every bind.
            largeContainer.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            // A container that has never been bound has no tag, so the tap is ignored.
            if (v.getTag() != null){
                LessonSearchInfo tag = (LessonSearchInfo) v.getTag();
                listener.onItemClicked(tag, 0);
            }
        }
    }
}
