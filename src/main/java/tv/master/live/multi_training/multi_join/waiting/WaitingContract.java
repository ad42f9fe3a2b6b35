/*
 * Contract between WaitingPresenter and the waiting screen. The presenter pushes the action name,
 * a next-action preview, a seconds countdown and millisecond progress, then asks the view to move
 * on or close.
 */
package tv.master.live.multi_training.multi_join.waiting;

import tv.master.basemvp.BasePresenter;
import tv.master.basemvp.FragmentLifecycleBinder;

interface WaitingContract {

    abstract class Presenter extends BasePresenter<View2> {
    }

    interface View2 extends FragmentLifecycleBinder {
        void showActionName(String name);
        void showNextAction(String name, String imgUrl);
        /**
         * WaitingPresenter passes whole seconds here.
         */
        void showCountdown(long seconds);
        /**
         * Both progress values are in milliseconds, and setProgressMax is called before the first
         * setProgress.
         */
        void setProgressMax(long ms);
        void setProgress(long ms);

        void onCountdownFinished();
        void closePage();
    }
}
