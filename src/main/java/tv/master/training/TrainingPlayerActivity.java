/*
 * Runs a training session screen. It reads the training detail from the intent, drops actions
 * without a video URL and builds a TrainingPlayer. Its streams then drive the per-action player
 * fragments, the sectioned progress bar, the pause overlay and the switch to the result screen.
 * With no start index, an opening fragment is shown first and the player UI stays hidden until the
 * first action change. Screen orientation follows the training's display type, and the control
 * fragment is rebuilt on each configuration change. Fragments are found by tag.
 */
package tv.master.training;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.util.Pair;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;
import tv.master.R;
import tv.master.common.ToastUtils;
import tv.master.common.base.BaseThemeActivity;
import tv.master.jce.YaoGuo.EDisplayType;
import tv.master.jce.YaoGuo.GetTrainingDetailRsp;
import tv.master.jce.YaoGuo.TrainingAction;
import tv.master.live.module.RecommendExcluded;
import tv.master.training.result.TrainingResultActivity;
import tv.master.ui.MultiSectionProgressBar;
import tv.master.util.DensityUtil;
import tv.master.utils.report.StatisticsEvent;

public class TrainingPlayerActivity extends BaseThemeActivity
        implements RecommendExcluded, TrainingPlayerHost {

    public static final String EXTRA_DETAIL_KEY = "EXTRA_TRAINING_DETAIL";
    public static final String EXTRA_START_ACTION_INDEX_KEY = "EXTRA_TRAINING_START_ACTION_INDEX";

    private static final String CONTROL_FRAGMENT_TAG = "CONTROL_FRAGMENT_TAG";
    private static final String PLAYER_FRAGMENT_TAG = "PLAYER_FRAGMENT_TAG";
    private static final String PAUSE_FRAGMENT_TAG = "PAUSE_FRAGMENT_TAG";
    private static final String AUDIO_SETTINGS_FRAGMENT_TAG = "AUDIO_SETTINGS_FRAGMENT_TAG";
    private static final String OP_PLAYER_FRAGMENT_TAG = "OP_PLAYER_FRAGMENT_TAG";

    private TrainingPlayer viewModel;

    private GetTrainingDetailRsp trainingDetail;
    private MultiSectionProgressBar totalProgressBar;
    private View playerContainer;
    private View controlContainer;

    /**
     * For a display type that is neither portrait nor landscape, both this and isVertical return
     * true.
     */
    public boolean isHorizontal() {
        return trainingDetail.getDisplay() != EDisplayType._DISPLAY_TYPE_PORTRAIT;
    }

    public boolean isVertical() {
        return trainingDetail.getDisplay() != EDisplayType._DISPLAY_TYPE_LANDSCAPE;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The detail extra is required; without it the next loop fails with a
        // NullPointerException.
        trainingDetail = (GetTrainingDetailRsp) getIntent().getSerializableExtra(EXTRA_DETAIL_KEY);

        // Empty-URL actions are collected first and removed afterwards, because removing during
        // the for-each would throw a ConcurrentModificationException.
        List<TrainingAction> withoutUrl = new ArrayList<>();
        for (TrainingAction action : trainingDetail.getTrainingActions()) {
            if (TextUtils.isEmpty(action.getVideoUrl())) {
                withoutUrl.add(action);
            }
        }
        if (!withoutUrl.isEmpty()){
            trainingDetail.getTrainingActions().removeAll(withoutUrl);
        }

        // Nothing left to play, so the screen closes with a toast; viewModel stays null, which
        // onDestroy checks for.
        if (trainingDetail.getTrainingActions().isEmpty()) {
            finish();
            ToastUtils.showMessage("当前训练没有任何动作体式");
            return;
        }

        setContentView(R.layout.activity_training_player);
        totalProgressBar = findViewById(R.id.total_progress);
        playerContainer = findViewById(R.id.player_container);
        controlContainer = findViewById(R.id.control_container);

        viewModel = new TrainingPlayer(trainingDetail);
        viewModel.start(this);

        // One progress section per remaining action, in order, sized by that action's duration.
        List<Long> actionDurations = new ArrayList<>();
        for (TrainingAction action : trainingDetail.getTrainingActions()) {
            actionDurations.add(action.getDuration());
        }
        totalProgressBar.setSections(actionDurations);

        int expectedOrientation = trainingDetail.getDisplay();
        // Landscape and landscape-first expect landscape; every other display type expects
        // portrait.
        boolean expectLandscape = (expectedOrientation == EDisplayType._DISPLAY_TYPE_LANDSCAPE || expectedOrientation == EDisplayType._DISPLAY_TYPE_LANDSCAPE_FIRST);
        int currentOrientation = getResources().getConfiguration().orientation;

        // The control fragment is added right away only when the orientation already matches;
        // otherwise the requested orientation change leads to the next updateControlFragment call.
        if (expectLandscape && currentOrientation != Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else if (!expectLandscape && currentOrientation != Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            updateControlFragment(currentOrientation);
        }

        // An index of -1 means none was passed. The opening fragment is then committed
        // synchronously, so isOpPlayerShown sees it at once, and the player UI is made invisible
        // while keeping its layout space.
        int startActionIndex = getIntent().getIntExtra(EXTRA_START_ACTION_INDEX_KEY, -1);
        if (startActionIndex == -1) {
            TrainingPlayerFragment fragment = new TrainingPlayerFragment();
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.op_player_container, fragment, OP_PLAYER_FRAGMENT_TAG);
            ft.commitNow();
            playerContainer.setVisibility(View.INVISIBLE);
            controlContainer.setVisibility(View.INVISIBLE);
            totalProgressBar.setVisibility(View.INVISIBLE);
        } else {
            // With an explicit index the session jumps straight to that action.
            viewModel.switchToAction(startActionIndex);
        }

        subscribeToPlayer();
    }

    private boolean isOpPlayerShown() {
        return getSupportFragmentManager().findFragmentByTag(OP_PLAYER_FRAGMENT_TAG) != null;
    }

    private void subscribeToPlayer() {
        viewModel.getActionChangeSubject()
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<Pair<Integer, TrainingAction>>() {
                    @Override
                    public void accept(Pair<Integer, TrainingAction> integerTrainingActionPair) throws Exception {
                        // The first action change reveals the UI hidden in onCreate, and each
                        // change swaps in that action's player fragment.
                        playerContainer.setVisibility(View.VISIBLE);
                        controlContainer.setVisibility(View.VISIBLE);
                        totalProgressBar.setVisibility(View.VISIBLE);
                        showAction(integerTrainingActionPair.first, integerTrainingActionPair.second);
                    }
                });

        viewModel.getTotalProgressSubject()
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        totalProgressBar.setProgress(aLong);
                    }
                });

        viewModel.getFinishedSubject()
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // Only a true value ends the session; this screen closes and the result
                        // screen opens.
                        if (aBoolean) {
                            finish();
                            openResultActivity();
                        }
                    }
                });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen pauses the session, except while the opening fragment is still shown.
        if (!isOpPlayerShown()) {
            StatisticsEvent.PAUSE_TRAINING.report("cause", "onStop");
            viewModel.pause();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Bound to STOP and subscribed again on every onStart, so the overlay only reacts while
        // the screen is visible. The screen stays on only while playing.
        viewModel.getPauseStateSubject()
                .compose(this.<Boolean>bindUntilEvent(ActivityEvent.STOP))
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        playerContainer.setKeepScreenOn(!aBoolean);
                        if (!isOpPlayerShown()) {
                            if (aBoolean) {
                                showPauseFragment();
                            } else {
                                hidePauseFragment();
                            }
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // viewModel is null when onCreate closed the screen early.
        super.onDestroy();
        if (viewModel != null) {
            viewModel.release();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateControlFragment(newConfig.orientation);
    }

    /**
     * Removes the opening fragment in the same transaction that installs the first action's
     * player, so the two never appear together.
     */
    private void showAction(int actionIndex, TrainingAction action) {
        Fragment op = findOpPlayerFragment();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (op != null) {
            ft.remove(op);
        }

        ActionPlayerFragment previous = findPlayerFragment();
        ActionPlayerFragment current = ActionPlayerFragment.newInstance(actionIndex);
        if (previous == null) {
            ft.replace(R.id.player_container, current, PLAYER_FRAGMENT_TAG);
        } else {
            // Moving to a later action uses one animation pair and moving to an earlier one the
            // other; replacing with the same index uses no animation.
            int previousIndex = previous.getIndex();
            if (previousIndex < actionIndex) {
                ft.setCustomAnimations(2, 4);
            } else if (previousIndex > actionIndex) {
                ft.setCustomAnimations(1, 3);
            }
            ft.replace(R.id.player_container, current, PLAYER_FRAGMENT_TAG);
        }
        // Commits synchronously and allows state loss, so the new fragment is in place at once
        // even after state has been saved.
        ft.commitNowAllowingStateLoss();
    }

    /**
     * Portrait installs the portrait controls and gives the player container 84 dp bottom and 9 dp
     * top margins. Every other orientation installs the landscape controls with no margins. The
     * old control fragment is removed in the same transaction, so only one is attached.
     */
    private void updateControlFragment(int orientation) {
        Fragment previous = findControlFragment();
        Fragment fragment;
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) playerContainer.getLayoutParams();
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            fragment = new TrainingControlPortFragment();
            layoutParams.bottomMargin = DensityUtil.dp2px(this, 84);
            layoutParams.topMargin = DensityUtil.dp2px(this, 9);
        } else {
            fragment = new TrainingControlLandFragment();
            layoutParams.bottomMargin = 0;
            layoutParams.topMargin = 0;
        }
        playerContainer.setLayoutParams(layoutParams);

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (previous != null) {
            ft.remove(previous);
        }
        ft.add(R.id.control_container, fragment, CONTROL_FRAGMENT_TAG);
        ft.commitAllowingStateLoss();
    }

    private Fragment findControlFragment() {
        return getSupportFragmentManager().findFragmentByTag(CONTROL_FRAGMENT_TAG);
    }

    private ActionPlayerFragment findPlayerFragment() {
        return ((ActionPlayerFragment) getSupportFragmentManager().findFragmentByTag(PLAYER_FRAGMENT_TAG));
    }


    private TrainingPauseFragment findPauseFragment() {
        return ((TrainingPauseFragment) getSupportFragmentManager().findFragmentByTag(PAUSE_FRAGMENT_TAG));
    }

    private AudioSettingsFragment findAudioSettingsFragment() {
        return ((AudioSettingsFragment) getSupportFragmentManager().findFragmentByTag(AUDIO_SETTINGS_FRAGMENT_TAG));
    }

    private Fragment findOpPlayerFragment() {
        return getSupportFragmentManager().findFragmentByTag(OP_PLAYER_FRAGMENT_TAG);
    }

    @Override
    public TrainingPlayer getTrainingPlayer() {
        return viewModel;
    }

    /**
     * Back closes the audio settings first. While the pause overlay is shown it does nothing. With
     * the opening fragment showing it behaves as usual; otherwise it pauses the session, which
     * then brings up the pause overlay.
     */
    @Override
    public void onBackPressed() {
        if (findAudioSettingsFragment() != null) {
            hideAudioSettings();
        } else {
            if (findPauseFragment() != null) {
                return;
            }

            if (isOpPlayerShown()) {
                super.onBackPressed();
            } else {
                StatisticsEvent.PAUSE_TRAINING.report("cause", "onBackPressed");
                viewModel.pause();
            }
        }
    }

    /**
     * Guarded by tag so repeated pause states add only one overlay; it shares its container with
     * the audio settings.
     */
    private void showPauseFragment() {
        if (findPauseFragment() == null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.pause_container, new TrainingPauseFragment(), PAUSE_FRAGMENT_TAG);
            ft.commitNowAllowingStateLoss();
        }
    }

    private void hidePauseFragment() {
        TrainingPauseFragment fragment = findPauseFragment();
        if (fragment != null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.remove(fragment);
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * Added only if absent and committed synchronously, so an immediate back press finds it by
     * tag.
     */
    public void showAudioSettings() {
        if (findAudioSettingsFragment() == null) {
            AudioSettingsFragment fragment = new AudioSettingsFragment();
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.pause_container, fragment, AUDIO_SETTINGS_FRAGMENT_TAG);
            ft.commitNowAllowingStateLoss();
        }
    }

    public void hideAudioSettings() {
        AudioSettingsFragment fragment = findAudioSettingsFragment();
        if (fragment != null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.remove(fragment);
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * Passes the session's totals, per-action stats and start and end times, all read from the
     * player, to the result screen.
     */
    private void openResultActivity() {
        Intent intent = new Intent(this, TrainingResultActivity.class);
        intent.putExtra("EXTRA_TRAINING_ID", trainingDetail.getTrainingId());
        intent.putExtra("EXTRA_TRAINING_TIME", viewModel.getTotalActionDuration());
        intent.putExtra("EXTRA_TRAINING_NAME", trainingDetail.getTrainingName());
        intent.putExtra("EXTRA_NUM_CALORIES", viewModel.getTotalCalories());
        intent.putExtra("EXTRA_ACTION_STATS", viewModel.getActionStats());
        intent.putExtra("EXTRA_TRAINING_STARTTIME", viewModel.getStartTimeMillis());
        intent.putExtra("EXTRA_TRAINING_ENDTIME", viewModel.getLastActionEndMillis());
        startActivity(intent);
    }


}
