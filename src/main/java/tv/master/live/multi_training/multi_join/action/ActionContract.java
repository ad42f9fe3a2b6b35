/*
 * Declares how the multi-join action screen and its presenter talk to each other. The view exposes
 * display hooks for action and tips, joined users, playback, countdown, progress, diagram, start
 * and end states, and reset. The presenter base adds player start and stop and frame-capture
 * callbacks on top of BasePresenter.
 */
package tv.master.live.multi_training.multi_join.action;

import android.graphics.Bitmap;

import tv.master.basemvp.BasePresenter;
import tv.master.basemvp.FragmentLifecycleBinder;
import tv.master.jce.YaoGuo.MultTrainingJoinUserUpdateNotice;

interface ActionContract {
    interface ActionView extends FragmentLifecycleBinder {

        void showAction(String name, String tips);

        void showJoinUser(MultTrainingJoinUserUpdateNotice notice);

        void playVideo(String url, boolean accelerate);

        void showCountDown(int countDown);

        void showProgress(int index);

        void showDiagram(String imgPath);

        void showTrainingStart();

        void showTrainingEnd();

        void resetView();
    }

    abstract class ActionPresenterBase extends BasePresenter<ActionView> {
        abstract void onPlayerStart();

        abstract void onPlayerStop();

        /**
         * JoinActionPresenter reads tag as the int action index and ignores the call when tag is
         * null.
         */
        abstract void onCapture(Bitmap bitmap, Object tag);
    }
}
