/*
 * The presenter loads the lesson info list without arguments; the view shows the response or an
 * integer error code.
 */
package tv.master.course.event;

import tv.master.jce.YaoGuo.GetLessonInfoListRsp;
import tv.master.lifecycle.LifecyclePresenter;
import tv.master.lifecycle.LifecycleView;

public interface LessonInfoContract {
    interface Presenter extends LifecyclePresenter{
        void loadLessonInfo();
    }

    interface View2<E> extends LifecycleView<Presenter,E>{
        void showLessonInfoList(GetLessonInfoListRsp lessonInfoListRsp);

        void showLoadError(int code);
    }
}
