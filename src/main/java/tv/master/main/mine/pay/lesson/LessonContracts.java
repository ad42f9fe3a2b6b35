/*
 * Contracts for a purchased-lesson screen: a list view that gets the purchased-lessons response
 * and a lesson count, and an item presenter that shows one lesson at a position.
 */
package tv.master.main.mine.pay.lesson;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import tv.master.jce.YaoGuo.GetMyPurchasedLessonsV2Rsp;
import tv.master.jce.YaoGuo.LessonInfo;
import tv.master.lifecycle.LifecyclePresenter;
import tv.master.lifecycle.LifecycleView;
import tv.master.video.play.PlayContract;

public interface LessonContracts {

    /**
     * Both showLessons and setRefreshLayout take the pull-to-refresh layout.
     */
    interface LessonListView<E> extends LifecycleView<PlayContract.PlayerActions, E> {
        void showLessons(GetMyPurchasedLessonsV2Rsp data, PtrClassicFrameLayout ptr_lay);

        void showCount(int count);

        void setRefreshLayout(PtrClassicFrameLayout ptr_lay);
    }

    interface LessonItemView extends LifecyclePresenter {
        void setRefreshLayout(PtrClassicFrameLayout ptr_lay);
        void showLesson(LessonInfo lesson, int position);
    }
}
