/*
 * Renders lesson rows of the schedule list for a DelegateManager. It claims items whose viewType
 * is TYPE_LESSON, inflates one row layout per holder, and on bind fills the row from the item's
 * LessonInfo and shows or hides its split line. The LessonInfo is also stored as the row
 * container's tag, which the holder's click handler reads back and passes to the listener.
 */
package tv.master.schedule.constants;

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
import tv.master.jce.YaoGuo.LessonInfo;
import tv.master.ui.GlideImageLoader;
import tv.master.util.TimeFormatUtil;
import tv.master.utils.SpanTextFormatter;

public class LessonAdapterDelegate extends BaseDelegateAdapter<ArrayList<ScheduleItem>> {

    private LayoutInflater inflater;
    private LessonClickListener<LessonInfo> listener;

    public LessonAdapterDelegate(LayoutInflater inflater, LessonClickListener<LessonInfo> listener) {
        this.listener = listener;
        this.inflater = inflater;
    }

    @Override
    protected boolean isForViewType(@NonNull ArrayList<ScheduleItem> items, int position) {
        return (items.get(position).viewType == ScheduleItem.TYPE_LESSON);
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent) {
        return new LessonViewHolder(inflater.inflate(R.layout.live_schedule_lesson_item, parent, false));
    }

    @Override
    protected void onBindViewHolder2(@NonNull ArrayList<ScheduleItem> items, int position,
                                     @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        // Every TYPE_LESSON item is expected to be a LessonItem, or this cast fails.
        LessonItem item = (LessonItem) items.get(position);
        LessonViewHolder vh = (LessonViewHolder) holder;
        LessonInfo lessonInfo = item.lessonInfo;
        // Set on each bind so a recycled row reports its current lesson when tapped; a null
        // lessonInfo leaves the tag null, and taps are then ignored.
        vh.largeContainer.setTag(lessonInfo);
        vh.splitLine.setVisibility(item.hideSplitLine ? View.GONE : View.VISIBLE);
        bindLessonInfo(vh, lessonInfo);
    }

    private void bindLessonInfo(LessonViewHolder vh, LessonInfo lessonInfo) {
        // With a null lessonInfo the row keeps the text and image from its previous bind.
        if (lessonInfo != null) {
            GlideImageLoader.displayImage(lessonInfo.sLessonPicUrl, vh.image);
            vh.titleTv.setText(lessonInfo.sLessonName);
            vh.authorTv.setText(lessonInfo.sNick);
            // For example, an iSaleNumber of 25 shows as 25 followed by the participants suffix.
            vh.countTv.setText(String.valueOf(lessonInfo.iSaleNumber) + "人参与");
            vh.seriesTag.setVisibility(lessonInfo.iSeriesID > 0 ? View.VISIBLE : View.GONE);
            // The price span is built from the original and discounted item counts.
            vh.priceTv.setText(SpanTextFormatter.buildScoreSpan(vh.priceTv.getContext(),
                    lessonInfo.iOriginalItemCount, lessonInfo.iDiscountItemCount));
            // live time is in seconds
            String timeString = TimeFormatUtil.format("HH:mm", lessonInfo.lLiveTime * 1000L);
            // The tag text shows only the hour and minute of the live start; multiplying by 1000L
            // keeps the milliseconds value in long arithmetic.
            vh.tagTv.setText(timeString);
        }
    }

    private class LessonViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView image;
        ImageView anchorImage;
        ImageView seriesTag;
        TextView authorTv, titleTv, priceTv, tagTv, countTv;
        View largeContainer;
        View splitLine;

        private LessonViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.image);
            anchorImage = (ImageView) view.findViewById(R.id.image_anchor);
            seriesTag = (ImageView) view.findViewById(R.id.iv_series_tag);
            authorTv = (TextView) view.findViewById(R.id.tv_author);
            titleTv = (TextView) view.findViewById(R.id.tv_title);
            priceTv = (TextView) view.findViewById(R.id.tv_price);
            tagTv = (TextView) view.findViewById(R.id.lst_tag);
            countTv = (TextView) view.findViewById(R.id.tv_count);
            largeContainer = view.findViewById(R.id.large_container);
            splitLine = view.findViewById(R.id.split_line);
            // Only the container is clickable; its tag, set on bind, carries the lesson.
            largeContainer.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (view.getTag() != null) {
                LessonInfo lessonInfo = (LessonInfo) view.getTag();
                // Position is always passed as 0, so listeners cannot use it to find the row.
                listener.onItemClick(lessonInfo, 0);
            }
        }
    }
}
