/*
 * Feeds a seconds countdown to the view, choosing its source once in initialize from the shared
 * MultTrainingManager instance. Both subscriptions deliver on the main thread and end when the
 * fragment view is destroyed.
 */
package tv.master.live.multi_training.multi_join.ai;

import android.annotation.SuppressLint;

import com.logging.core.Logger;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import tv.master.live.multi_training.multi_join.session.MultTrainingManager;

public class CountdownPresenter extends CountdownContract.Presenter {
    private MultTrainingManager model;

    @Override
    @SuppressLint("CheckResult")
    public void initialize() {
        model = MultTrainingManager.getInstance();

        if (model.getCurrentAction() == null) {
            // With no current action, each rest-countdown value in milliseconds is shown as whole
            // seconds minus one, so 5000 ms shows 4.
            model.getRestCountdownSubject()
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .compose(view.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    .subscribe(new Consumer<Integer>() {
                        @Override
                        public void accept(final Integer ms) throws Exception {
                            Logger.info("no action:" + ms);
                            view.showCountdown(ms / 1000 - 1);
                        }
                    });
        } else {
            final int remaining = model.getActionRemaining();
            Logger.info("currentTime:" + remaining);
            // Otherwise a local timer emits 0 through remaining/1000 - 1, the first at once and
            // then one per second. For remaining 5500 that is five ticks showing 4, 3, 2, 1, 0.
            Observable
                    .intervalRange(0, remaining / 1000, 0, 1, TimeUnit.SECONDS)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .compose(view.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(final Long i) throws Exception {
                            view.showCountdown(remaining / 1000 - i - 1);
                        }
                    });
        }
    }

    @Override
    public void destroy() {

    }
}
