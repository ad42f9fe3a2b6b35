/*
 * Pairs the view operations the presenter drives (stage switches, the finish overlay, closing)
 * with a presenter whose one extra duty is reporting a quit.
 */
package tv.master.live.multi_training.multi_join;

import tv.master.basemvp.ActivityLifecycleBinder;
import tv.master.basemvp.BasePresenter;

interface JoinMultiTrainingContract {
    interface JoinMultiTrainingView extends ActivityLifecycleBinder {
        void showWaiting();

        void showAIAlignment();

        void showAction();

        void finish();

        void showFinishLayout();
    }

    abstract class JoinMultiTrainingPresenter extends BasePresenter<JoinMultiTrainingView> {
        /**
         * Called by the view when the user closes the screen by hand.
         */
        abstract void reportQuit();
    }
}
