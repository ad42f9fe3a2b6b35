/*
 * Public value holders that bundle data for course pages; each constructor only copies its
 * arguments into mutable fields and does no checks, so reference fields hold whatever is passed,
 * null included.
 */
package tv.master.course.data;

import java.util.ArrayList;

import tv.master.course.message.LessonSelection;
import tv.master.jce.YaoGuo.GetLivePageInfoRsp;
import tv.master.jce.YaoGuo.GetRecommendLessonRsp;
import tv.master.jce.YaoGuo.GetSubLessonsBySeriesRsp;
import tv.master.jce.YaoGuo.LessonInfo;
import tv.master.jce.YaoGuo.ParentTag;

public class CoursePageModels {
    /**
     * Pairs a float ratio with an int position; no range is enforced on either.
     */
    public static class ScrollInfo {
        public float ratio;
        public int position;

        public ScrollInfo(float ratio, int position) {
            this.ratio = ratio;
            this.position = position;
        }
    }

    /**
     * Groups a live page response with its parent tags, recommended lessons and a progress value.
     */
    public static class LivePageData {
        public GetLivePageInfoRsp livePage;
        public ArrayList<ParentTag> tags;
        public GetRecommendLessonRsp recommend;
        public float progress;

        public LivePageData(GetLivePageInfoRsp livePage, ArrayList<ParentTag> tags, GetRecommendLessonRsp recommend, float progress) {
            this.livePage = livePage;
            this.tags = tags;
            this.recommend = recommend;
            this.progress = progress;
        }
    }

    /**
     * Same shape as LivePageData but for a series page, plus one LessonInfo.
     */
    public static class SeriesPageData {
        public GetSubLessonsBySeriesRsp seriesPage;
        public ArrayList<ParentTag> tags;
        public GetRecommendLessonRsp recommend;
        public LessonInfo lesson;
        public float progress;

        public SeriesPageData(GetSubLessonsBySeriesRsp seriesPage, ArrayList<ParentTag> tags, GetRecommendLessonRsp recommend, LessonInfo lesson, float progress) {
            this.seriesPage = seriesPage;
            this.tags = tags;
            this.recommend = recommend;
            this.lesson = lesson;
            this.progress = progress;
        }
    }

    /**
     * A start and end pair; the code sets no rule on their order or on whether end is inclusive.
     */
    public static class RangeInfo {
        public int start;
        public int end;

        public RangeInfo(int start, int end) {
            this.start = start;
            this.end = end;
        }
    }

    public static class IndexInfo {
        public int index;

        public IndexInfo(int index) {
            this.index = index;
        }
    }

    /**
     * Carries no data; an instance conveys meaning only by its type.
     */
    public static class EmptyMarker {
    }

    public static class CountInfo {
        public int count;

        public CountInfo(int count) {
            this.count = count;
        }
    }

    /**
     * Pairs a LessonSelection, which holds a lesson and its selected flag, with a position.
     */
    public static class SelectionInfo {
        public LessonSelection selection;
        public int position;

        public SelectionInfo(LessonSelection selection, int position) {
            this.selection = selection;
            this.position = position;
        }
    }
}
