/*
 * Pairs the countdown presenter with a view that shows whole seconds and binds work to fragment
 * lifecycle events.
 */
package tv.master.live.multi_training.multi_join.ai;

import tv.master.basemvp.BasePresenter;
import tv.master.basemvp.FragmentLifecycleBinder;

interface CountdownContract {

    abstract class Presenter extends BasePresenter<View2> {
    }

    interface View2 extends FragmentLifecycleBinder {
        void showCountdown(long countdown);
    }
}
