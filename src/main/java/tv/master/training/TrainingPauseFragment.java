/*
 * Pause screen for a training session. It reads the TrainingPlayer from the hosting activity and,
 * until the view is destroyed, shows the current action's cover and name, the remaining time and
 * action count, and a progress bar driven by elapsed time. The exit button reports an event and
 * finishes the activity. The resume button reports an event and resumes the player. The bottom
 * block's margin follows the screen orientation when the view is created and on each configuration
 * change. showExitDialog builds a confirm dialog with the session totals.
 */
package tv.master.training;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.util.Pair;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.functions.Consumer;
import tv.master.R;
import tv.master.jce.YaoGuo.TrainingAction;
import tv.master.ui.GlideImageLoader;
import tv.master.util.DensityUtil;
import tv.master.utils.report.StatisticsEvent;

public class TrainingPauseFragment extends com.trello.rxlifecycle2.components.support.RxFragment {

    private ProgressBar progressBar;
    private TextView infoView;
    private ImageView coverView;
    private TextView nameView;
    private View bottomContainer;
    private TrainingPlayer viewModel;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_training_pause, container, false);
    }

    /**
     * View lookups come first, because adjustBottomMargin and the subscribers use the fields they
     * set.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.progressBar = view.findViewById(R.id.training_progress);
        this.bottomContainer = view.findViewById(R.id.bottom_container);
        this.coverView = view.findViewById(R.id.img_action_cover);
        this.nameView = view.findViewById(R.id.txt_action_name);
        this.infoView = view.findViewById(R.id.txt_training_info);
        adjustBottomMargin(getResources().getConfiguration().orientation);
        // This cast throws if the hosting activity is not a TrainingPlayerHost.
        viewModel = ((TrainingPlayerHost) getActivity()).getTrainingPlayer();
        // Bound until DESTROY_VIEW, so a recreated view subscribes again instead of writing to old
        // views.
        viewModel.getActionChangeSubject()
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new Consumer<Pair<Integer, TrainingAction>>() {

                    @SuppressLint("DefaultLocale")
                    @Override
                    public void accept(Pair<Integer, TrainingAction> actionPair) throws Exception {
                        // A non-null action shows its cover and name. A null action hides the
                        // bottom block but keeps its layout space.
                        if (actionPair.second != null) {
                            bottomContainer.setVisibility(View.VISIBLE);
                            GlideImageLoader.displayImage(actionPair.second.getCover(), coverView);
                            nameView.setText(String.format("当前：%s", actionPair.second.getName()));
                        } else {
                            bottomContainer.setVisibility(View.INVISIBLE);
                        }
                        // The summary line is written only when the remaining count is zero or
                        // more; for a negative count the previous text stays.
                        if (viewModel.getRemainingActionCount() >= 0) {
                            infoView.setText(String.format("剩余 %s   %d个动作", TrainingTimeUtils.formatDuration(viewModel.getRemainingDuration()), viewModel.getRemainingActionCount()));
                        }
                    }
                });
        // Each elapsed time in milliseconds becomes a percent of the total time.
        viewModel.getElapsedSubject()
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long time) throws Exception {
                        long duration = viewModel.getTotalTimeMs();
                        if (duration != 0) {
                            // The multiply is done in long before dividing, to avoid int overflow.
                            // For example, 45000 ms of 180000 ms gives 4500000 / 180000 = 25. A
                            // zero total is handled separately to avoid dividing by zero.
                            progressBar.setProgress((int) (time * 100L / duration));
                        } else {
                            progressBar.setProgress(0);
                        }
                    }
                });
        // Exit reports the quit event and then finishes the host activity directly, without
        // confirmation.
        view.findViewById(R.id.img_exit)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StatisticsEvent.QUIT_TRAINING.report();
                        getActivity().finish();
                    }
                });
        // The resume event is reported with cause onClick before the player is asked to resume.
        view.findViewById(R.id.img_resume).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsEvent.RESUME_TRAINING.report("cause", "onClick");
                viewModel.resume();
            }
        });
    }

    /**
     * Runs only when the activity handles configuration changes itself; otherwise a new view goes
     * through onViewCreated.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        adjustBottomMargin(newConfig.orientation);
    }

    /**
     * Sets the bottom block's margin to 70 dp in portrait and 30 dp in landscape. Any other
     * orientation value leaves the margin unchanged.
     */
    private void adjustBottomMargin(int orientation) {
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) bottomContainer.getLayoutParams();
            params.bottomMargin = DensityUtil.dpToPx(getContext(), 70f);
            bottomContainer.setLayoutParams(params);
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) bottomContainer.getLayoutParams();
            params.bottomMargin = DensityUtil.dpToPx(getContext(), 30f);
            bottomContainer.setLayoutParams(params);
        }
    }

    /**
     * Builds a dialog with the total action duration, the calories and the completed action count,
     * plus exit and resume buttons that work like the ones on the pause screen.
     */
    private void showExitDialog() {
        final Dialog dialog = new Dialog(getContext());
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_exit_training_confirm, null);
        // The content is 260 dp wide, and its height wraps the content.
        dialog.setContentView(contentView, new ViewGroup.LayoutParams(DensityUtil.dpToPx(getContext(), 260f), ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView timeView = dialog.findViewById(R.id.txt_num_time);
        TextView calView = dialog.findViewById(R.id.txt_num_calories);
        TextView actionView = dialog.findViewById(R.id.txt_num_action);
        timeView.setText(TrainingTimeUtils.formatDuration(viewModel.getTotalActionDuration()));
        // The calorie total goes through msToSecondsCeil before being formatted with a
        // two-character unit suffix.
        String caloriesStr = String.format("%d千卡", TrainingTimeUtils.msToSecondsCeil(viewModel.getTotalCalories()));
        // number in a larger size than the trailing unit
        SpannableStringBuilder calSpannable = new SpannableStringBuilder(caloriesStr);
        // The digits are 18 dp and the two-character unit is 14 dp. For a value of 12 the text has
        // 4 characters: 0–2 is large and 2–4 is small.
        calSpannable.setSpan(new AbsoluteSizeSpan(DensityUtil.dpToPx(getContext(), 18f)), 0, caloriesStr.length() - 2, Spanned.SPAN_MARK_MARK);
        calSpannable.setSpan(new AbsoluteSizeSpan(DensityUtil.dpToPx(getContext(), 14f)), caloriesStr.length() - 2, caloriesStr.length(), Spanned.SPAN_MARK_MARK);
        calView.setText(calSpannable);
        String actionStr = String.format("%d组动作", viewModel.getCompletedActionCount());
        SpannableStringBuilder actionSpannable = new SpannableStringBuilder(actionStr);
        // The same split is used here with a three-character suffix. For a count of 5 the text has
        // 4 characters: 0–1 is large and 1–4 is small.
        actionSpannable.setSpan(new AbsoluteSizeSpan(DensityUtil.dpToPx(getContext(), 18f)), 0, actionStr.length() - 3, Spanned.SPAN_MARK_MARK);
        actionSpannable.setSpan(new AbsoluteSizeSpan(DensityUtil.dpToPx(getContext(), 14f)), actionStr.length() - 3, actionStr.length(), Spanned.SPAN_MARK_MARK);
        actionView.setText(actionSpannable);
        dialog.findViewById(R.id.txt_exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click after the fragment is detached does nothing, since getActivity() and the
                // report would run without a host.
                if (!isAdded()) {
                    return;
                }
                dialog.dismiss();
                StatisticsEvent.QUIT_TRAINING.report();
                getActivity().finish();
            }
        });
        dialog.findViewById(R.id.txt_resume).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isAdded()) {
                    return;
                }
                dialog.dismiss();
                StatisticsEvent.RESUME_TRAINING.report("cause", "onClick");
                viewModel.resume();
            }
        });
        dialog.show();
    }
}
