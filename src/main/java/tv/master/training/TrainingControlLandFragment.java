/*
 * Builds the landscape control overlay for a training session and keeps it in step with the
 * TrainingPlayer taken from the host context. onCreateView binds the views, and onViewCreated then
 * wires each button to a player call, usually after reporting a StatisticsEvent. It also
 * subscribes to the player's subjects, which push per-action progress, total elapsed time, the
 * current action, first/last flags and the paused state into the views. The paused state doubles
 * as a lock: when paused, the controls give way to a dimmed mask with only an unlock button.
 * Tapping the root view or the mask toggles the controls, and a three-second timer hides them
 * again.
 */
package tv.master.training;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import tv.master.R;
import tv.master.activity.ActivityNavigator;
import tv.master.dlna.util.DeviceUtils;
import tv.master.jce.YaoGuo.TrainingAction;
import tv.master.ui.CircleProgress;
import tv.master.utils.report.StatisticsEvent;

/**
 * Landscape overlay; it expects its activity to be a TrainingPlayerActivity and its context to
 * implement TrainingPlayerHost.
 */
public class TrainingControlLandFragment extends com.trello.rxlifecycle2.components.support.RxFragment {

    /**
     * Holds the regular playback controls; it is hidden while locked and toggled by taps while
     * unlocked.
     */
    private View controlContainer;
    private CircleProgress currentActionProgress;
    private View nextButton;
    private View prevButton;
    private View guideButton;
    private View portraitButton;
    private View pauseButton;
    private View lockButton;
    private View musicSettingsButton;
    private TextView totalTimeText;
    private TextView durationText;
    private TextView actionDetailText;
    private View unlockButton;
    private View lockMask;
    /**
     * The pending auto-hide timer; it is replaced on each scheduleAutoHide call and disposed on
     * each toggle.
     */
    private Disposable hideTimer;
    /**
     * Set in onViewCreated from the host; every listener and subscription below reads it.
     */
    private TrainingPlayer presenter;

    /**
     * Collects the player subscriptions so onDestroy can end them together.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // All view fields are looked up here, so onViewCreated must run after this method returns.
        View view = inflater.inflate(R.layout.fragment_training_control_land, container, false);
        controlContainer = view.findViewById(R.id.control_container);
        currentActionProgress = (CircleProgress) view.findViewById(R.id.current_action_progress);
        guideButton = view.findViewById(R.id.img_guide);
        lockButton = view.findViewById(R.id.img_lock);
        pauseButton = view.findViewById(R.id.img_pause);
        prevButton = view.findViewById(R.id.img_prev);
        nextButton = view.findViewById(R.id.img_next);
        portraitButton = view.findViewById(R.id.img_portrait);
        musicSettingsButton = view.findViewById(R.id.img_music_settings);
        totalTimeText = (TextView) view.findViewById(R.id.txt_total_time);
        durationText = (TextView) view.findViewById(R.id.txt_duration);
        actionDetailText = (TextView) view.findViewById(R.id.txt_action_detail);
        unlockButton = view.findViewById(R.id.img_unlock);
        lockMask = view.findViewById(R.id.lock_mask);
        // One typeface from the app assets is shared by both time readouts.
        Typeface font = Typeface.createFromAsset(getContext().getAssets(), "BebasNeueBold.otf");
        totalTimeText.setTypeface(font);
        durationText.setTypeface(font);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The subscriptions below all dereference presenter, so the context is expected to be a
        // TrainingPlayerHost.
        if (getContext() instanceof TrainingPlayerHost) {
            this.presenter = ((TrainingPlayerHost) getContext()).getTrainingPlayer();
        }

        // Runs before the listeners are set, and depends on lockMask having been bound in
        // onCreateView.
        initMaskGradient();
        // The portrait button is offered only when the activity's isVertical() returns true.
        portraitButton.setVisibility(((TrainingPlayerActivity) getActivity()).isVertical() ? View.VISIBLE : View.INVISIBLE);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsEvent.TRAINING_NEXT_ACTION.report();
                presenter.playNext();
            }
        });
        prevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsEvent.TRAINING_PREV_ACTION.report();
                presenter.playPrevious();
            }
        });
        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsEvent.PAUSE_TRAINING.report("cause", "onClick");
                presenter.pause();
            }
        });
        portraitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forces a fixed portrait orientation on the activity.
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        });
        lockButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsEvent.TRAINING_DETAIL_LOCK.report();
                // Locking pauses the player, and the paused subject then calls setLocked(true), so
                // the UI follows player state rather than the click.
                presenter.setPaused(true);
            }
        });
        unlockButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsEvent.TRAINING_DETAIL_UNLOCK.report();
                // Unpausing makes the paused subject call setLocked(false), which restores the
                // controls and removes the mask.
                presenter.setPaused(false);
            }
        });
        musicSettingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsEvent.TRAINING_MUSIC_SETTING_CLICK.report();
                ((TrainingPlayerActivity) getActivity()).showAudioSettings();
            }
        });

        // Taps on empty space toggle the controls; while locked, the mask receives the taps
        // instead.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleControls();
            }
        });

        lockMask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleControls();
            }
        });

        // The progress pair is read as (first, second), with second as the action's total; the
        // ring shows the part already done, as a percentage.
        disposables.add(presenter.getActionProgressSubject().subscribe(new Consumer<Pair<Long, Long>>() {
            @Override
            public void accept(Pair<Long, Long> progress) throws Exception {
                // For example, (12000, 30000) gives current 18000; if first exceeds second, the
                // difference is clamped to 0.
                long current = progress.second - progress.first;
                if (current < 0) {
                    current = 0L;
                }

                // A zero total would divide by zero, so the ring is reset to 0. Otherwise
                // 100*18000/30000 gives 60.
                if (progress.second != 0) {
                    currentActionProgress.setProgress((int) (100 * current/progress.second));
                } else {
                    currentActionProgress.setProgress(0);
                }

                // Overwrites the full-length text set on action change with the time done so far:
                // 75 s shows as 1'15'' and 7 s as 07''.
                if (presenter.getCurrentAction() != null) {
                    long duration = current / 1000;
                    if (duration >= 60) {
                        durationText.setText(String.format("%d'%02d''", duration/60, duration%60));
                    } else {
                        durationText.setText(String.format("%02d''", duration));
                    }
                }
            }
        }));

        // Ends when the view is destroyed rather than through disposables. For example, 125000 ms
        // becomes 125 s and shows as 2:05.
        presenter.getElapsedSubject().compose(this.bindUntilEvent(FragmentEvent.DESTROY_VIEW)).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long mSecond) throws Exception {
                Long second = mSecond / 1000;
                totalTimeText.setText(String.format("%d:%02d", second/60, second%60));
            }
        });

        // A non-null action fills the label and the guide link; a null action clears both and
        // detaches the guide click.
        disposables.add(presenter.getActionChangeSubject().subscribe(new Consumer<Pair<Integer, TrainingAction>>() {
            @SuppressLint("DefaultLocale")
            @Override
            public void accept(final Pair<Integer, TrainingAction> indexedAction) throws Exception {
                if (indexedAction.second != null) {
                    long duration = indexedAction.second.getDuration() / 1000;
                    // Shows the action's full length, for example 90000 ms as 1'30''; the minute
                    // part is always printed here, even below 60 s.
                    durationText.setText(String.format("%d'%02d''", duration/60, duration%60));
                    // The index is zero-based, so index 2 of a 10-action list prints as 3/10
                    // followed by the action name.
                    actionDetailText.setText(String.format("%d/%d %s", indexedAction.first + 1, presenter.getTrainingActions().size(), indexedAction.second.getName()));
                    // The listener captures this emission's action, so each action change replaces
                    // it with the new action's name and guide URL.
                    guideButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            StatisticsEvent.TRAINING_GUIDE_CLICK.report();
                            ActivityNavigator.openWebPageWithCookie(getActivity(), indexedAction.second.getName(), indexedAction.second.getGuideUrl());
                        }
                    });
                } else {
                    // Clears the texts so nothing from the previous action stays on screen.
                    actionDetailText.setText("");
                    durationText.setText("");
                    guideButton.setOnClickListener(null);
                }
            }
        }));

        // Hides the previous button on the first action; INVISIBLE keeps its space in the layout.
        disposables.add(presenter.getFirstActionSubject().subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean isFirst) throws Exception {
                prevButton.setVisibility(isFirst ? View.INVISIBLE : View.VISIBLE);
            }
        }));

        disposables.add(presenter.getLastActionSubject().subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean isLast) throws Exception {
                nextButton.setVisibility(isLast ? View.INVISIBLE : View.VISIBLE);
            }
        }));

        // The paused state and the lock state are the same thing in this fragment.
        disposables.add(presenter.getPausedSubject().subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean paused) throws Exception {
                setLocked(paused);
            }
        }));

        // combineLatest emits only after both the paused and action subjects have emitted once,
        // then again whenever either changes.
        disposables.add(Observable.combineLatest(presenter.getPausedSubject(), presenter.getActionChangeSubject(),
                new BiFunction<Boolean, Pair<Integer, TrainingAction>, Pair<Boolean, Pair<Integer, TrainingAction>>>() {
                    @Override
                    public Pair<Boolean, Pair<Integer, TrainingAction>> apply(Boolean paused, Pair<Integer, TrainingAction> action) throws Exception {
                        return Pair.create(paused, action);
                    }
                }
        ).subscribe(new Consumer<Pair<Boolean, Pair<Integer, TrainingAction>>>() {
            @Override
            public void accept(Pair<Boolean, Pair<Integer, TrainingAction>> result) throws Exception {
                // The guide is offered only while unpaused and with a current action; either
                // condition failing hides it.
                if (!result.first && result.second.second != null) {
                    guideButton.setVisibility(View.VISIBLE);
                } else {
                    guideButton.setVisibility(View.INVISIBLE);
                }
            }
        }));
    }

    /**
     * Paints the lock mask as a radial shade: clear in the middle and darkening toward the screen
     * edges.
     */
    private void initMaskGradient() {
        int width = DeviceUtils.getScreenWidth(getContext());
        int height = DeviceUtils.getScreenHeight(getContext());

        ShapeDrawable mDrawable = new ShapeDrawable(new RectShape());
        // Despite the name, this is half the longer screen side; for 1920x1080 it is 960, which
        // gives a 1440 px radius.
        int diagonalLenth = Math.max(width, height)/2;
        // Stops at 0 and 0.3 are fully transparent, and the edge reaches black at alpha 200; CLAMP
        // keeps that shade beyond the radius.
        RadialGradient radialGradient = new RadialGradient(width/2, height/2, diagonalLenth * 1.5f,
                new int[] { Color.argb(0, 255, 255, 255), Color.argb(0, 234, 234, 234), Color.argb(200, 0, 0, 0) },
                new float[] { 0f, 0.3f, 1f }, Shader.TileMode.CLAMP);
        mDrawable.getPaint().setShader(radialGradient);
        lockMask.setBackgroundDrawable(mDrawable);
    }

    /**
     * Swaps between the normal controls and the mask with its unlock button, driven by the paused
     * subject.
     */
    private void setLocked(boolean locked) {
        controlContainer.setVisibility(locked ? View.INVISIBLE : View.VISIBLE);
        unlockButton.setVisibility(locked ? View.VISIBLE : View.INVISIBLE);
        lockMask.setVisibility(locked ? View.VISIBLE : View.INVISIBLE);

        // In landscape the unlock button hides itself after three seconds; tapping the mask brings
        // it back.
        if (locked) {
            scheduleAutoHide();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the player subscriptions only when the fragment is destroyed, not when its view is.
        disposables.dispose();
    }

    /**
     * Sets the ring directly; the next progress emission overwrites it.
     */
    public void setProgress(int progress) {
        currentActionProgress.setProgress(progress);
    }

    /**
     * Takes a string resource id, and the next elapsed emission overwrites it.
     */
    public void setTotalTimeText(int resId) {
        totalTimeText.setText(resId);
    }

    public void setDurationText(int resId) {
        durationText.setText(resId);
    }

    public void onPlaybackChanged(int currentIndex, int size, int playMode) {

    }

    /**
     * Shares nextButton with the last-action subscription, which overwrites this value on its next
     * emission.
     */
    public void setNextVisible(boolean visible) {
        nextButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public void setPrevVisible(boolean visible) {
        prevButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    private void toggleControls() {
        // Cancels any pending hide first, so an older timer cannot flip the controls just after a
        // tap.
        if (hideTimer != null) {
            hideTimer.dispose();
        }

        // While paused, only the unlock button toggles; the mask and the hidden controls stay as
        // setLocked left them.
        if (presenter.isPaused()) {
            if (unlockButton.getVisibility() == View.VISIBLE) {
                unlockButton.setVisibility(View.INVISIBLE);
            } else {
                unlockButton.setVisibility(View.VISIBLE);
                scheduleAutoHide();
            }
        } else {
            // Unpaused, the whole control container toggles, and showing it starts a new
            // three-second hide.
            if (controlContainer.getVisibility() == View.VISIBLE) {
                controlContainer.setVisibility(View.INVISIBLE);
            } else {
                controlContainer.setVisibility(View.VISIBLE);
                scheduleAutoHide();
            }
        }
    }

    // Hides the shown controls again after three seconds.
    private void scheduleAutoHide() {
        // Observable.timer fires on RxJava's computation scheduler, so the result is moved to the
        // main thread before it touches views; binding to DESTROY_VIEW stops it when the view goes
        // away. The callback reuses toggleControls, which sees the views visible and hides them.
        hideTimer = Observable.timer(3, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY_VIEW)).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        toggleControls();
                    }
                });
    }
}
