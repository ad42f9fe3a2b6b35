/*
 * Pairs a presenter that loads a series, purchases it and records the originating banner with a
 * lifecycle-bound view. The view receives the loaded detail, messages, errors and purchase
 * results. The view's type parameter is the lifecycle event type the presenter binds its streams
 * to.
 */
package tv.master.course.event;

import java.util.ArrayList;

import tv.master.jce.YaoGuo.GetRecommendLessonRsp;
import tv.master.jce.YaoGuo.GetSubLessonsBySeriesRsp;
import tv.master.jce.YaoGuo.LessonMessage;
import tv.master.jce.YaoGuo.ParentTag;
import tv.master.lifecycle.LifecyclePresenter;
import tv.master.lifecycle.LifecycleView;

public interface SeriesContract {

    interface SeriesPresenter extends LifecyclePresenter {
        void loadSeries(int lessonId);

        void purchaseSeries(GetSubLessonsBySeriesRsp subLessonsRsp);

        void setBannerId(int bannerId);
    }

    interface SeriesView<E> extends LifecycleView<SeriesPresenter, E> {

        void showMessages(ArrayList<LessonMessage> messages);

        void showSeriesDetail(GetSubLessonsBySeriesRsp subLessonsRsp, ArrayList<ParentTag> subTags, GetRecommendLessonRsp rsp, float seriesScore);

        void showLoadError(int errorCode);

        void onPurchaseSuccess(int seriesId);

        void onPurchaseError(int errorCode);

    }
}
