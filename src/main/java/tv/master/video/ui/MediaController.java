/*
 * Bottom playback bar that binds a seek bar, a play button and time labels to a PlayerControl. It
 * subscribes to the player's state subject when a player is set and again on attach. The playing
 * state starts a 500 ms polling loop that maps position onto a 0–1000 bar, updates the labels and
 * emits the position on progressSubject. Any other state stops the loop and switches the play
 * icon. Dragging the bar previews the target time and seeks on release; with seek-over handling
 * on, targets of 300 or more are emitted on seekSubject instead of sought. Subclasses override
 * updatePlayIcon and onIdle.
 */
package tv.master.video.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.duowan.ark.EventBus;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import java.util.Formatter;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import tv.master.R;
import tv.master.main.discover.player.DiscoverTypes;

public class MediaController extends LinearLayout {

    protected PlayerControl player;
    protected TextView currentTimeView;
    protected SeekBar seekBar;
    protected ImageView playButton;
    /**
     * True while the user drags or while updates are locked; updateProgress does nothing while it
     * is set.
     */
    private boolean seeking;
    /**
     * When set, release targets of 300 or more go to seekSubject instead of being sought.
     */
    private boolean shouldHandleSeekOver;
    private Disposable progressSubscription;
    private TextView durationView;
    private StringBuilder timeBuilder;
    private Formatter timeFormatter;
    private CompositeDisposable playerSubscriptions;
    /**
     * Emits the position on each progress update; as a PublishSubject it keeps no value for late
     * subscribers.
     */
    private PublishSubject<Long> progressSubject = PublishSubject.create();
    private PublishSubject<Long> seekSubject = PublishSubject.create();

    public MediaController(Context context) {
        super(context);
    }

    public MediaController(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MediaController(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }


    private void bindViews() {
        playButton = (ImageView) findViewById(R.id.pause);
        if (playButton != null) {
            playButton.setOnClickListener(playClickListener);
        }
        seekBar = (SeekBar) findViewById(R.id.mediacontroller_progress);
        // The bar runs from 0 to 1000, so progress is in thousandths of the duration.
        seekBar.setMax(1000);
        seekBar.setOnSeekBarChangeListener(seekListener);
        durationView = (TextView) findViewById(R.id.time);
        currentTimeView = (TextView) findViewById(R.id.time_current);
        timeBuilder = new StringBuilder();
        timeFormatter = new Formatter(timeBuilder, Locale.getDefault());
        // These initial zeros reach only observers already subscribed at inflation.
        progressSubject.onNext(0L);
        seekSubject.onNext(0L);
    }

    public void setMediaPlayer(PlayerControl player) {
        // Drops the subscriptions to any previous player before attaching the new one.
        if (playerSubscriptions != null) {
            playerSubscriptions.dispose();
        }
        this.player = player;
        playerSubscriptions = new CompositeDisposable();
        playerSubscriptions.add(
                this.player.getStateSubject().subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer state) throws Exception {
                        if (state == PlayerControl.STATE_PLAYING) {
                            startProgressUpdates();
                        } else {
                            stopProgressUpdates();
                        }
                        if (state == PlayerControl.STATE_PLAYING) {
                            updatePlayIcon(true);
                        } else {
                            updatePlayIcon(false);
                        }
                        // Idle triggers the onIdle hook after the icon has already switched to
                        // play.
                        if (state == PlayerControl.STATE_IDLE) {
                            onIdle();
                        }
                    }
                })
        );
    }


    public void setShouldHandleSeekOver(boolean shouldHandleSeekOver) {
        this.shouldHandleSeekOver = shouldHandleSeekOver;
    }


    protected final View.OnClickListener playClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (player != null) {
                onPlayClicked();
            }
        }
    };

    private final SeekBar.OnSeekBarChangeListener seekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onStartTrackingTouch(SeekBar bar) {
            // Stops polling from moving the thumb under the user's finger, and cancels auto-hide
            // for the drag.
            seeking = true;
            if (player != null) {
                ((MediaWidget) getParent()).cancelAutoHide();
                EventBus.post(new DiscoverTypes.EmptyTag());
            }
        }

        @Override
        public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            // Only user drags preview a time; setProgress calls from updateProgress are ignored
            // here.
            if (!fromUser) {
                return;
            }
            if (player != null) {
                // Maps thumb position to time: with a duration of 600, progress 250 previews 150.
                long newProgress = player.getDuration() * progress / 1000;
                currentTimeView.setText(formatTime(newProgress));
            }
        }

        @Override
        public void onStopTrackingTouch(SeekBar bar) {
            seeking = false;
            if (player != null) {
                long newProgress = player.getDuration() * bar.getProgress() / 1000;
                boolean realTimely = true;
                // With handling on and a duration of 600, releasing at progress 600 gives 360,
                // which is not sought; releasing at progress 400 gives 240, which is.
                if (shouldHandleSeekOver) {
                    if (newProgress < 300) {
                        realTimely = true;
                    } else {
                        realTimely = false;
                    }
                }
                if (realTimely) {
                    seekTo(newProgress);
                }
                // seeking past 300 is reported instead of performed
                if (shouldHandleSeekOver && newProgress >= 300) {
                    seekSubject.onNext(newProgress);
                    // Redraws the bar from the player's real position, moving the thumb back from
                    // the unperformed target.
                    updateProgress();
                }
                ((MediaWidget) getParent()).scheduleAutoHide();
                EventBus.post(new DiscoverTypes.ItemTag());
            }
        }
    };

    /**
     * Hook for subclasses; the base bar does not change its icon.
     */
    public void updatePlayIcon(boolean isPlaying) {

    }


    public void onIdle() {

    }

    private void updateProgress() {
        if (player == null || seeking) {
            return;
        }
        long position = player.getCurrentPosition();
        long duration = player.getDuration();
        // Position 30 of duration 120 gives 250; a duration of 0 or -1 gives 0.
        long progressValue = duration > 0 ? position * 1000 / duration : 0;
        seekBar.setProgress((int) progressValue);
        int percent = player.getBufferPercentage();
        // The buffer percentage is scaled to the 0–1000 range, so 50 percent gives 500.
        seekBar.setSecondaryProgress(percent * 10);
        durationView.setText(formatTime(duration));
        currentTimeView.setText(formatTime(position));
        progressSubject.onNext(position);
    }


    /**
     * Treats the value as whole seconds: 3725 gives 1:02:05 and 65 gives 01:05. Hours appear only
     * when they are non-zero.
     */
    public String formatTime(long timeMs) {
        long totalSeconds = timeMs % 60;
        long totalMins = timeMs / 60 % 60;
        long totalHours = timeMs / 3600;
        // The formatter appends to this shared builder, so it must be emptied first; toString
        // copies the text out before the next call.
        timeBuilder.setLength(0);
        return totalHours > 0 ? timeFormatter.format("%d:%02d:%02d", totalHours, totalMins, totalSeconds)
                .toString() : timeFormatter.format("%02d:%02d", totalMins, totalSeconds).toString();
    }

    private void onPlayClicked() {
        if (player != null) {
            player.togglePlay();
        }
    }

    public void slideIn() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "translationY", getHeight(), 0);
        animator.setDuration(300);
        animator.start();
    }

    public void slideOut() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "translationY", 0, getHeight());
        animator.setDuration(300);
        animator.start();
    }

    public void lockProgressUpdates() {
        // Shares the drag flag, so releasing a drag also unlocks updates.
        seeking = true;
    }

    public void unlockProgressUpdates() {
        seeking = false;
    }

    /**
     * Shows a time in the current-time label without moving the bar.
     */
    public String showTime(long progress) {
        String currentTimeStr = formatTime(progress);
        currentTimeView.setText(currentTimeStr);
        return currentTimeStr;
    }


    public PublishSubject<Long> getProgressSubject() {
        return progressSubject;
    }

    public PublishSubject<Long> getSeekSubject() {
        return seekSubject;
    }

    private void startProgressUpdates() {
        // Replaces any running loop so that only one polls; the first tick fires at once.
        if (progressSubscription != null) {
            progressSubscription.dispose();
        }

        // Ticks are observed on the main thread because updateProgress changes views.
        progressSubscription = Observable.interval(0, 500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long tick) throws Exception {
                        updateProgress();
                    }
                });
    }

    private void stopProgressUpdates() {
        if (progressSubscription != null) {
            progressSubscription.dispose();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-subscribes on attach because detaching disposed the earlier subscriptions; with no
        // player set, this only creates an empty composite.
        if (playerSubscriptions != null) {
            playerSubscriptions.dispose();
        }
        playerSubscriptions = new CompositeDisposable();
        if (player != null) {
            playerSubscriptions.add(
                    player.getStateSubject().subscribe(new Consumer<Integer>() {
                        @Override
                        public void accept(Integer state) throws Exception {
                            if (state == PlayerControl.STATE_PLAYING) {
                                startProgressUpdates();
                            } else {
                                stopProgressUpdates();
                            }
                            if (state == PlayerControl.STATE_PLAYING) {
                                updatePlayIcon(true);
                            } else {
                                updatePlayIcon(false);
                            }
                            if (state == PlayerControl.STATE_IDLE) {
                                onIdle();
                            }
                        }
                    })
            );
        }
    }

    /**
     * Requires a player. The bar is redrawn at once from the reported position, which for
     * AndroidVideoView is the pending seek position.
     */
    public void seekTo(long newProgress) {
        player.seekTo(newProgress);
        updateProgress();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Ends state tracking and polling so that no updates reach a detached view.
        playerSubscriptions.dispose();
        stopProgressUpdates();
    }

    public interface PlayerControl {

        /**
         * Values published by getStateSubject; only PLAYING starts progress polling and only IDLE
         * triggers onIdle.
         */
        int STATE_ERROR = -1;
        int STATE_IDLE = 0;
        int STATE_STARTING = 1;
        int STATE_PREPARED = 2;
        int STATE_PLAYING = 3;
        int STATE_PAUSED = 4;
        int STATE_COMPLETED = 5;

        void seekTo(long pos);

        io.reactivex.subjects.BehaviorSubject<Integer> getStateSubject();

        void togglePlay();

        boolean isPlaying();

        boolean isPaused();

        int getBufferPercentage();

        long getCurrentPosition();

        long getDuration();
    }
}
