/*
 * Shows one stage of a multi-person training session, with the presenter choosing which of three
 * fragments (waiting, AI alignment, action) fills the container, or laying the finish overlay over
 * it. Each show method hides the finish overlay, swaps the current fragment through
 * DensityUtil.switchFragment and sets MultTrainingManager's mute flag. Sound is on only while the
 * action fragment is showing. The screen stays awake while started and closes itself once stopped.
 */
package tv.master.live.multi_training.multi_join;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import tv.master.R;
import tv.master.basemvp.activity.MVPAppCompatActivity;
import tv.master.live.multi_training.multi_join.action.ActionFragment;
import tv.master.live.multi_training.multi_join.ai.AIAlignmentFragment;
import tv.master.live.multi_training.multi_join.session.MultTrainingManager;
import tv.master.live.multi_training.multi_join.waiting.WaitingFragment;
import tv.master.util.DensityUtil;

public class JoinMultiTrainingActivity extends MVPAppCompatActivity<JoinMultiTrainingPresenterImpl>
        implements JoinMultiTrainingContract.JoinMultiTrainingView {

    /**
     * Holds whatever switchFragment last returned and is null until the first show call; it is
     * passed back as the fragment to leave on the next switch.
     */
    private Fragment currentFragment;
    /**
     * Each fragment is created once with the activity, and every show method switches to these
     * same instances instead of building new ones.
     */
    private Fragment waitingFragment = WaitingFragment.newInstance();
    private Fragment aiAlignmentFragment = AIAlignmentFragment.newInstance();

    private Fragment actionFragment = ActionFragment.newInstance();


    @BindView(R.id.iv_close)
    ImageView iv_close;

    @BindView(R.id.layout_fragment_container)
    FrameLayout layout_fragmentContainer;


    @BindView(R.id.layout_finish)
    View layout_finish;

    @Override
    public int getLayoutId() {
        return R.layout.activity_join_multi_training;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }


    /**
     * Bound to the close icon. finish runs first and the quit report follows, and the presenter
     * builds that report from the session state.
     */
    @OnClick(R.id.iv_close)
    public void clickClose() {
        finish();
        presenter.reportQuit();
    }

    /**
     * Overridden only to carry the click bindings, so both the close icon and the finish button
     * end the screen.
     */
    @OnClick({R.id.iv_close, R.id.btn_finish})
    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void showWaiting() {
        layout_finish.setVisibility(View.GONE);
        currentFragment = DensityUtil.switchFragment(R.id.layout_fragment_container, getSupportFragmentManager(), currentFragment, waitingFragment, true);
        MultTrainingManager.getInstance().setMuted(true);
    }

    @Override
    public void showAIAlignment() {
        layout_finish.setVisibility(View.GONE);
        currentFragment = DensityUtil.switchFragment(R.id.layout_fragment_container, getSupportFragmentManager(), currentFragment, aiAlignmentFragment, true);
        MultTrainingManager.getInstance().setMuted(true);
    }

    @Override
    public void showAction() {
        layout_finish.setVisibility(View.GONE);
        currentFragment = DensityUtil.switchFragment(R.id.layout_fragment_container, getSupportFragmentManager(), currentFragment, actionFragment, true);
        MultTrainingManager.getInstance().setMuted(false);
    }

    @Override
    public void showFinishLayout() {
        // The overlay is shown over the current fragment without switching it, so the last stage
        // stays underneath.
        layout_finish.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A pause that is part of finishing leaves the mute flag as the current stage set it. Any
        // other pause mutes the session.
        if (!isFinishing()) {
            MultTrainingManager.getInstance().setMuted(true);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // 控制休眠
        layout_fragmentContainer.setKeepScreenOn(true);
    }

    @Override
    protected void onStop() {
        // Any stop, for example moving to another app, finishes the activity, so this session
        // screen is never left waiting in the back stack.
        super.onStop();
        // 控制休眠
        layout_fragmentContainer.setKeepScreenOn(false);
        // 离开界面，关闭
        finish();
    }
}
