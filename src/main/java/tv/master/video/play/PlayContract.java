/*
 * Pairs the play screen's presenter actions with its view callbacks, and PlayerView is generic
 * over the lifecycle event type E. In PlayPresenter, showLines answers requestPlayUrl,
 * showPresenterInfo answers loadPresenterInfo, and onFollowed and onUnfollowed answer the follow
 * and unfollow calls.
 */
package tv.master.video.play;

import java.util.ArrayList;

import tv.master.jce.YaoGuo.GetPresenterInfoRsp;
import tv.master.lifecycle.LifecyclePresenter;
import tv.master.lifecycle.LifecycleView;
import tv.master.video.model.LineModel;

public class PlayContract {

    public interface PlayerActions extends LifecyclePresenter {
        void sendHeartbeat(int lessonId, long roomId, long presenterId);

        void loadPresenterInfo(long presenterId);

        void followPresenter(long presenterId, long lessonId);

        void requestPlayUrl(long pid, long roomId, long courseId, int watchTicket);

        void unfollowPresenter(long presenterId, long lessonId);

    }

    public interface PlayerView<E> extends LifecycleView<PlayerActions, E> {
        void showLines(ArrayList<LineModel> lines);

        void showPresenterInfo(GetPresenterInfoRsp vipInfo);

        void onFollowed();

        void onUnfollowed();
    }
}
