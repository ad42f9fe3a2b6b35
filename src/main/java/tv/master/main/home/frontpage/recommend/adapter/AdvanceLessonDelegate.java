/*
 * Fills the upcoming-lessons row, which shows at most two lessons side by side from one TagLesson2
 * group. onBindViewHolder2 chooses the one-card or two-card layout from the size of vInfo and
 * calls bindLesson for each visible card. bindLesson fills the text, the series badge, the status
 * tag (through bindLessonStatus) and the images. Both cards are tagged with the whole group rather
 * than a single lesson. Each card's click handler picks index 0 or 1 from that group, so card
 * order and list index must stay paired. Taps go to the host listener's onLiveClick and report a
 * per-card event chosen by the group's tagId.
 */
package tv.master.main.home.frontpage.recommend.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import tv.master.R;
import tv.master.common.ui.widget.LivingStatus;
import tv.master.common.ui.widget.LivingStatusTag;
import tv.master.core.adapter.BaseDelegateAdapter;
import tv.master.jce.YaoGuo.LessonInfo;
import tv.master.jce.YaoGuo.LiveInfo;
import tv.master.jce.YaoGuo.TagLesson2;
import tv.master.main.home.frontpage.recommend.RecommendAdapter;
import tv.master.main.home.frontpage.recommend.RecommendAdapter.RecommendItem;
import tv.master.ui.LifecycleImageLoader;
import tv.master.utils.report.StatisticsEvent;

public class AdvanceLessonDelegate extends BaseDelegateAdapter<List<RecommendAdapter.RecommendItem>> {

    private RecommendAdapter host;

    public AdvanceLessonDelegate(RecommendAdapter host) {
        this.host = host;
    }

    @Override
    protected boolean isForViewType(@NonNull List<RecommendAdapter.RecommendItem> items, int position) {
        // Handles only TYPE_UPCOMING_LESSONS items, whose data is a TagLesson2.
        return items.get(position).getType() == RecommendItem.TYPE_UPCOMING_LESSONS;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent) {
        return new AdvanceHolder(host.getInflater().inflate(R.layout.item_live_home_advance, parent, false));
    }

    @Override
    protected void onBindViewHolder2(@NonNull List<RecommendItem> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        TagLesson2 tagLesson2 = (TagLesson2) items.get(position).getData();
        AdvanceHolder advanceHolder = (AdvanceHolder) holder;
        // vInfo must hold at least one entry, because both branches read index 0.
        List<LiveInfo> lessons = tagLesson2.vInfo;
        // With three or more entries, only the first two are shown.
        if (lessons.size() >= 2) {
            LiveInfo live1 = lessons.get(0);
            LiveInfo live2 = lessons.get(1);

            // Visibility is set on every bind because a recycled holder may come from a one-lesson
            // group in which the second card was hidden.
            advanceHolder.layout1.setVisibility(View.VISIBLE);
            bindLesson(advanceHolder.seriesTag1, advanceHolder.cover1, advanceHolder.avatar1, advanceHolder.title1, advanceHolder.author1, advanceHolder.tag1, live1);
            advanceHolder.layout1.setTag(tagLesson2);

            advanceHolder.layout2.setVisibility(View.VISIBLE);
            bindLesson(advanceHolder.seriesTag2, advanceHolder.cover2, advanceHolder.avatar2, advanceHolder.title2, advanceHolder.author2, advanceHolder.tag2, live2);
            advanceHolder.layout2.setTag(tagLesson2);
        } else {
            LiveInfo live1 = lessons.get(0);

            advanceHolder.layout1.setVisibility(View.VISIBLE);
            bindLesson(advanceHolder.seriesTag1, advanceHolder.cover1, advanceHolder.avatar1, advanceHolder.title1, advanceHolder.author1, advanceHolder.tag1, live1);
            advanceHolder.layout1.setTag(tagLesson2);

            // INVISIBLE, unlike GONE, keeps the second card's space, so the first card keeps its
            // width. Clearing the tag makes the second card's click handler ignore taps.
            advanceHolder.layout2.setVisibility(View.INVISIBLE);
            advanceHolder.layout2.setTag(null);
        }
    }

    /**
     * Fills one card from a LiveInfo: the lesson name and the presenter's nick go to the text
     * views, and the status tag comes from bindLessonStatus. The series badge shows only for a
     * nonzero iSeriesID; for example, iSeriesID 0 gives GONE and 42 gives VISIBLE.
     */
    private void bindLesson(ImageView seriesTag, ImageView cover, ImageView avatar, TextView title, TextView author, LivingStatusTag tag, LiveInfo live) {
        LessonInfo lesson = live.tLessonInfo;
        title.setText(lesson.sLessonName);
        author.setText(live.getSNick());
        bindLessonStatus(tag, lesson);
        seriesTag.setVisibility(lesson.iSeriesID == 0 ? View.GONE : View.VISIBLE);
        Context context = cover.getContext();
        // Loading is resumed on the card's context before the cover and avatar requests are
        // issued.
        LifecycleImageLoader.resumeLoading(context);
        LifecycleImageLoader.displayImageRounded(context, lesson.sLessonPicUrl, cover);
        LifecycleImageLoader.displayImageWithSize(context, live.getSAvatarUrl(), R.drawable.icon_personal_unlogin, avatar);

    }

    /**
     * Maps iLessonStatus onto the tag: 1 shows live, 2 and 99 show ended, 3 and 4 show preparing,
     * 5 shows paused and 6 shows merging. Any other value shows the advance state with lLiveTime.
     * The method is public, unlike bindLesson.
     */
    public void bindLessonStatus(LivingStatusTag tag, LessonInfo lesson) {
        switch (lesson.iLessonStatus) {
            case 1:// 直播中
                tag.setStatus(LivingStatus.LIVING);
                break;
            case 2:// 已结束
                tag.setStatus(LivingStatus.END);
                break;
            // Codes 3 and 4 fall through to the same preparing state.
            case 3:
            case 4:
                tag.setStatus(LivingStatus.PREPARING);
                break;
            case 5:// 暂停
                tag.setStatus(LivingStatus.PAUSE);
                break;
            case 6:// 回放合并中
                tag.setStatus(LivingStatus.MERGING);
                break;
            // 99 gets the same END display as code 2.
            case 99:
                tag.setStatus(LivingStatus.END);
                break;
            // Every unmatched code, for example 0 or 7, lands here. It is the only branch that
            // also passes a time to the tag.
            default:// 预告
                tag.setStatusWithTime(LivingStatus.ADVANCE, lesson.lLiveTime);
                break;
        }
    }

    private class AdvanceHolder extends RecyclerView.ViewHolder {

        /**
         * Views ending in 1 belong to the first card, fed from vInfo index 0; views ending in 2
         * belong to the second card, fed from index 1.
         */
        View layout1;
        ImageView cover1;
        ImageView seriesTag1;
        TextView title1;
        TextView author1;
        ImageView avatar1;
        LivingStatusTag tag1;

        View layout2;
        ImageView cover2;
        ImageView seriesTag2;
        TextView title2;
        TextView author2;
        ImageView avatar2;
        LivingStatusTag tag2;

        public AdvanceHolder(View itemView) {
            super(itemView);
            layout1 = itemView.findViewById(R.id.layout_course1);
            seriesTag1 = itemView.findViewById(R.id.iv_series_tag_course1);
            cover1 = itemView.findViewById(R.id.iv_cover_course1);
            title1 = itemView.findViewById(R.id.tv_title_course1);
            avatar1 = itemView.findViewById(R.id.iv_avatar_course1);
            author1 = itemView.findViewById(R.id.tv_author_course1);
            tag1 = itemView.findViewById(R.id.lst_tag1);

            layout2 = itemView.findViewById(R.id.layout_course2);
            seriesTag2 = itemView.findViewById(R.id.iv_series_tag_course2);
            cover2 = itemView.findViewById(R.id.iv_cover_course2);
            title2 = itemView.findViewById(R.id.tv_title_course2);
            avatar2 = itemView.findViewById(R.id.iv_avatar_course2);
            author2 = itemView.findViewById(R.id.tv_author_course2);
            tag2 = itemView.findViewById(R.id.lst_tag2);

            // Listeners are attached once per holder, and the data is read from the tag at tap
            // time, so a recycled holder uses the group it was last bound to.
            layout1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null tag, as on a hidden second card, makes the tap a no-op.
                    if (host != null && host.getListener() != null && v.getTag() != null) {
                        TagLesson2 tagLesson2 = (TagLesson2) v.getTag();
                        LiveInfo liveInfo = tagLesson2.vInfo.get(0);
                        // getLayoutPosition gives the row's current position in the layout, which
                        // is passed along with the first lesson of the group.
                        host.getListener().onLiveClick(getLayoutPosition(), liveInfo);
                        // Only the five listed tagIds report an event, and those events end in 1.
                        // Any other tagId still opens the lesson but reports nothing.
                        switch (tagLesson2.tagId) {
                            case 110:// 小学
                                StatisticsEvent.LESSON_PRIMARY_CLICK1.report();
                                break;
                            case 111:// 中学
                                StatisticsEvent.LESSON_MEDIUM_CLICK1.report();
                                break;
                            case 113:// 高中
                                StatisticsEvent.LESSON_HIGH_CLICK1.report();
                                break;
                            case 116:
                                StatisticsEvent.LESSON_0BASIS_CLICK1.report();
                                break;
                            case 117:
                                StatisticsEvent.LESSON_MASTER_CLICK1.report();
                                break;
                        }
                    }
                }
            });
            layout2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (host != null && host.getListener() != null && v.getTag() != null) {
                        TagLesson2 tagLesson2 = (TagLesson2) v.getTag();
                        // The second card always reads index 1. Bind tags this card only when
                        // vInfo has at least two entries.
                        LiveInfo liveInfo = tagLesson2.vInfo.get(1);
                        host.getListener().onLiveClick(getLayoutPosition(), liveInfo);
                        // Same tagIds as the first card, mapped to the events ending in 2.
                        switch (tagLesson2.tagId) {
                            case 110:// 小学
                                StatisticsEvent.LESSON_PRIMARY_CLICK2.report();
                                break;
                            case 111:// 中学
                                StatisticsEvent.LESSON_MEDIUM_CLICK2.report();
                                break;
                            case 113:// 高中
                                StatisticsEvent.LESSON_HIGH_CLICK2.report();
                                break;
                            case 116:
                                StatisticsEvent.LESSON_0BASIS_CLICK2.report();
                                break;
                            case 117:
                                StatisticsEvent.LESSON_MASTER_CLICK2.report();
                                break;
                        }
                    }
                }
            });
        }
    }
}
