/*
 * Drives the join-training action screen for its presenter, switching one set of views between an
 * action example mode, a diagram mode, a training mode and a rest mode. Each show method sets
 * visibilities and swaps which of the camera preview and the video player fills the parent and
 * which sits small and raised above it. Camera frames reach the presenter through cameraListener,
 * and onStart and onStop start and stop playback through the presenter along with the join
 * barrage. A countdown runs as a chain of enter and exit animators linked by two listeners, and
 * the destroyed flag set in onDestroyView ends that chain.
 */
package tv.master.live.multi_training.multi_join.action;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.logging.core.Logger;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;

import tv.master.R;
import tv.master.basemvp.fragment.MVPFragment;
import tv.master.jce.YaoGuo.MultTrainingJoinUserUpdateNotice;
import tv.master.live.view.CameraCaptureView;
import tv.master.live.view.PlayerVideoView;
import tv.master.training.CameraCaptureLayout;
import tv.master.ui.LifecycleImageLoader;
import tv.master.ui.SimpleBarrageView;
import tv.master.util.DensityUtil;

/**
 * @des 加入动作界面
 */

public class ActionFragment extends MVPFragment<JoinActionPresenter> implements ActionContract.ActionView {

    @BindView(R.id.v_player)
    PlayerVideoView v_player;
    @BindView(R.id.v_camera)
    CameraCaptureView v_camera;
    @BindView(R.id.layout_count_down)
    View layout_countDown;
    @BindView(R.id.tv_count_down)
    TextView tv_countDown;
    @BindView(R.id.layout_pause_tips)
    View layout_pauseTips;
    @BindView(R.id.iv_example)
    ImageView iv_example;
    @BindView(R.id.layout_camera_root)
    CameraCaptureLayout layout_cameraRoot;
    @BindView(R.id.v_barrage)
    SimpleBarrageView<BarrageViewHolder, MultTrainingJoinUserUpdateNotice> v_barrage;
    @BindView(R.id.tv_action_name)
    TextView tv_actionName;
    @BindView(R.id.v_mask_top)
    View v_maskTop;
    @BindView(R.id.tv_mask_tips)
    TextView tv_maskTips;
    /**
     * Fraction of the parent's height given to whichever view is in the small example layout.
     */
    private final float maskHeightPercent = 0.2406F;

    /**
     * Digits still to show in the running countdown; the listeners decrement it and stop the chain
     * once it drops below 1.
     */
    private int countDown;

    private Animator enterAnimator;

    private Animator exitAnimator;

    /**
     * Lets listeners fired by cancel() return early instead of starting new animators on a
     * torn-down view; cleared again in onStart.
     */
    private boolean destroyed = false;

    /**
     * Every callback is empty, so player state changes are not reflected on screen.
     */
    private final PlayerVideoView.PlayerListener playerListener = new PlayerVideoView.PlayerListener() {
        @Override
        public void onPlayBegin() {

        }

        @Override
        public void onLoading() {

        }

        @Override
        public void onPlayPaused() {

        }

        @Override
        public void onPlaying() {

        }

        @Override
        public void onPlayStopped() {

        }

        @Override
        public void onError() {

        }

        @Override
        public void onPlayEnd() {

        }
    };

    private final CameraCaptureView.CaptureCallback cameraListener = new CameraCaptureView.CaptureCallback() {
        @Override
        public void onStatusChanged(int status) {

        }

        @Override
        public void onFrameReady(Bitmap bitmap, Object attachData) {
            // Each captured frame and its attached data go to the presenter unchanged.
            presenter.onCapture(bitmap, attachData);
        }
    };

    /**
     * Listener of each enter animation: it shows the current digit as the animation starts and
     * queues the exit animation when it ends. Trace for showCountDown(3): start shows 3 and leaves
     * 2, then end starts exit; the loop brings enter back, which shows 2 and leaves 1; the next
     * enter shows 1 and leaves 0; that end returns early, so the final 1 stays visible with no
     * exit. Each earlier digit lasts about 200 + 600 + 200 = 1000 ms.
     */
    private final AnimatorListenerAdapter countDownListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationStart(Animator animation) {
            if (destroyed || countDown < 1) {
                return;
            }
            tv_countDown.setText(String.valueOf(countDown));
            countDown--;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // Cancelling an animator also calls onAnimationEnd, so this guard is what ends the
            // chain after teardown.
            if (destroyed || countDown < 1) {
                return;
            }
            exitAnimator = createExitAnimator(tv_countDown);
            exitAnimator.addListener(loopListener);
            exitAnimator.start();
        }
    };

    /**
     * Listener of each exit animation; it starts the next enter animation while digits remain.
     */
    private final AnimatorListenerAdapter loopListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            if (destroyed || countDown < 1) {
                return;
            }
            // The exit animation shrank scaleX to 0.8 and the enter animation only animates alpha
            // and scaleY, so scaleX must be restored here or later digits would stay narrow.
            tv_countDown.setScaleX(1.0F);
            enterAnimator = createEnterAnimator(tv_countDown);
            enterAnimator.addListener(countDownListener);
            enterAnimator.start();
        }
    };

    public static ActionFragment newInstance() {
        Bundle args = new Bundle();
        ActionFragment fragment = new ActionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_multi_training_action;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // From here on, frames flow to the presenter through cameraListener.
        v_camera.capture(cameraListener);
        v_player.setPlayer(createPlayer());
        v_player.setPlayerListener(playerListener);
        v_barrage.setAdapter(new BarrageAdapter());
        layout_cameraRoot.setCaptureRatio(0.5625F);
        layout_cameraRoot.setAlignment(0.5F, 0.41666666F);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reset because onDestroyView set it; a recreated view would otherwise never run its
        // countdown.
        destroyed = false;
        presenter.onPlayerStart();
        v_barrage.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with onStart, so playback and the barrage stop whenever the fragment is stopped.
        presenter.onPlayerStop();
        v_barrage.stop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Set before cancelling, so the onAnimationEnd calls that cancel() triggers return early.
        destroyed = true;
        if (enterAnimator != null) {
            enterAnimator.cancel();
            enterAnimator = null;
        }
        if (exitAnimator != null) {
            exitAnimator.cancel();
            exitAnimator = null;
        }
        // Keeps frame callbacks from reaching the presenter after the view is gone.
        if (v_camera != null) {
            v_camera.clearCallbacks();
        }
    }

    @Override
    public void showAction(String actionName, String actionImgUrl) {
        iv_example.setVisibility(View.VISIBLE);
        tv_maskTips.setVisibility(View.INVISIBLE);
        v_maskTop.setVisibility(View.VISIBLE);
        layout_countDown.setVisibility(View.GONE);
        layout_pauseTips.setVisibility(View.GONE);
        tv_actionName.setVisibility(View.VISIBLE);
        v_player.setVisibility(View.GONE);
        v_camera.setVisibility(View.VISIBLE);
        layout_cameraRoot.setVisibility(View.VISIBLE);
        tv_actionName.setText(actionName);
        ConstraintLayout.LayoutParams cp = (ConstraintLayout.LayoutParams) layout_cameraRoot.getLayoutParams();
        applyExampleLayout(cp);
        layout_cameraRoot.setLayoutParams(cp);
        // Raised so the small camera view draws above the example image.
        ViewCompat.setElevation(layout_cameraRoot, 1.0F);
        iv_example.setBackgroundColor(Color.TRANSPARENT);
        LifecycleImageLoader.displayImage(getContext(), actionImgUrl, iv_example);
        Logger.info((Object) ("showExampleMode:" + actionName + "," + actionImgUrl));
    }

    @Override
    public void showDiagram(String diagramImgUrl) {
        clearLayoutState();
        if (!TextUtils.isEmpty(diagramImgUrl)) {
            iv_example.setVisibility(View.VISIBLE);
            // The image gets a translucent background; the empty branch clears both image and
            // background so a previous diagram does not linger.
            iv_example.setBackgroundColor(Color.parseColor("#33000000"));
            LifecycleImageLoader.displayImage(getContext(), diagramImgUrl, iv_example);
        } else {
            iv_example.setBackgroundColor(Color.TRANSPARENT);
            iv_example.setImageResource(0);
            iv_example.setVisibility(View.GONE);
        }

        Logger.info((Object) ("showActionMode:" + diagramImgUrl));
    }

    @Override
    public void showTrainingStart() {
        iv_example.setVisibility(View.GONE);
        tv_maskTips.setVisibility(View.INVISIBLE);
        v_maskTop.setVisibility(View.VISIBLE);
        layout_countDown.setVisibility(View.GONE);
        layout_pauseTips.setVisibility(View.VISIBLE);
        tv_actionName.setVisibility(View.GONE);
        v_player.setVisibility(View.VISIBLE);
        v_camera.setVisibility(View.VISIBLE);
        layout_cameraRoot.setVisibility(View.VISIBLE);
        ConstraintLayout.LayoutParams cp = (ConstraintLayout.LayoutParams) layout_cameraRoot.getLayoutParams();
        applyExampleLayout(cp);
        layout_cameraRoot.setLayoutParams(cp);
        ConstraintLayout.LayoutParams pp = (ConstraintLayout.LayoutParams) v_player.getLayoutParams();
        applyFullLayout(pp);
        v_player.setLayoutParams(pp);
        ViewCompat.setElevation(layout_cameraRoot, 1.0F);
        ViewCompat.setElevation(v_player, 0.0F);
        Logger.info((Object) "showPauseMode");

    }

    @Override
    public void showTrainingEnd() {
        clearLayoutState();
        layout_countDown.setVisibility(View.GONE);
        tv_maskTips.setVisibility(View.VISIBLE);
        v_maskTop.setVisibility(View.GONE);
        Logger.info((Object) "showRestMode");

    }

    @Override
    public void showCountDown(int countDown) {
        if (countDown <= 0) {
            layout_countDown.setVisibility(View.GONE);
        } else {
            this.countDown = countDown;
            layout_countDown.setVisibility(View.VISIBLE);
            // Setting the text before starting makes the first digit visible at once;
            // onAnimationStart sets it again and decrements.
            tv_countDown.setText(String.valueOf(countDown));
            enterAnimator = createEnterAnimator(tv_countDown);
            enterAnimator.addListener(countDownListener);
            enterAnimator.start();
        }
    }

    @Override
    public void playVideo(String url, boolean accelerate) {
        if (accelerate) {
            v_player.startAccPlayback(url);
        } else {
            v_player.startPlayback(url);
        }
    }

    @Override
    public void resetView() {
        v_player.stopPlayback();
    }

    @Override
    public void showJoinUser(MultTrainingJoinUserUpdateNotice target) {
        v_barrage.addItem(target);
    }

    @Override
    public void showProgress(int percent) {
        v_camera.capture(cameraListener, percent);
    }

    /**
     * Builds the live player given to v_player; a connection is retried up to 10 times with an
     * interval of 5 between tries.
     */
    private TXLivePlayer createPlayer() {
        TXLivePlayConfig config = new TXLivePlayConfig();
        config.setConnectRetryInterval(5);
        config.setConnectRetryCount(10);
        TXLivePlayer livePlayer = new TXLivePlayer(getContext());
        livePlayer.setRenderRotation(0);
        livePlayer.setRenderMode(1);
        livePlayer.setConfig(config);
        return livePlayer;
    }

    /**
     * Holder for one barrage row, caching its avatar and text views.
     */
    private class BarrageViewHolder extends SimpleBarrageView.ViewHolder {
        ImageView avatarView;
        TextView contentView;


        public BarrageViewHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.iv_avatar);
            contentView = itemView.findViewById(R.id.tv_content);
        }
    }

    /**
     * Bridges the untyped barrage adapter callbacks to the typed helpers below; items must be join
     * notices and holders must come from createHolder.
     */
    private class BarrageAdapter extends SimpleBarrageView.Adapter {

        @Override
        public void bind(SimpleBarrageView.ViewHolder holder, Object item) {
            bindBarrage((BarrageViewHolder) holder, (MultTrainingJoinUserUpdateNotice) item);
        }

        @Override
        public SimpleBarrageView.ViewHolder createHolder(ViewGroup parent) {
            return inflateBarrageHolder(parent);
        }

        public BarrageViewHolder inflateBarrageHolder(ViewGroup parent) {
            return new BarrageViewHolder(LayoutInflater.from(ActionFragment.this.getContext()).inflate(R.layout.layout_multi_training_join_barrage, null, false));
        }

        public void bindBarrage(BarrageViewHolder holder, MultTrainingJoinUserUpdateNotice item) {
            ViewGroup.MarginLayoutParams pll = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
            // Top and bottom margins of 6 dp are set on every bind, overriding whatever the row
            // layout declared.
            pll.topMargin = pll.bottomMargin = DensityUtil.dp2px(holder.itemView.getContext(), 6.0F);
            holder.itemView.setLayoutParams(pll);
            LifecycleImageLoader.displayImageWithSize(ActionFragment.this.getContext(), item.avatar, R.drawable.user_avatar_normal, holder.avatarView);
            SpannableStringBuilder builder = new SpannableStringBuilder();
            // A zero-length exclusive-exclusive span throws, so an empty or null nick is replaced
            // with a space; this writes back into the notice itself.
            if (TextUtils.isEmpty(item.nick)) {
                item.nick = " ";
            }
            // For nick "Amy" the text is "Amy加入训练"; the first span covers 0 to 3 and the second
            // covers 3 to 7, the four characters of the fixed suffix.
            builder.append(item.nick).append("加入训练");
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, item.nick.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#EA3C00")), item.nick.length(),
                    item.nick.length() + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.contentView.setText(builder);
        }
    }

    /**
     * Small layout: it detaches the left, top and bottom edges from the parent, pins the right
     * edge to guide_v and the bottom to the top of guide_h, and sets the height to
     * maskHeightPercent of the parent.
     */
    private void applyExampleLayout(ConstraintLayout.LayoutParams clp) {
        clp.leftToLeft = ConstraintLayout.LayoutParams.UNSET;
        clp.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
        clp.topToTop = ConstraintLayout.LayoutParams.UNSET;
        clp.rightToRight = R.id.guide_v;
        clp.bottomToTop = R.id.guide_h;
        clp.matchConstraintDefaultHeight = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT_PERCENT;
        clp.matchConstraintPercentHeight = maskHeightPercent;
    }

    /**
     * Full layout: all four sides are constrained to the parent and the guide_h link is cleared so
     * the view spreads over it. Both layout helpers only edit the params, so callers must pass
     * them back with setLayoutParams.
     */
    private void applyFullLayout(ConstraintLayout.LayoutParams clp) {
        clp.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        clp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        clp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        clp.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        clp.bottomToTop = ConstraintLayout.LayoutParams.UNSET;
        clp.matchConstraintDefaultHeight = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT_SPREAD;
        clp.matchConstraintPercentHeight = 1.0F;
    }


    /**
     * Default layout shared by diagram and rest modes: the camera preview is full size at
     * elevation 0 and the player is small at elevation 1 on top, with the example image, tips,
     * countdown and action name hidden.
     */
    private void clearLayoutState() {
        iv_example.setVisibility(View.GONE);
        tv_maskTips.setVisibility(View.INVISIBLE);
        v_maskTop.setVisibility(View.VISIBLE);
        layout_pauseTips.setVisibility(View.GONE);
        layout_countDown.setVisibility(View.GONE);
        tv_actionName.setVisibility(View.GONE);
        v_player.setVisibility(View.VISIBLE);
        v_camera.setVisibility(View.VISIBLE);
        layout_cameraRoot.setVisibility(View.VISIBLE);
        ConstraintLayout.LayoutParams cp = (ConstraintLayout.LayoutParams) layout_cameraRoot.getLayoutParams();
        applyFullLayout(cp);
        layout_cameraRoot.setLayoutParams(cp);
        ConstraintLayout.LayoutParams pp = (ConstraintLayout.LayoutParams) v_player.getLayoutParams();
        applyExampleLayout(pp);
        v_player.setLayoutParams(pp);
        ViewCompat.setElevation(layout_cameraRoot, 0.0F);
        ViewCompat.setElevation(v_player, 1.0F);
    }

    /**
     * A 200 ms fade-in whose scaleY overshoots from 0.8 to 1.1 and settles at 1.0.
     */
    private Animator createEnterAnimator(View view) {
        ObjectAnimator enterAnimator = ObjectAnimator.ofPropertyValuesHolder(
                view,
                PropertyValuesHolder.ofFloat("alpha", 0.0F, 1.0F),
                PropertyValuesHolder.ofFloat("scaleY", 0.8F, 1.1F, 1.0F)
        );
        enterAnimator.setDuration(200L);
        return enterAnimator;
    }

    /**
     * After a 600 ms hold, a 200 ms fade-out that shrinks both axes to 0.8; the hold keeps each
     * digit readable.
     */
    private Animator createExitAnimator(View view) {
        ObjectAnimator exitAnimator = ObjectAnimator.ofPropertyValuesHolder(
                view,
                PropertyValuesHolder.ofFloat("alpha", 1.0F, 0.0F),
                PropertyValuesHolder.ofFloat("scaleX", 1.0F, 0.8F),
                PropertyValuesHolder.ofFloat("scaleY", 1.0F, 0.8F)
        );
        exitAnimator.setDuration(200L);
        exitAnimator.setStartDelay(600L);
        return exitAnimator;
    }

}
