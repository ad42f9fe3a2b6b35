/*
 * Renders list items of type 13 as lesson rows, reading a LessonInfo from the item's LiveEvent and
 * its liveInfo. isForViewType claims the position, onCreateViewHolder2 inflates a row whose holder
 * looks up its views once, and onBindViewHolder2 fills those views for each position. The bound
 * LessonInfo is stored as the container view's tag. That tag is the only state shared between
 * binding and the holder's click handler, so a tap always reports the lesson most recently bound
 * to that recycled row.
 */
package tv.master.course.adapter;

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
import tv.master.course.message.ListItem;
import tv.master.course.message.LiveEvent;
import tv.master.course.ui.ItemListener;
import tv.master.jce.YaoGuo.LessonInfo;
import tv.master.ui.GlideImageLoader;
import tv.master.utils.SpanTextFormatter;

public class LessonItemAdapter extends BaseDelegateAdapter<ArrayList<ListItem>> {
    /**
     * Used only in onCreateViewHolder2 to inflate rows.
     */
    private LayoutInflater inflater;
    private ItemListener<LessonInfo> lessonClickListener;

    public LessonItemAdapter(LayoutInflater inflater, ItemListener<LessonInfo> lessonClickListener) {
        this.lessonClickListener = lessonClickListener;
        this.inflater = inflater;
    }

    @Override
    protected boolean isForViewType(@NonNull ArrayList<ListItem> items, int position) {
        // Each delegate claims one type code, and this one takes items whose type is 13.
        // onBindViewHolder2 then casts the item to LiveEvent, so any item given type 13 must be a
        // LiveEvent or binding throws ClassCastException.
        return items.get(position).type == 13;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent) {
        // attachToRoot is false: the parent only supplies layout params, and RecyclerView adds the
        // row itself.
        return new LessonHolder(inflater.inflate(R.layout.live_search_small_lesson_item, parent, false));
    }

    @Override
    protected void onBindViewHolder2(@NonNull ArrayList<ListItem> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        LiveEvent item = (LiveEvent) items.get(position);
        LessonHolder h = (LessonHolder) holder;
        // Without liveInfo or tLessonInfo the row is cleared and the container tag is null, so
        // clicks on that row do nothing.
        if (item.liveInfo != null && item.liveInfo.tLessonInfo != null) {
            LessonInfo lesson = item.liveInfo.tLessonInfo;
            h.container.setTag(lesson);
            // A positive series id shows the series badge, and an id of 0 or below hides it. For
            // example, iSeriesID 7 gives VISIBLE and 0 gives GONE.
            h.seriesTag.setVisibility(lesson.iSeriesID > 0 ? View.VISIBLE : View.GONE);
            // The last item drops its divider; visibility is set both ways because a recycled row
            // may have been the last one before.
            h.splitLine.setVisibility(item.isLast ? View.GONE : View.VISIBLE);
            GlideImageLoader.displayImageCropped(lesson.sLessonPicUrl, h.cover);
            GlideImageLoader.displayRoundedImage(item.liveInfo.sAvatarUrl, R.drawable.icon_personal_unlogin, h.anchorAvatar);
            h.title.setText(lesson.sLessonName);
            h.authorName.setText(item.liveInfo.sNick);
            // The sale count is turned into text and followed by a participant suffix, e.g. 120
            // becomes "120" plus that suffix.
            h.countText.setText(String.valueOf(lesson.iSaleNumber) + "人参与");
            //课程价格
            h.priceText.setText(SpanTextFormatter.buildScoreSpan(h.priceText.getContext(), lesson.iOriginalItemCount, lesson.iDiscountItemCount));
            // Made visible here because the branch for missing data hides the tag.
            h.statusTag.setVisibility(View.VISIBLE);
            // The status code picks the tag state. Only code 0 also passes lLiveTime so the tag
            // can show the scheduled time; codes 4, 1, 5, 6 and 2 each set a state alone.
            if (lesson.iLessonStatus == 0) {//预告
                h.statusTag.setStatusWithTime(LivingStatus.ADVANCE, lesson.lLiveTime);
            } else if (lesson.iLessonStatus == 4) {//准备开课
                h.statusTag.setStatus(LivingStatus.PREPARING);
            } else if (lesson.iLessonStatus == 1) {//直播中
                h.statusTag.setStatus(LivingStatus.LIVING);
            } else if (lesson.iLessonStatus == 5) {//暂停
                h.statusTag.setStatus(LivingStatus.PAUSE);
            } else if (lesson.iLessonStatus == 6) {//合成中
                h.statusTag.setStatus(LivingStatus.MERGING);
            } else if (lesson.iLessonStatus == 2) {//回播
                h.statusTag.setStatus(LivingStatus.END);
            }
        } else {
            h.container.setTag(null);
            h.seriesTag.setVisibility(View.GONE);
            h.statusTag.setVisibility(View.GONE);
            h.cover.setImageDrawable(null);
            // Falls back to the same placeholder drawable the image loader uses above.
            h.anchorAvatar.setImageResource(R.drawable.icon_personal_unlogin);
            h.title.setText(null);
            h.authorName.setText(null);
            h.countText.setText(null);
            h.priceText.setText(null);
        }
    }

    /**
     * Looks up the row's views once by id, so each bind only sets values. It is an inner class so
     * onClick can reach the adapter's lessonClickListener.
     */
    private class LessonHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView cover;
        ImageView anchorAvatar;
        ImageView seriesTag;
        TextView authorName;
        TextView title;
        TextView priceText;
        LivingStatusTag statusTag;
        TextView countText;
        View container;
        View splitLine;

        private LessonHolder(View itemView) {
            super(itemView);
            cover = (ImageView) itemView.findViewById(R.id.image);
            anchorAvatar = (ImageView) itemView.findViewById(R.id.image_anchor);
            seriesTag = (ImageView) itemView.findViewById(R.id.iv_series_tag);
            authorName = (TextView) itemView.findViewById(R.id.tv_author);
            title = (TextView) itemView.findViewById(R.id.tv_title);
            priceText = (TextView) itemView.findViewById(R.id.tv_price);
            statusTag = (LivingStatusTag) itemView.findViewById(R.id.lst_tag);
            countText = (TextView) itemView.findViewById(R.id.tv_count);
            container = itemView.findViewById(R.id.large_container);
            splitLine = itemView.findViewById(R.id.split_line);
            // Set once per holder; only the tag it reads changes on each bind.
            container.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (v.getTag() != null) {
                LessonInfo l = (LessonInfo) v.getTag();
                // The second argument is always 0 here, not the row's position.
                lessonClickListener.onItemClick(l, 0);
            }
        }
    }
}
