/*
 * Fills the lesson row, which shows at most two courses side by side from one TagLesson2 group.
 * onBindViewHolder2 chooses one or two cards by the size of vInfo, and bindCourse fills each
 * card's title, presenter, participant count, series badge and images. Each card's view is tagged
 * with the whole group. Its click handler selects vInfo index 0 or 1, passes it to the host
 * listener's onLiveClick, and reports an event chosen by the group's tagId.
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
import tv.master.core.adapter.BaseDelegateAdapter;
import tv.master.jce.YaoGuo.LessonInfo;
import tv.master.jce.YaoGuo.LiveInfo;
import tv.master.jce.YaoGuo.TagLesson2;
import tv.master.main.home.frontpage.recommend.RecommendAdapter;
import tv.master.main.home.frontpage.recommend.RecommendAdapter.RecommendItem;
import tv.master.ui.LifecycleImageLoader;
import tv.master.utils.report.StatisticsEvent;

public class CourseDelegate extends BaseDelegateAdapter<List<RecommendAdapter.RecommendItem>> {

    private RecommendAdapter host;

    public CourseDelegate(RecommendAdapter host) {
        this.host = host;
    }

    @Override
    protected boolean isForViewType(@NonNull List<RecommendAdapter.RecommendItem> items, int position) {
        // Handles only TYPE_LESSON items, whose data is a TagLesson2.
        return items.get(position).getType() == RecommendItem.TYPE_LESSON;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent) {
        return new CourseHolder(host.getInflater().inflate(R.layout.item_live_home_course, parent, false));
    }

    @Override
    protected void onBindViewHolder2(@NonNull List<RecommendItem> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        TagLesson2 tagLesson2 = (TagLesson2) items.get(position).getData();
        CourseHolder courseHolder = (CourseHolder) holder;
        // vInfo must contain at least one entry, since the single-card branch still reads index 0.
        List<LiveInfo> lessons = tagLesson2.vInfo;
        // Entries beyond the second are never displayed.
        if (lessons.size() >= 2) {
            LiveInfo live1 = lessons.get(0);
            LiveInfo live2 = lessons.get(1);

            // Both cards are made visible again here because a holder reused from a single-course
            // group would otherwise keep its second card hidden.
            courseHolder.layout1.setVisibility(View.VISIBLE);
            bindCourse(courseHolder.seriesTag1, courseHolder.cover1, courseHolder.avatar1, courseHolder.title1, courseHolder.author1, courseHolder.count1, live1);
            courseHolder.layout1.setTag(tagLesson2);

            courseHolder.layout2.setVisibility(View.VISIBLE);
            bindCourse(courseHolder.seriesTag2, courseHolder.cover2, courseHolder.avatar2, courseHolder.title2, courseHolder.author2, courseHolder.count2, live2);
            courseHolder.layout2.setTag(tagLesson2);
        } else {

            LiveInfo live1 = lessons.get(0);

            courseHolder.layout1.setVisibility(View.VISIBLE);
            bindCourse(courseHolder.seriesTag1, courseHolder.cover1, courseHolder.avatar1, courseHolder.title1, courseHolder.author1, courseHolder.count1, live1);
            courseHolder.layout1.setTag(tagLesson2);

            // The hidden second card keeps its layout space, so the first card does not stretch.
            // The null tag stops its click handler from reading a missing index 1.
            courseHolder.layout2.setVisibility(View.INVISIBLE);
            courseHolder.layout2.setTag(null);
        }
    }

    /**
     * Fills one card. The count line joins iSaleNumber with a fixed suffix; for example, 120 gives
     * "120人参与". The series badge is hidden when iSeriesID is 0 and shown otherwise.
     */
    private void bindCourse(ImageView seriesTag, ImageView cover, ImageView avatar, TextView title, TextView author, TextView count, LiveInfo live) {
        LessonInfo lesson = live.tLessonInfo;
        title.setText(lesson.sLessonName);
        author.setText(live.getSNick());
        count.setText(lesson.iSaleNumber + "人参与");
        seriesTag.setVisibility(lesson.iSeriesID == 0 ? View.GONE : View.VISIBLE);
        Context context = cover.getContext();
        // Image loading is resumed on this context before the cover and avatar are requested.
        LifecycleImageLoader.resumeLoading(context);
        LifecycleImageLoader.displayImageRounded(context, lesson.sLessonPicUrl, cover);
        LifecycleImageLoader.displayImageWithSize(context, live.getSAvatarUrl(), R.drawable.icon_personal_unlogin, avatar);
    }

    /**
     * Holds two parallel sets of views. Suffix 1 is the first card, bound from vInfo index 0;
     * suffix 2 is the second card, bound from index 1.
     */
    private class CourseHolder extends RecyclerView.ViewHolder {

        View layout1;
        ImageView cover1;
        ImageView seriesTag1;
        TextView title1;
        TextView author1;
        ImageView avatar1;
        TextView count1;

        View layout2;
        ImageView cover2;
        ImageView seriesTag2;
        TextView title2;
        TextView author2;
        ImageView avatar2;
        TextView count2;

        public CourseHolder(View itemView) {
            super(itemView);
            layout1 = itemView.findViewById(R.id.layout_course1);
            seriesTag1 = itemView.findViewById(R.id.iv_series_tag_course1);
            cover1 = itemView.findViewById(R.id.iv_cover_course1);
            title1 = itemView.findViewById(R.id.tv_title_course1);
            avatar1 = itemView.findViewById(R.id.iv_avatar_course1);
            author1 = itemView.findViewById(R.id.tv_author_course1);
            count1 = itemView.findViewById(R.id.tv_count_course1);

            layout2 = itemView.findViewById(R.id.layout_course2);
            seriesTag2 = itemView.findViewById(R.id.iv_series_tag_course2);
            cover2 = itemView.findViewById(R.id.iv_cover_course2);
            title2 = itemView.findViewById(R.id.tv_title_course2);
            avatar2 = itemView.findViewById(R.id.iv_avatar_course2);
            author2 = itemView.findViewById(R.id.tv_author_course2);
            count2 = itemView.findViewById(R.id.tv_count_course2);

            // Click handlers are attached once and look up their data from the view tag on each
            // tap, which keeps them correct across recycling.
            layout1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (host != null && host.getListener() != null && v.getTag() != null) {
                        TagLesson2 tagLesson2 = (TagLesson2) v.getTag();
                        // The first card always opens vInfo index 0 of the tagged group, together
                        // with the row's current layout position.
                        LiveInfo liveInfo = tagLesson2.vInfo.get(0);
                        host.getListener().onLiveClick(getLayoutPosition(), liveInfo);
                        // Five tagIds map to events ending in 1. Any other tagId opens the lesson
                        // without reporting.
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
                        // The second card always opens index 1. Bind tags it only when vInfo has
                        // two or more entries.
                        LiveInfo liveInfo = tagLesson2.vInfo.get(1);
                        host.getListener().onLiveClick(getLayoutPosition(), liveInfo);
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
