/*
 * Guides the user into a body-outline frame before a joined multi-person training session starts,
 * then runs an animated countdown. Once the camera view reports ready, captureFrame grabs a frame.
 * detectPose then crops and scales it on a new thread and runs a pose model, and checkAlignment
 * compares the keypoints' bounding box with bodyRect. Each miss shows a text hint and plays a
 * voice clip whose end calls captureFrame again, so the loop repeats until alignedOk is set.
 * showCountdown, part of CountdownContract.View2, acts only after that and then chains animators
 * whose listeners count down and finally show the start text.
 */
package tv.master.live.multi_training.multi_join.ai;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import butterknife.BindView;

import com.logging.core.Logger;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import org.javatuples.Triplet;

import tv.master.R;
import tv.master.basemvp.fragment.MVPFragment;
import tv.master.live.multi_training.multi_join.JoinMultiTrainingActivity;
import tv.master.live.view.CameraCaptureView;
import tv.master.training.CameraCaptureLayout;
import tv.master.training.IjkVideoPlayer;
import tv.master.training.PlaybackController;
import tv.master.training.tf.Point2;
import tv.master.training.tf.PoseEstimator;
import tv.master.util.BitmapUtils;

public class AIAlignmentFragment extends MVPFragment<CountdownPresenter> implements CountdownContract.View2 {

    @BindView(R.id.capture_view) CameraCaptureView mCameraCaptureView;
    @BindView(R.id.txt_box_hint) TextView mTxtHint1;
    @BindView(R.id.txt_box_hint_2) TextView mTxtHint2;
    @BindView(R.id.txt_hint) TextView mTxtHint;
    @BindView(R.id.tv_action_start_tips) TextView tv_actionStartTips;
    @BindView(R.id.tv_second_unit) TextView tv_secondUnit;
    @BindView(R.id.layout_hint) View layout_hint;
    @BindView(R.id.layout_hint_root) View layout_hintRoot;
    @BindView(R.id.iv_arrow) AppCompatImageView iv_arrow;
    @BindView(R.id.mask) BodyMaskView3 mBodyMaskView;
    @BindView(R.id.preview_container) CameraCaptureLayout mCameraCaptureLayout;

    /**
     * Host activity, set in onAttach by a cast, so this fragment can only be attached to a
     * JoinMultiTrainingActivity; cleared again in onDetach.
     */
    private JoinMultiTrainingActivity activity;

    /**
     * Pose model, created on each attach from the bundled asset and called off the main thread
     * inside runInference.
     */
    private PoseEstimator tfInterpreter;

    /**
     * Target body region in normalized 0..1 coordinates, set in initData; its height of 0.7 and
     * centerX of 0.5 are the reference values for every checkAlignment decision.
     */
    private final RectF bodyRect = new RectF();

    /**
     * Set once the detected body fits bodyRect; it ends the capture loop and unlocks
     * showCountdown, and nothing in this class resets it.
     */
    private boolean alignedOk = false;
    /**
     * Number shown next by countdownListener, decremented at each countdown animation start.
     */
    private long countdownValue;
    /**
     * Makes showCountdown start the countdown chain only on its first accepted call.
     */
    private boolean countdownStarted = false;
    /**
     * Guards the animator listeners against running after the view is gone; set in onDestroyView
     * and cleared in onStart.
     */
    private boolean viewDestroyed = false;

    public static AIAlignmentFragment newInstance() {
        Bundle args = new Bundle();
        AIAlignmentFragment fragment = new AIAlignmentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (JoinMultiTrainingActivity) activity;
        tfInterpreter = new PoseEstimator(this.activity, "action/Dense-Vis.tflite");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.activity = null;
        Logger.info(System.currentTimeMillis());
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_multi_training_ai_alignment;
    }

    @Override
    public void initData(@Nullable Bundle arguments) {
        Logger.info(System.currentTimeMillis());
        // 当相机初始化完毕时自动进行人体识别，并根据识别结果进行相应提示
        mCameraCaptureView.setReadyListener(new CameraCaptureView.ReadyListener() {
            @Override
            public void onReady() {
                captureFrame();
            }
        });

        // Left, top, right, bottom as fractions: a box 0.36 wide and 0.7 tall, centred
        // horizontally; setRegion below takes them in the order left, right, top, bottom.
        bodyRect.set(0.32f, 0.2f, 0.68f, 0.9f);
        mBodyMaskView.setRegion(bodyRect.left, bodyRect.right, bodyRect.top, bodyRect.bottom);
        mBodyMaskView.setBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_body_mask));
        mTxtHint1.setText("请确保您整个人\n在框内可以完整显示");
        mTxtHint2.setText("- 注意事项 -\n" +
                "选择简单干净的背景，不要有镜子或遮挡物\n" +
                "请穿着贴身的衣服并在空旷的地方进行测试");

        // 0.5625 is 9/16, given as the capture ratio; alignment is passed as 0.5 horizontally and
        // 5/12 (about 0.417) vertically.
        mCameraCaptureLayout.setCaptureRatio(0.5625f);
        mCameraCaptureLayout.setAlignment(0.5f, 5f / 12);
    }

    @Override
    public void onStart() {
        super.onStart();
        viewDestroyed = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the most recent clip is referenced, so only that one is paused.
        if (voicePlayer != null) {
            voicePlayer.pause();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Must be set before the cancels below, because Animator.cancel also delivers
        // onAnimationEnd, and countdownListener would otherwise schedule the next tick on a
        // destroyed view.
        viewDestroyed = true;
        cancelHintRootAnimation();
        cancelHintTextAnimation();
        cancelLayoutHintAnimation();
    }

    @Override
    public void showCountdown(long countdownValue) {
        // Calls before alignment, and every call after the first accepted one, are ignored, so
        // later calls cannot restart or reset the countdown.
        if (!alignedOk) {
            return;
        }

        if (countdownStarted) {
            return;
        }

        countdownStarted = true;

        this.countdownValue = countdownValue;

        // The root was hidden by showHint("", "") when alignment succeeded, so it is animated back
        // in first.
        if (layout_hintRoot.getVisibility() != View.VISIBLE) {
            showHintRoot();
        }

        // Starts the chain with no delay; countdownListener then shows the current value at each
        // start and re-arms itself until the value reaches zero.
        animateHintText(0);
    }

    private void captureFrame() {
        // Once aligned, voice callbacks that still arrive here do nothing, which ends the capture
        // loop.
        if (alignedOk) {
            return;
        }

        if (mCameraCaptureView == null || mCameraCaptureView == null) {
            return;
        }

        // Each call requests a single frame; the next request comes only from a voice clip
        // callback set up in checkAlignment.
        mCameraCaptureView.capture(new CameraCaptureView.CaptureCallback() {
            @Override
            public void onStatusChanged(int action) {

            }

            @Override
            public void onFrameReady(Bitmap frame, Object sync) {
                // 进行人体识别
                if (!isAdded() || isHidden()) {
                    return;
                }
                // A frame that arrives while the fragment is detached or hidden is dropped, and no
                // further capture is requested from this path.
                detectPose(frame);
            }
        });
    }

    private void detectPose(Bitmap frame) {
        // Inference runs on a new thread, and results come back on the main thread. bindUntilEvent
        // disposes the chain when the view is destroyed, so no result reaches checkAlignment
        // afterward. Errors are only logged and do not request another frame.
        Observable.just(frame)
                .observeOn(io.reactivex.schedulers.Schedulers.newThread())
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .map(new io.reactivex.functions.Function<Bitmap, Triplet<Point2[], Integer, Integer>>() {
                    @Override
                    public Triplet<Point2[], Integer, Integer> apply(Bitmap bitmap) throws Exception {
                        return runInference(bitmap);
                    }

                    // Crops a region with a 3:4 width-to-height ratio and scales it to the model's
                    // 224x224 input. It returns the keypoints together with the crop size.
                    private Triplet<Point2[], Integer, Integer> runInference(Bitmap bitmap) throws Exception {
                        int x = 0, y = 0;
                        int w = bitmap.getWidth();
                        int h = bitmap.getHeight();
                        // A frame wider than 3:4 keeps its full height and gets a horizontally
                        // centred crop; e.g. 640x480 gives w=360, x=140, y=0.
                        if (w * 4 > h * 3) {
                            w = 3 * h / 4;
                            x = (bitmap.getWidth() - w) / 2;
                        } else {
                            // Otherwise the full width is kept and the crop is placed three
                            // quarters of the way down the spare height; e.g. 720x1280 gives h=960
                            // and y=240, leaving 80 rows below.
                            h = 4 * w / 3;
                            y = 3 * (bitmap.getHeight() - h) / 4;
                        }

                        Bitmap rgbaFrameBitmap = BitmapUtils.crop(bitmap, x, y, w, h);
                        Bitmap inputBitmap = Bitmap.createScaledBitmap(rgbaFrameBitmap, 224, 224, true);
                        // The crop width and height travel in the Triplet, but the subscriber uses
                        // only the keypoints.
                        return Triplet.with(tfInterpreter.detectKeyPoints(inputBitmap), w, h);
                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Triplet<Point2[], Integer, Integer>>() {
                               @Override
                               public void accept(Triplet<Point2[], Integer, Integer> result) throws Exception {
                                   if (!isAdded() || isHidden()) {
                                       return;
                                   }
                                   checkAlignment(result.getValue0());
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                Logger.error(throwable);
                            }
                        });
    }

    /**
     * Builds a bounding box from keypoints divided by the 224-pixel model input size, then picks
     * exactly one outcome, checked in this order: any missing point, then box height, then
     * horizontal centre.
     */
    private void checkAlignment(Point2[] points) {
        float l = Float.MAX_VALUE, t = Float.MAX_VALUE, r = Float.MIN_VALUE, b = Float.MIN_VALUE;

        int err = 0;
        for (int i = 0; i < points.length; i++) {
            // A negative coordinate marks a keypoint the model did not place, and each one counts
            // as an error.
            if (points[i].x >= 0 && points[i].y >= 0) {
                float x = points[i].x / 224f;
                float y = points[i].y / 224f;
                l = Math.min(l, x);
                t = Math.min(t, y);
                r = Math.max(r, x);
                b = Math.max(b, y);
            } else {
                err++;
            }
        }
        Logger.info("box checking %d %.2f %.2f %.2f %.2f", err, l, r, t, b);

        // Every failing branch below plays a clip whose finish or detach calls captureFrame, which
        // continues the loop.
        if (err > 0) {
            showHint(null, "请保证人尽量\n在人型框内");
            playVoice(IjkVideoPlayer.addAssetPrefix("action/keep_in_body_box.mp3"), new Runnable() {
                @Override
                public void run() {
                    captureFrame();
                }
            });
        }

        // 高度不符合要求
        else if (b - t < bodyRect.height() - 0.2f) {
            // A box height below 0.5 (0.7 - 0.2) counts as too small in frame; e.g. t=0.3 and
            // b=0.7 give 0.4 and play the move_forward clip.
            showHint(null, "往前移动");
            playVoice(IjkVideoPlayer.addAssetPrefix("action/move_forward.mp3"), new Runnable() {
                @Override
                public void run() {
                    captureFrame();
                }
            });
        } else if (b - t > bodyRect.height() + 0.05f) {
            // Above 0.75 (0.7 + 0.05) the move_backward clip plays; heights from 0.5 to 0.75 go on
            // to the centre check.
            showHint(null, "往后移动");
            playVoice(IjkVideoPlayer.addAssetPrefix("action/move_backward.mp3"), new Runnable() {
                @Override
                public void run() {
                    captureFrame();
                }
            });
        }

        else {
            // The box centre must lie within 0.1 of bodyRect.centerX, i.e. between 0.4 and 0.6;
            // e.g. l=0.5 and r=0.8 give 0.65, which plays move_left.
            float x = (l + r)/2;
            if (x > bodyRect.centerX() + 0.1f) {
                showHint(null, "往左移动");
                playVoice(IjkVideoPlayer.addAssetPrefix("action/move_left.mp3"), new Runnable() {
                    @Override
                    public void run() {
                        captureFrame();
                    }
                });
            } else if (x < bodyRect.centerX() - 0.1f) {
                showHint(null, "往右移动");
                playVoice(IjkVideoPlayer.addAssetPrefix("action/move_right.mp3"), new Runnable() {
                    @Override
                    public void run() {
                        captureFrame();
                    }
                });
            } else {
                // Success ends the capture loop and clears the hint, so the root stays hidden
                // until showCountdown.
                alignedOk = true;
                showHint("", "");
            }
        }
    }

    /**
     * A null or empty string hides its TextView; the root and arrow are shown only if at least one
     * string has content.
     */
    private void showHint(String tips, String text) {
        boolean emptyTips = TextUtils.isEmpty(tips);
        boolean emptyText = TextUtils.isEmpty(text);

        mTxtHint.setText(text);
        tv_actionStartTips.setText(tips);

        mTxtHint.setVisibility(emptyText ? View.GONE : View.VISIBLE);
        tv_actionStartTips.setVisibility(emptyTips ? View.GONE : View.VISIBLE);

        // This runs before the root's visibility is set below, so the grow-in animation plays only
        // when the root was previously hidden.
        if (!emptyText || !emptyTips) {
            if (layout_hintRoot.getVisibility() != View.VISIBLE) {
                showHintRoot();
            }
        }

        layout_hintRoot.setVisibility(emptyText && emptyTips ? View.GONE : View.VISIBLE);
        iv_arrow.setVisibility(emptyText && emptyTips ? View.GONE : View.VISIBLE);
    }

    /**
     * Holds only the latest clip; each playVoice call pauses the previous one and replaces it.
     */
    private IjkVideoPlayer voicePlayer;

    private void playVoice(String url, final Runnable callback) {
        if (voicePlayer != null) {
            voicePlayer.pause();
        }

        voicePlayer = new IjkVideoPlayer();
        voicePlayer.setDataSource(url);
        // The callback runs on both finish and detach, so a capture retry follows in either case.
        voicePlayer.addListener(new PlaybackController.Listener() {
            @Override
            public void onAttached(PlaybackController p) {

            }

            @Override
            public void onDetached(PlaybackController p) {
                if (callback != null) {
                    callback.run();
                }
            }

            @Override
            public void onFinished(PlaybackController p) {
                if (callback != null) {
                    callback.run();
                }
            }
        });
        voicePlayer.start();
    }

    private Animator hintRootAnimator;
    private void showHintRoot() {
        cancelHintRootAnimation();

        // The pivot sits at the bottom edge so the root grows upward. Over 400 ms, scaleY
        // overshoots to 1.05 before settling at 1 while alpha fades in.
        layout_hintRoot.setPivotY(layout_hintRoot.getMeasuredHeight());

        PropertyValuesHolder prop1 =
                PropertyValuesHolder.ofFloat("scaleY", 0f, 1.05f, 1f);
        PropertyValuesHolder prop2 =
                PropertyValuesHolder.ofFloat("alpha", 0f, 1f);
        hintRootAnimator =
                ObjectAnimator.ofPropertyValuesHolder(layout_hintRoot, prop1, prop2);
        hintRootAnimator.setDuration(400);
        hintRootAnimator.start();
    }

    private void cancelHintRootAnimation() {
        if (hintRootAnimator != null) {
            hintRootAnimator.cancel();
        }
        hintRootAnimator = null;
    }

    private Animator hintTextAnimator;
    /**
     * Pops the hint text in from half size over 400 ms after the given delay; the attached
     * countdownListener decides what follows.
     */
    private void animateHintText(long delay) {
        cancelHintTextAnimation();

        PropertyValuesHolder prop1 =
                PropertyValuesHolder.ofFloat("scaleX", .5f, 1f);
        PropertyValuesHolder prop2 =
                PropertyValuesHolder.ofFloat("scaleY", .5f, 1f);
        PropertyValuesHolder prop3 =
                PropertyValuesHolder.ofFloat("alpha", 0f, 1f);
        hintTextAnimator =
                ObjectAnimator.ofPropertyValuesHolder(mTxtHint, prop1, prop2, prop3);
        hintTextAnimator.setDuration(400);
        hintTextAnimator.setStartDelay(delay);
        hintTextAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        hintTextAnimator.start();
        hintTextAnimator.addListener(countdownListener);
    }

    private void cancelHintTextAnimation() {
        if (hintTextAnimator != null) {
            hintTextAnimator.cancel();
        }
        hintTextAnimator = null;
    }

    /**
     * Example with countdownValue 3: the starts show 3, 2 and 1. After 1 the value is 0, so the
     * end handler hands over to animateLayoutHint instead of another tick delayed 600 ms. A
     * starting value of 0 shows 0 once and then goes straight to the finish.
     */
    private final AnimatorListenerAdapter countdownListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationStart(Animator animation) {
            if (viewDestroyed) {
                return;
            }

            layout_hintRoot.setVisibility(View.VISIBLE);

            tv_actionStartTips.setVisibility(View.VISIBLE);
            tv_secondUnit.setVisibility(View.VISIBLE);

            mTxtHint.setVisibility(View.VISIBLE);

            tv_actionStartTips.setText("训练马上开始");
            mTxtHint.setText(String.valueOf(countdownValue));

            countdownValue--;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            if (viewDestroyed) {
                return;
            }

            if (countdownValue > 0) {
                animateHintText(600);
            } else {
                animateLayoutHint();
            }
        }
    };


    private Animator layoutHintAnimator;
    /**
     * Final step: after 600 ms the hint layout pops up to 1.2x and settles at 1.1x. At that start,
     * startListener replaces the number with the start text and hides the seconds unit.
     */
    private void animateLayoutHint() {
        cancelLayoutHintAnimation();

        PropertyValuesHolder prop1 =
                PropertyValuesHolder.ofFloat("scaleX", .5f, 1.2f, 1.1f);
        PropertyValuesHolder prop2 =
                PropertyValuesHolder.ofFloat("scaleY", .5f, 1.2f, 1.1f);
        PropertyValuesHolder prop3 =
                PropertyValuesHolder.ofFloat("alpha", 0f, 1f);
        layoutHintAnimator =
                ObjectAnimator.ofPropertyValuesHolder(layout_hint, prop1, prop2, prop3);
        layoutHintAnimator.setDuration(400);
        layoutHintAnimator.setStartDelay(600);
        layoutHintAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        layoutHintAnimator.addListener(startListener);
        layoutHintAnimator.start();
    }
    private void cancelLayoutHintAnimation() {
        if (layoutHintAnimator != null) {
            layoutHintAnimator.cancel();
        }
        layoutHintAnimator = null;
    }
    final AnimatorListenerAdapter startListener =  new AnimatorListenerAdapter() {
        @Override
        public void onAnimationStart(Animator animation) {
            if (viewDestroyed) {
                return;
            }

            tv_secondUnit.setVisibility(View.GONE);
            mTxtHint.setText("开始");
        }
    };

}
