/*
 * Counts playback seconds toward a 300-second limit and keeps the count in a progress record.
 * start loads or creates the record through FreeWatchHelper and reports its stored count. resume
 * then runs a one-second interval: each tick saves the next count into the record, increments the
 * in-memory count, reports it, and at 300 calls onTimeUp and stops. start must come before resume,
 * because every tick writes into the record that start sets. release drops the listener and
 * disposes all subscriptions.
 */
package tv.master.video.model;

import io.reactivex.Notification;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import tv.master.api.RxUtil;
import tv.master.data.progress.ProgressRecord;
import tv.master.video.freewatch.FreeWatchHelper;

public class PlayTimer {

    /**
     * Record found or created by start; its speed field holds the elapsed seconds and its
     * lastPosition field holds the lesson id.
     */
    private ProgressRecord record;
    private int elapsedSeconds;
    private PlayTimerListener listener;
    private Disposable tickSubscription;
    private CompositeDisposable disposables;

    public PlayTimer(PlayTimerListener listener) {
        this.listener = listener;
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
    }


    public void start(long duration, long position, long lessonId, long fileSize, int playType) {
        // A play type of 103 is passed as a flag to the lookup. When nothing matches, a new record
        // starts at zero seconds, with quality 1 for type 103, 2 for type 106, and left unset
        // otherwise.
        record = FreeWatchHelper.findRecordByType(position, duration, playType == 103);
        if (record == null) {
            record = new ProgressRecord();
            record.setDuration(duration);
            record.setPosition(position);
            record.setLastPosition(lessonId);
            record.setFileSize(fileSize);
            record.setSpeed(0);
            if (playType == 103) {
                record.setQuality(1);
            } else if (playType == 106) {
                record.setQuality(2);
            }
            FreeWatchHelper.save(record);
        }
        // Counting resumes from the stored value, so a record saved at 120 seconds reports 120 at
        // once and reaches the limit after 180 more ticks.
        elapsedSeconds = record.getSpeed();
        if (listener != null) {
            listener.onProgress(elapsedSeconds);
        }
    }

    public void resume() {
        startTicking();
    }


    private void saveProgress(int elapsed) {
        record.setSpeed(elapsed);
        FreeWatchHelper.save(record);
    }


    private void startTicking() {
        if (tickSubscription != null && !tickSubscription.isDisposed()) {
            tickSubscription.dispose();
        }
        tickSubscription = Observable.interval(1, TimeUnit.SECONDS)
                .doOnEach(new Consumer<Notification<Long>>() {
                    @Override
                    public void accept(Notification<Long> notification) throws Exception {
                        // Saves elapsedSeconds + 1 before the subscriber below increments the
                        // field, so the stored count matches the count this tick reports.
                        int curSeconds = elapsedSeconds;
                        curSeconds++;
                        saveProgress(curSeconds);
                    }
                })
                .compose(RxUtil.observable_io2main())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long value) throws Exception {
                        elapsedSeconds++;
                        if (listener != null) {
                            listener.onProgress(elapsedSeconds);
                        }
                        // the free time ends after 300 seconds
                        if (elapsedSeconds >= 300) {
                            if (listener != null) {
                                listener.onTimeUp();
                            }
                            onLimitReached();
                        }
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) throws Exception {
                        //ignore
                    }
                });
        disposables.add(tickSubscription);
    }

    public void stopTicking() {
        if (tickSubscription != null && !tickSubscription.isDisposed()) {
            tickSubscription.dispose();
        }
    }

    private void onLimitReached() {
        stopTicking();
    }


    public void release() {
        listener = null;
        onLimitReached();
        // Once disposed, the composite also disposes any subscription added later, so a released
        // timer cannot tick again.
        if (disposables != null) disposables.dispose();
    }

    public interface PlayTimerListener {
        void onTimeUp();

        void onProgress(int playingSeconds);
    }

}
