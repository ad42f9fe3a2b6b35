/*
 * Feeds the recommend page's rows into a RecyclerView. It hands view-type lookup, holder creation
 * and binding to a DelegateManager that holds one delegate per kind of row. The presenter builds a
 * flat list of RecommendItem rows, each a type constant plus a payload object, and passes it to
 * setItems. The delegates then read that list by position and reach the shared inflater and click
 * callbacks through this adapter. bindLessonStatus is a static helper that maps a lesson's numeric
 * status onto a LivingStatusTag.
 */
package tv.master.main.home.frontpage.recommend;

import android.content.Context;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import tv.master.common.ui.widget.LivingStatus;
import tv.master.common.ui.widget.LivingStatusTag;
import tv.master.core.adapter.DelegateManager;
import tv.master.jce.YaoGuo.Banner;
import tv.master.jce.YaoGuo.LessonInfo;
import tv.master.jce.YaoGuo.LiveInfo;
import tv.master.jce.YaoGuo.TagLesson2;
import tv.master.main.home.frontpage.recommend.adapter.AdImageAdapter;
import tv.master.main.home.frontpage.recommend.adapter.AdTextDelegate;
import tv.master.main.home.frontpage.recommend.adapter.BottomButtonDelegate;
import tv.master.main.home.frontpage.recommend.adapter.CourseDelegate;
import tv.master.main.home.frontpage.recommend.adapter.LiveLessonDelegate;
import tv.master.main.home.frontpage.recommend.adapter.LiveQuestionDelegate;
import tv.master.main.home.frontpage.recommend.adapter.TagDelegate;
import tv.master.main.home.frontpage.recommend.adapter.TitleDelegate;
import tv.master.main.home.frontpage.recommend.adapter.AdvanceLessonDelegate;

public final class RecommendAdapter extends RecyclerView.Adapter {

    /**
     * Typed on the whole item list because every call below passes the list and a position rather
     * than a single item.
     */
    private final DelegateManager<List<RecommendItem>> delegates;
    private final LayoutInflater inflater;

    private RecommendListener listener;
    /**
     * Held by reference as given to setItems and null until then, which getItemCount reports as
     * zero rows.
     */
    private List<RecommendItem> items;

    public RecommendAdapter(Context context, RecommendListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        // Each delegate is built with this adapter so it can reach the inflater and listener
        // through getInflater and getListener.
        delegates = new DelegateManager<>();
        delegates.addDelegate(new TitleDelegate(this))
                .addDelegate(new TagDelegate(this))
                .addDelegate(new AdTextDelegate(this))
                .addDelegate(new LiveQuestionDelegate(this))
                .addDelegate(new AdImageAdapter(this))
                .addDelegate(new CourseDelegate(this))
                .addDelegate(new LiveLessonDelegate(this))
                .addDelegate(new AdvanceLessonDelegate(this))
                .addDelegate(new BottomButtonDelegate(this));
    }

    public void setItems(List<RecommendItem> items) {
        this.items = items;
        // A full refresh with no diffing, so every visible row is rebound after each load.
        notifyDataSetChanged();
    }

    public LayoutInflater getInflater() {
        return inflater;
    }

    public RecommendListener getListener() {
        return listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return delegates.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        // The partial-bind overload forwards the payloads unchanged, together with the whole list.
        delegates.onBindViewHolder(items, position, holder, payloads);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        delegates.onBindViewHolder(items, position, holder);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The delegates resolve the type from the list and position, and RecyclerView later passes
        // this same value to onCreateViewHolder to choose which delegate inflates the row.
        return delegates.getItemViewType(items, position);
    }

    /**
     * Codes 3 and 4 both show PREPARING, and 99 shows END just like 2. Any code not listed, such
     * as 0, falls to the default and shows ADVANCE together with lLiveTime. lessonInfo must be
     * non-null because its fields are read directly.
     */
    public static void bindLessonStatus(LivingStatusTag timeView, LessonInfo lessonInfo) {
        switch (lessonInfo.iLessonStatus) {
            case 1: // 直播中
                timeView.setStatus(LivingStatus.LIVING);
                break;
            case 2: // 已结束
                timeView.setStatus(LivingStatus.END);
                break;
            case 3: // 耐心等待
            case 4: // 等待
                timeView.setStatus(LivingStatus.PREPARING);
                break;
            case 5: // 中断
                timeView.setStatus(LivingStatus.PAUSE);
                break;
            case 6: // 合流中
                timeView.setStatus(LivingStatus.MERGING);
                break;
            case 99:
                timeView.setStatus(LivingStatus.END);
                break;
            default: // 即将开始
                timeView.setStatusWithTime(LivingStatus.ADVANCE, lessonInfo.lLiveTime);
                break;
        }
    }

    /**
     * One set of click callbacks shared by every row kind, handed out to delegates through
     * getListener.
     */
    public interface RecommendListener {
        void onItemClick(int position, RecommendItem item);

        void onLiveClick(int position, LiveInfo live);

        void onLessonClick(int position, TagLesson2 lesson);

        void onBannerClick(Banner banner);

        void onRetry();
    }

    /**
     * One row: a type constant and an untyped payload whose class depends on the type. As the
     * presenter builds them, TYPE_RECOMMEND_TITLE and TYPE_UPCOMING_TITLE carry a Pair of label
     * and extra value. TYPE_LIVE carries a LiveInfo, and TYPE_QUESTIONS a list of LiveInfo and
     * LessonQuestion pairs. TYPE_UPCOMING_LESSONS, TYPE_LESSON_HEADER and TYPE_LESSON carry a
     * TagLesson2, both banner types a Banner, and TYPE_BOTTOM_BUTTON null.
     */
    public static class RecommendItem {

        public static final int TYPE_TITLE = 1;
        public static final int TYPE_LESSON_HEADER = 2;
        public static final int TYPE_LIVE = 3;
        public static final int TYPE_LESSON = 4;
        public static final int TYPE_BOTTOM_BUTTON = 5;
        public static final int TYPE_BANNER_TEXT = 6;
        public static final int TYPE_BANNER_IMAGE = 7;
        public static final int TYPE_UPCOMING_LESSONS = 8;
        public static final int TYPE_RECOMMEND_TITLE = 9;
        public static final int TYPE_UPCOMING_TITLE = 10;
        public static final int TYPE_TAGS = 11;
        public static final int TYPE_QUESTIONS = 12;

        @IntDef({
                TYPE_TITLE,
                TYPE_LESSON_HEADER,
                TYPE_LIVE,
                TYPE_LESSON,
                TYPE_BOTTOM_BUTTON,
                TYPE_BANNER_TEXT,
                TYPE_BANNER_IMAGE,
                TYPE_UPCOMING_LESSONS,
                TYPE_RECOMMEND_TITLE,
                TYPE_UPCOMING_TITLE,
                TYPE_TAGS,
                TYPE_QUESTIONS
        })
        @interface ItemType {
        }

        @ItemType
        private int type;
        private Object data;

        public RecommendItem(@ItemType int type, @NonNull Object data) {
            this.type = type;
            this.data = data;
        }

        @ItemType
        public int getType() {
            return type;
        }

        /**
         * Callers cast this to the class that matches getType, and a mismatched cast throws
         * ClassCastException.
         */
        public Object getData() {
            return data;
        }

    }
}
