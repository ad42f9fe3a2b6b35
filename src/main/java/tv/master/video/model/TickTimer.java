/*
 * Counts whole seconds from one-second interval ticks and reports each count to a listener. It
 * stops after reaching 300 and calls onTimeUp; an error in the interval also ends in onTimeUp.
 */
package tv.master.video.model;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import tv.master.api.RxUtil;

public class TickTimer {
    private int seconds;
    private TickListener listener;
    private Disposable tickSubscription;

    public TickTimer(TickListener listener) {
        this.listener = listener;
    }


    /**
     * Restarting disposes the running interval but keeps seconds, so a timer stopped at 100
     * continues from 101 and reaches the limit after 200 more ticks.
     */
    public void start() {
        if (tickSubscription != null && !tickSubscription.isDisposed()) {
            tickSubscription.dispose();
        }
        tickSubscription = Observable.interval(1, TimeUnit.SECONDS)
                .compose(RxUtil.observable_io2main())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long value) throws Exception {
                        seconds++;
                        if (listener != null) {
                            listener.onProgress(seconds);
                        }
                        // the timer ends after 300 seconds
                        if (seconds >= 300) {
                            if (listener != null) {
                                listener.onTimeUp();
                            }
                            stop();
                        }
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) throws Exception {
                        // An error is reported as time running out; there is no separate error
                        // callback.
                        if (listener != null) {
                            listener.onTimeUp();
                        }
                    }
                });
    }


    /**
     * Disposing is skipped when nothing is running, so repeated calls have no effect.
     */
    public void stop() {
        if (tickSubscription != null && !tickSubscription.isDisposed()) {
            tickSubscription.dispose();
        }
    }

    public interface TickListener {
        void onTimeUp();

        void onProgress(int playingSeconds);
    }
}
