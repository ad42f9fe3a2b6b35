/*
 * Draws a horizontal, touch-locked progress strip for a training session and scrolls it in code so
 * that elapsed time maps to a pixel offset. The cells are built from the session's actions: type 4
 * padding at both ends, then type 1, then type 2 action cells with a type 3 cell between each
 * pair. Several MultTrainingManager streams drive it. State sets the pause/continue button. Doing
 * index, state and action progress together scroll through actions and rests. The wait and detect
 * countdowns scroll the first cells. The session comes from a SessionProvider host; with any other
 * host nothing is observed and the cell list stays null.
 */
package tv.master.live.multi_training.multi_join;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function3;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.javatuples.Triplet;

import tv.master.R;
import tv.master.api.RxUtil;
import tv.master.common.base.BaseFragment;
import tv.master.jce.YaoGuo.MultTrainingAction;
import tv.master.live.multi_training.multi_join.adapter.ProgressAdapter;
import tv.master.live.multi_training.multi_join.adapter.ProgressItem;
import tv.master.live.multi_training.multi_join.session.MultTrainingManager;
import tv.master.live.multi_training.multi_join.session.SessionProvider;
import tv.master.prefs.PrefsUtil;
import tv.master.util.DensityUtil;
import tv.master.utils.report.StatisticsEvent;

public class TrainingProgressFragment extends BaseFragment {

    private RecyclerView recyclerView;
    /**
     * The adapter's cells. With n actions the list holds 2n+4 entries: padding at 0, type 1 at 1,
     * action i at 2i+2, a gap after each action but the last, and three padding cells at the end.
     */
    private ArrayList<ProgressItem> actions;
    private List<MultTrainingAction> trainingActions;
    private LinearLayoutManager layoutManager;
    private int itemHeight;
    private int itemWidth;
    private ImageView optionButton;

    public static TrainingProgressFragment newInstance() {
        return new TrainingProgressFragment();
    }

    @SuppressLint("CheckResult")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_training_progress, container, false);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = view.findViewById(R.id.recycler_view);
        optionButton = view.findViewById(R.id.btn_option);
        setupAdapter();

        ViewGroup.LayoutParams layoutParams = optionButton.getLayoutParams();
        // The button is one item wide less 1dp, so it lines up with a single strip cell.
        layoutParams.width = getItemWidth() - DensityUtil.dpToPx(getContext(), 1.0F);
        optionButton.setLayoutParams(layoutParams);
        if (optionButton != null) {
            optionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onOptionClick();
                }
            });
        }


        MultTrainingManager model = getTrainingModel();
        if (model != null) {

            model.getStateSubject()
                    .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    .subscribe(new Consumer<Integer>() {
                        @Override
                        public void accept(Integer integer) throws Exception {
                            handleState(integer);

                        }

                        // The button is enabled only in pause (showing the continue icon) and rest
                        // (showing the pause icon), which matches the two states onOptionClick
                        // acts on. Finish also moves the strip to the last action.
                        public void handleState(Integer integer) {
                            if (integer == MultTrainingManager.STATE_PAUSE) {
                                optionButton.setEnabled(true);
                                optionButton.setImageResource(R.drawable.selector_training_continue);
                            } else if (integer == MultTrainingManager.STATE_REST) {
                                optionButton.setEnabled(true);
                                optionButton.setImageResource(R.drawable.selector_training_pause);
                                showPauseTipsOnce(optionButton);
                            } else {
                                optionButton.setEnabled(false);
                                optionButton.setImageResource(R.drawable.selector_training_pause);
                            }

                            if (integer == MultTrainingManager.STATE_FINISH) {
                                scrollToLastAction();
                            }
                        }
                    });

            // combineLatest emits only after all three streams have produced a value, then on
            // every change of any of them. Value0 is the doing index, value1 the state and value2
            // the progress.
            Observable
                    .combineLatest(
                            model.observeDoingState(),
                            model.getStateSubject(),
                            model.getActionProgressSubject(),
                            new Function3<Integer, Integer, Integer, Triplet<Integer, Integer, Integer>>() {
                                @Override
                                public Triplet<Integer, Integer, Integer> apply(Integer doingIndex, Integer state, Integer progress) throws Exception {
                                    return new Triplet<>(doingIndex, state, progress);
                                }
                            })
                    .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    .subscribe(new Consumer<Triplet<Integer, Integer, Integer>>() {
                        @Override
                        public void accept(Triplet<Integer, Integer, Integer> triplet) throws Exception {
                            // For state value 4, progress past the action's duration counts as
                            // rest. For example, a duration of 30000 and progress of 33000 gives a
                            // rest progress of 3000.
                            if (triplet.getValue1() == 3) {
                                scrollToAction(triplet.getValue0(), triplet.getValue2());
                            } else if (triplet.getValue1() == 4) {
                                int duration = trainingActions.get(triplet.getValue0()).duration;
                                int resting = triplet.getValue2() - duration;
                                scrollToRest(triplet.getValue0(), resting);
                            }
                        }
                    });

            observeProgress();
        }

    }

    /**
     * The in-action offset is progress scaled to item width. For actions after the first, the
     * anchor cell depends on how far the action has run. Example with W=270, G=60, duration 30000
     * and progress 15000 at index 1: the offset starts at -135, the rate of 0.5 is within 210/270,
     * so the strip anchors position 2 at offset -195.
     */
    private void scrollToAction(int actionIndex, int actionProgress) {
        if (actionIndex >= 0) {
            int duration = trainingActions.get(actionIndex).duration;

            int position = actionIndex * 2 + 1;
            // Progress is capped at the duration so the offset never runs past one item width.
            int progress = Math.min(actionProgress, duration);
            int actionOffset = progress * (getItemWidth()) / duration;
            int offset = -actionOffset;
            if (actionIndex > 0) {
                float rate = (float) progress / duration;
                if (rate <= (float) (getItemWidth() - getGapWidth()) /getItemWidth()) {
                    position = actionIndex * 2;
                    offset -= getGapWidth();
                } else {
                    position = actionIndex * 2 + 1;
                    offset += getItemWidth() - getGapWidth();
                }
            }
            layoutManager.scrollToPositionWithOffset(position, offset);
        }
    }

    private void scrollToRest(int doingIndex, int restProgress) {
        if (doingIndex != -1) {
            int position = getRestItemPosition(doingIndex);
            int duration = trainingActions.get(doingIndex).restDuration;
            // Rest progress moves at most one gap width. Capped progress is scaled by
            // G/restDuration, which expects a non-zero rest duration.
            layoutManager.scrollToPositionWithOffset(position, -Math.min(restProgress, duration) * getGapWidth() / duration);
        }
    }

    private void scrollToLastAction() {
        // With the layout built in setupAdapter, size-4 is the index of the last action cell.
        // Scrolling by its full duration shifts the strip exactly one item width.
        int action = actions.size() - 4;
        scrollToOffset(action, actions.get(action).action.duration, actions.get(action).action.duration);
    }

    private void scrollToOffset(int position, int elapsed, int duration) {
        if (position != -1) {
            // The elapsed time is capped at duration, so the offset runs from 0 down to minus one
            // item width.
            layoutManager.scrollToPositionWithOffset(position, -Math.min(elapsed, duration) * getItemWidth() / duration);
        }
    }


    private int getRestItemPosition(int doingIndex) {
        return doingIndex * 2 + 2;
    }

    @SuppressLint("CheckResult")
    private void observeProgress() {
        MultTrainingManager model = getTrainingModel();
        if (model != null) {
            // For example, a wait of 10 and a detection of 5 make a denominator of 15. In the wait
            // stage a countdown of 4 gives remain 6 and an offset of -108 at W=270. In detection a
            // countdown of 5 gives remain 10 and an offset of -180.
            int duration = model.getWaitJoinDuration();
            int waitingTime = model.getDetectionDuration();

            Observable
                    .combineLatest(
                            model.getStateSubject(),
                            model.getDetectCountdownSubject(),
                            new BiFunction<Integer, Integer, Pair<Integer, Integer>>() {
                                @Override
                                public Pair<Integer, Integer> apply(Integer state, Integer elapsed) throws Exception {
                                    return Pair.create(state, elapsed);
                                }
                            })
                    .compose(bindUntilEvent(FragmentEvent.DESTROY))
                    .subscribe(new Consumer<Pair<Integer, Integer>>() {
                        @Override
                        public void accept(Pair<Integer, Integer> pair) throws Exception {
                            handleWaitPair(pair);

                        }

                        public void handleWaitPair(Pair<Integer, Integer> pair) throws Exception {
                            int status = pair.first;
                            int countdown = pair.second;
                            if (status == MultTrainingManager.STATE_WAIT) {
                                int remain = duration - countdown;
                                int deno = duration + waitingTime;
                                scrollToOffset(0, remain, deno);
                            }
                        }
                    });

            Observable
                    .combineLatest(
                            model.getStateSubject(),
                            model.getRestCountdownSubject(),
                            new BiFunction<Integer, Integer, Pair<Integer, Integer>>() {
                                @Override
                                public Pair<Integer, Integer> apply(Integer state, Integer elapsed) throws Exception {
                                    return Pair.create(state, elapsed);
                                }
                            })
                    .compose(bindUntilEvent(FragmentEvent.DESTROY))
                    .subscribe(new Consumer<Pair<Integer, Integer>>() {
                        @Override
                        public void accept(Pair<Integer, Integer> pair) throws Exception {
                            handleRestPair(pair);
                        }

                        public void handleRestPair(Pair<Integer, Integer> pair) throws Exception {
                            int status = pair.first;
                            int countdown = pair.second;
                            if (status == MultTrainingManager.STATE_DETECT) {
                                int remain = duration + waitingTime - countdown;
                                int deno = duration + waitingTime;
                                scrollToOffset(0, remain, deno);
                            }
                        }
                    });

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any running smooth scroll so it does not continue after the fragment is gone.
        recyclerView.stopScroll();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupAdapter() {
        FragmentActivity activity = getActivity();
        // With a non-SessionProvider host, or an empty action list, actions stays null and the
        // adapter is built on null.
        if (activity instanceof SessionProvider) {
            trainingActions = ((SessionProvider) activity).getModel().getActions();
            if (trainingActions != null && trainingActions.size() > 0) {
                actions = new ArrayList<>();
                // 左右边距的空模型
                actions.add(new ProgressItem(4));

                actions.add(new ProgressItem(1));
                for (int i = 0; i < trainingActions.size(); i++) {
                    actions.add(new ProgressItem(2, trainingActions.get(i)));
                    if (i < trainingActions.size() - 1) {
                        actions.add(new ProgressItem(3));
                    }
                }

                // 左右边距的空模型
                actions.add(new ProgressItem(4));
                actions.add(new ProgressItem(4));
                actions.add(new ProgressItem(4));
            }
        }

        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter is given item height, item width and gap width so its cells match the
        // arithmetic used for scrolling.
        ProgressAdapter adapter = new ProgressAdapter(getContext(), actions, getItemHeight(), getItemWidth(), getGapWidth());
        recyclerView.setAdapter(adapter);
        // 拦截触摸，禁止手动滑动
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
    }

    private int getItemHeight() {
        if (itemHeight == 0) {
            // Dividing by 16 before multiplying truncates. A width of 270 gives 16*9 = 144.
            itemHeight = (getItemWidth()) / 16 * 9;
        }

        return itemHeight;
    }

    private int getItemWidth() {
        if (itemWidth == 0) {
            // Each item is a quarter of the screen width, cached once it is non-zero.
            itemWidth = DensityUtil.getScreenWidth(getActivity()) / 4;
        }

        return itemWidth;
    }

    private int getGapWidth() {
        // Dividing first truncates. A width of 270 gives a gap of 3*20 = 60.
        return (getItemWidth()) / 90 * 20;
    }

    /**
     * Only rest pauses and only pause resumes. Taps in any other state do nothing.
     */
    private void onOptionClick() {
        MultTrainingManager model = getTrainingModel();
        if (model != null) {
            int state = model.getState();
            if (state == MultTrainingManager.STATE_REST) {
                setPaused(true);
                StatisticsEvent.LIVE_HOST_TOGETHER_PAUSE.report();
            } else if (state == MultTrainingManager.STATE_PAUSE) {
                setPaused(false);
                StatisticsEvent.LIVE_HOST_TOGETHER_CONTINUE.report();
            }
        }
    }

    /**
     * Returns null when the fragment is not attached or the host does not provide a session, so
     * every caller checks for null.
     */
    private MultTrainingManager getTrainingModel() {
        if (!isAdded()) {
            return null;
        }

        FragmentActivity act = getActivity();
        if (act instanceof SessionProvider) {
            return ((SessionProvider) act).getModel();
        }
        return null;
    }

    @SuppressLint("CheckResult")
    private void setPaused(boolean paused) {
        MultTrainingManager model = getTrainingModel();
        if (model != null) {
            if (paused) {
                model.pauseTraining();
            } else {
                model.resumeTraining();
            }
        }
    }

    private void showPauseTipsOnce(View anchor) {
        // The flag is written before the tip is shown, so the tip appears at most once for as long
        // as the preference persists.
        if (!PrefsUtil.getBoolean(anchor.getContext(), "pause_training_tips", false)) {
            PrefsUtil.putBoolean(anchor.getContext(), "pause_training_tips", true);
            // Posting defers the popup to a later main-thread turn instead of opening it from
            // inside the state callback.
            anchor.post(new Runnable() {
                @Override
                public void run() {
                    showPauseTips(anchor);
                }
            });
        }
    }

    @SuppressLint("CheckResult")
    private void showPauseTips(View anchor) {
        ImageView tipText = new ImageView(anchor.getContext());
        tipText.setImageResource(R.drawable.pause_training_tips);
        // The popup is 162x42dp, not focusable, and closed by an outside touch. It drops down 20dp
        // right and 4dp below the anchor.
        PopupWindow popup = new PopupWindow(tipText,
                DensityUtil.dpToPx(anchor.getContext(), 162.0F),
                DensityUtil.dpToPx(anchor.getContext(), 42.0F),
                false);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setFocusable(false);
        popup.setOutsideTouchable(true);
        popup.showAsDropDown(anchor,
                DensityUtil.dpToPx(anchor.getContext(), 20.0F),
                DensityUtil.dpToPx(anchor.getContext(), 4.0F));

        // After 5 seconds the tip is closed on the main thread if it is still open. The timer is
        // not bound to the fragment's lifecycle.
        Observable.timer(5000L, TimeUnit.MILLISECONDS)
                .compose(RxUtil.<Long>observable_io2main())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long dummy) throws Exception {
                        handleTimeout(dummy);
                    }

                    public void handleTimeout(Long dummy) throws Exception {
                        if (popup != null && popup.isShowing()) {
                            popup.dismiss();
                        }
                    }
                });

    }
}
