/*
 * Shows two volume sliders, one for guide audio and one for background audio, tied both ways to
 * the host activity's TrainingPlayer. The player's volume streams move the sliders until the view
 * is destroyed. User drags push new volumes back into the player, and letting go of a slider
 * reports a statistics event. The slider container's width is set for the current orientation when
 * the view is created and again on every configuration change.
 */
package tv.master.training;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.functions.Consumer;
import tv.master.R;
import tv.master.util.DensityUtil;
import tv.master.utils.report.StatisticsEvent;

public class AudioSettingsFragment extends com.trello.rxlifecycle2.components.support.RxFragment {

    private TrainingPlayer viewModel;
    private SeekBar guideSeekBar;
    private SeekBar bgSeekBar;
    private View seekBarContainer;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_audio_settings, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The hosting activity must implement TrainingPlayerHost; any other host fails this cast
        // with a ClassCastException.
        viewModel = ((TrainingPlayerHost) getActivity()).getTrainingPlayer();
        guideSeekBar = view.findViewById(R.id.seek_guide_volume);
        bgSeekBar = view.findViewById(R.id.seek_bg_volume);
        seekBarContainer = view.findViewById(R.id.seekbar_container);

        // Runs only after seekBarContainer is looked up, because updateLayoutWidth reads and
        // replaces its layout params.
        updateLayoutWidth(getResources().getConfiguration().orientation);

        // Volumes arrive as fractions and are scaled to slider progress, so 0.75 becomes 75; the
        // cast truncates, so 0.759 also gives 75. Binding to DESTROY_VIEW stops updates before the
        // sliders of a destroyed view could be touched.
        viewModel.getGuideVolumeSubject()
                .compose(this.<Float>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new Consumer<Float>() {
                    @Override
                    public void accept(Float aFloat) throws Exception {
                        guideSeekBar.setProgress((int) (aFloat * 100));
                    }
                });
        viewModel.getBgVolumeSubject()
                .compose(this.<Float>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new Consumer<Float>() {
                    @Override
                    public void accept(Float aFloat) throws Exception {
                        bgSeekBar.setProgress((int) (aFloat * 100));
                    }
                });

        // Casts to the concrete TrainingPlayerActivity, not just the host interface, so the back
        // button only works inside that activity.
        view.findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((TrainingPlayerActivity)getActivity()).hideAudioSettings();
            }
        });

        guideSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // setProgress from the volume subscription also lands here; skipping changes that
                // did not come from the user stops the player's own value from being written back
                // to it.
                if (fromUser) {
                    // Maps progress back to a fraction, for example 40 to 0.4.
                    viewModel.setGuideVolume(progress * 0.01F);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Reported once when the drag ends rather than on every progress step.
                StatisticsEvent.TRAINING_MUSIC_SETTING_GUIDE.report();
            }
        });

        bgSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    viewModel.setBgVolume(progress * 0.01F);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                StatisticsEvent.TRAINING_MUSIC_SETTING_BG.report();
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateLayoutWidth(newConfig.orientation);
    }

    /**
     * Portrait gets 276 dp and landscape 326 dp; any other orientation value leaves the current
     * width untouched.
     */
    private void updateLayoutWidth(int orientation) {
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            ViewGroup.LayoutParams layoutParams = seekBarContainer.getLayoutParams();
            layoutParams.width = DensityUtil.dp2px(getContext(), 276);
            seekBarContainer.setLayoutParams(layoutParams);
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ViewGroup.LayoutParams layoutParams = seekBarContainer.getLayoutParams();
            layoutParams.width = DensityUtil.dp2px(getContext(), 326);
            seekBarContainer.setLayoutParams(layoutParams);
        }
    }
}
