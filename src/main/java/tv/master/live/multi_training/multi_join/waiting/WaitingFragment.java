/*
 * Renders the waiting screen for the current multi-training action and forwards navigation to its
 * host. WaitingPresenter drives it through the View2 methods, which write straight into the bound
 * views. The two navigation calls reach the host only when it is a JoinMultiTrainingActivity that
 * is still attached.
 */
package tv.master.live.multi_training.multi_join.waiting;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.Transformation;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import tv.master.R;
import tv.master.basemvp.fragment.MVPFragment;
import tv.master.live.multi_training.multi_join.JoinMultiTrainingActivity;
import tv.master.ui.CustomCircleProgressView;
import tv.master.util.DensityUtil;

public class WaitingFragment extends MVPFragment<WaitingPresenter> implements WaitingContract.View2 {
    @BindView(R.id.tv_action_name)
    TextView tv_actionName;
    @BindView(R.id.tv_count_down)
    TextView tv_countDown;
    @BindView(R.id.tv_next_action)
    TextView tv_nextAction;
    @BindView(R.id.iv_action)
    ImageView iv_action;
    @BindView(R.id.ccpv_progress)
    CustomCircleProgressView ccpv_progress;

    /**
     * Set in onAttach only for a JoinMultiTrainingActivity host and cleared in onDetach. While it
     * is null, the navigation callbacks do nothing.
     */
    private JoinMultiTrainingActivity activity;

    /**
     * The arguments bundle is empty and nothing reads from it.
     */
    public static WaitingFragment newInstance() {
        Bundle args = new Bundle();
        WaitingFragment fragment = new WaitingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        if (activity instanceof JoinMultiTrainingActivity) {
            this.activity = (JoinMultiTrainingActivity) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_multi_training_waiting;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }


    @Override
    public void showActionName(String name) {
        tv_actionName.setText(name);
    }

    @Override
    public void showNextAction(String name, String imgUrl) {
        tv_nextAction.setText(name);

        // Corners are rounded by 4 dp converted to pixels for this device, with a margin of 0.
        RoundedCornersTransformation transformation = new RoundedCornersTransformation(getContext(), DensityUtil.dp2px(getContext(), 4.0f), 0);
        // The placeholder shows while loading and the error image if loading fails. The rounded
        // result is what gets cached on disk.
        Glide.with(this)
                .load(imgUrl)
                .placeholder(R.drawable.image_load_placeholder)
                .error(R.drawable.image_load_error)
                .crossFade()
                .bitmapTransform(new Transformation[]{transformation})
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .into(iv_action);
    }

    @Override
    public void showCountdown(long seconds) {
        // The seconds arrive already computed; this only formats the number.
        tv_countDown.setText(String.valueOf(seconds));
    }

    @Override
    public void setProgressMax(long ms) {
        // Max and current progress share the presenter's millisecond scale.
        ccpv_progress.setMaxProgress(ms);
    }

    @Override
    public void setProgress(long ms) {
        ccpv_progress.setProgress(ms);
    }

    @Override
    public void onCountdownFinished() {
        if (activity != null) {
            // Moves the host on to the alignment step once the presenter's countdown completes
            // with notification enabled.
            activity.showAIAlignment();
        }
    }

    @Override
    public void closePage() {
        if (activity != null) {
            activity.finish();
        }
    }
}
