/*
 * Pairs the requests a profile screen's presenter can make with the view callbacks that receive
 * their results. On success, each load, subscribe or unsubscribe call is answered by one of the
 * View's show or on methods. View is generic over the lifecycle event type passed to
 * LifecycleView.
 */
package tv.master.main.mine.presenter;

import tv.master.jce.YaoGuo.GetLessonInfoListRsp;
import tv.master.jce.YaoGuo.PresenterBaseInfo;
import tv.master.lifecycle.LifecyclePresenter;
import tv.master.lifecycle.LifecycleView;

public interface MineContract {

    interface Presenter extends LifecyclePresenter {

        void loadUserInfo(long presenterId);

        void loadLessons(long presenterId);

        void loadTopicCount(long presenterId);

        void loadSubscribedCount(long presenterId, long topicId);

        void loadSubscribeStatus(long presenterId, long topicId);

        void subscribe(long topicId);

        void unsubscribe(long topicId);

    }

    /**
     * E is the lifecycle event type the view exposes for binding requests; MinePresenter fixes it
     * to FragmentEvent.
     */
    interface View<E> extends LifecycleView<Presenter, E> {
        void showLoading();

        void showLessons(GetLessonInfoListRsp rsp);

        void showPresenterInfo(PresenterBaseInfo info);

        void showTopicCount(int count);

        void showSubscriberCount(int count);

        void showLoadFailed();

        void showSubscribeStatus(boolean status);

        void onSubscribed();

        void onUnsubscribed();
    }

}
