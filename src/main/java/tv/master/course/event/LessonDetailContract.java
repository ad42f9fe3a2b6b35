/*
 * Contract pairing the lesson detail presenter with its view. The presenter is given a lesson id
 * to load or sign up for, plus a banner id, and the view gets back a message list, a combined
 * detail result, a sign-up result or an integer error code. View2 is generic over the lifecycle
 * event type that LifecycleView binds requests to.
 */
package tv.master.course.event;

import java.util.ArrayList;

import tv.master.jce.YaoGuo.GetLivePageInfoRsp;
import tv.master.jce.YaoGuo.GetRecommendLessonRsp;
import tv.master.jce.YaoGuo.LessonMessage;
import tv.master.jce.YaoGuo.ParentTag;
import tv.master.lifecycle.LifecyclePresenter;
import tv.master.lifecycle.LifecycleView;

public interface LessonDetailContract {
    public interface Presenter extends LifecyclePresenter {
        void loadLesson(int lessonId);

        void signUpLesson(int lessonId);

        void setBannerId(int id);
    }

    public interface View2<E> extends LifecycleView<Presenter, E> {
        void showLessonMessages(ArrayList<LessonMessage> lessonMessages);

        /**
         * The tag list here is already narrowed to the lesson's own tags and may be null. The last
         * argument is the user's score for this lesson.
         */
        void showLessonDetail(GetLivePageInfoRsp livePageInfo, ArrayList<ParentTag> tags, GetRecommendLessonRsp rspRecommend, float lessonScore);

        void showLoadError(int code);

        void showSignUpSuccess(int lessonId);

        void showSignUpError(int code);
    }
}
