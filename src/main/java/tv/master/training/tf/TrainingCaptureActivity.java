/*
 * start() passes the training id, action key and source as extras, and onCreate reads them, loads
 * the action's rules and picture, and creates the pose estimator. The capture button asks the
 * camera view for a frame. onFrameReady scores it on a new thread and goes back to the main
 * thread, where a scored result is handed to ActionSubmitActivity and this screen finishes. The
 * button's enabled state also works as the busy flag: it is off while a frame is in flight, and
 * each outcome that reaches the screen turns it back on.
 */
package tv.master.training.tf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.duowan.ark.app.BaseApp;
import com.google.gson.stream.JsonReader;
import com.logging.core.Logger;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.List;

import tv.master.R;
import tv.master.common.base.BaseThemeActivity;
import tv.master.live.view.CameraCaptureView;
import tv.master.prefs.PrefsUtil;
import tv.master.training.tf.bean.PoseConfig;
import tv.master.training.tf.bean.PoseResult;
import tv.master.util.GsonUtil;
import tv.master.utils.TrainingFiles;

/**
 * Capture screen of a live action check: the camera preview under the body outline, a capture
 * button, the pose found in the frame scored against the action's rules, and the result handed to
 * ActionSubmitActivity. The action's rules and picture are the files that LivingTrainingPresenter
 * cached for actionKey. The subclasses fix the orientation.
 */
public abstract class TrainingCaptureActivity extends BaseThemeActivity implements CameraCaptureView.CaptureCallback {
    /**
     * Intent extra keys, read back in onCreate.
     */
    private static final String EXTRA_TRAINING_ID = "EXTRA_TRAINING_ID";
    private static final String EXTRA_ACTION_KEY = "EXTRA_ACTION_KEY";
    private static final String EXTRA_SOURCE = "EXTRA_SOURCE";
    /**
     * Side in pixels of the square frame the estimator takes; detected points are scaled back from
     * it.
     */
    private static final int INPUT_SIZE = 224;

    private CameraCaptureView cameraView;
    private TextView txtHint;
    private View btnCapture;
    private PoseEstimator poseEstimator;
    private PoseConfig poseConfig;
    private int livingTrainingId;
    private String actionKey;

    /**
     * activityClass picks the orientation subclass to open.
     */
    public static void start(Context context, Class<? extends TrainingCaptureActivity> activityClass,
                             int livingTrainingId, String actionKey, String source) {
        Intent intent = new Intent(context, activityClass);
        intent.putExtra(EXTRA_TRAINING_ID, livingTrainingId);
        intent.putExtra(EXTRA_ACTION_KEY, actionKey);
        intent.putExtra(EXTRA_SOURCE, source);
        context.startActivity(intent);
    }

    /**
     * Passed on to ActionSubmitActivity along with the result.
     */
    protected abstract boolean isLandscape();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_training_capture);
        // A missing extra gives 0.
        livingTrainingId = getIntent().getIntExtra(EXTRA_TRAINING_ID, 0);
        actionKey = getIntent().getStringExtra(EXTRA_ACTION_KEY);
        Logger.info("capture %d %s from %s", livingTrainingId, actionKey, getIntent().getStringExtra(EXTRA_SOURCE));

        cameraView = (CameraCaptureView) findViewById(R.id.capture_view);
        txtHint = (TextView) findViewById(R.id.txt_hint);
        btnCapture = findViewById(R.id.btn_capture);
        BodyMaskView maskView = (BodyMaskView) findViewById(R.id.mask);
        maskView.setMaskRect(0.32f, 0.68f, 0.2f, 0.9f);
        maskView.setBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_body_mask));

        poseConfig = loadPoseConfig(actionKey);
        if (poseConfig == null) {
            txtHint.setText(R.string.capture_no_action);
            // Without rules there is nothing to score against, so capture starts disabled.
            btnCapture.setEnabled(false);
        } else {
            // Runs once here, before scoreFrame calls evaluate.
            poseConfig.prepare();
            txtHint.setText(poseConfig.poseName);
            Bitmap actionImage = BitmapFactory.decodeFile(new File(TrainingFiles.getActionsDir(), actionKey + ".png").getAbsolutePath());
            // A missing or unreadable picture decodes to null, and the view keeps the image from
            // its layout.
            if (actionImage != null) {
                ((android.widget.ImageView) findViewById(R.id.img_action)).setImageBitmap(actionImage);
            }
        }
        // A missing asset leaves the estimator without a model instead of failing here.
        poseEstimator = new PoseEstimator(this, "action/Dense-Vis.tflite");

        btnCapture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocks a second capture until this one ends.
                btnCapture.setEnabled(false);
                txtHint.setText(R.string.capture_detecting);
                cameraView.capture(TrainingCaptureActivity.this);
            }
        });
        findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * The decrypted rules that LivingTrainingPresenter cached; the pref "pose_<actionKey>" names
     * the file. Null when there is none.
     */
    private PoseConfig loadPoseConfig(String actionKey) {
        // The empty default means no rules were cached for this action.
        String fileName = PrefsUtil.getString(BaseApp.app, String.format("pose_%s", actionKey), "");
        File file = new File(TrainingFiles.getActionsDir(), fileName);
        // An empty name resolves to the directory itself, so both checks lead to null.
        if (fileName.isEmpty() || !file.isFile()) {
            return null;
        }
        // Any read or parse failure is logged and treated like a missing file; the reader is
        // closed either way.
        try (JsonReader reader = new JsonReader(new InputStreamReader(new FileInputStream(file), "UTF-8"))) {
            return GsonUtil.getGson().fromJson(reader, PoseConfig.class);
        } catch (Exception e) {
            Logger.error(e);
            return null;
        }
    }

    @Override
    public void onStatusChanged(int status) {
        // Every status is handled the same way: capture is re-enabled and the no-camera hint is
        // shown.
        btnCapture.setEnabled(true);
        txtHint.setText(R.string.capture_no_camera);
    }

    @Override
    public void onFrameReady(final Bitmap frame, Object data) {
        // Detection and the file writes run on a fresh thread for each frame. The result comes
        // back on the main thread and is dropped once the activity is destroyed.
        Observable.just(frame)
                .observeOn(Schedulers.newThread())
                .map(new Function<Bitmap, Object[]>() {
                    @Override
                    public Object[] apply(Bitmap bitmap) throws Exception {
                        return scoreFrame(bitmap);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<Object[]>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<Object[]>() {
                    @Override
                    public void accept(Object[] result) throws Exception {
                        btnCapture.setEnabled(true);
                        if (result == null) {
                            txtHint.setText(R.string.capture_no_pose);
                            return;
                        }
                        txtHint.setText(poseConfig.poseName);
                        // These casts depend on the element order of the array built in
                        // scoreFrame.
                        ActionSubmitActivity.start(TrainingCaptureActivity.this, livingTrainingId, (Float) result[0],
                                (File) result[1], (File) result[2], (String) result[3], isLandscape(), poseConfig.poseName, "");
                        finish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures from scoring or saving land here and reset the screen just like
                        // a frame with no pose.
                        Logger.error(throwable);
                        btnCapture.setEnabled(true);
                        txtHint.setText(R.string.capture_no_pose);
                    }
                });
    }

    /**
     * Score, photo file, photo file with the key points drawn, and the key points as JSON; null
     * when any key point is missing from the frame.
     */
    private Object[] scoreFrame(Bitmap frame) throws Exception {
        // The estimator works on a 224x224 copy, so points come back in that square whatever the
        // frame's aspect ratio.
        Point2[] points = poseEstimator.detectKeyPoints(Bitmap.createScaledBitmap(frame, INPUT_SIZE, INPUT_SIZE, true));
        for (Point2 point : points) {
            // One missing point rejects the whole frame before anything is saved.
            if (point.x < 0 || point.y < 0) {
                return null;
            }
            // Scales in place from the square to frame pixels, multiplying first to keep integer
            // precision. For example, x = 112 on a frame 720 px wide becomes 112 * 720 / 224 =
            // 360.
            point.x = point.x * frame.getWidth() / INPUT_SIZE;
            point.y = point.y * frame.getHeight() / INPUT_SIZE;
        }
        // The best score among the rule results is kept; an empty list leaves 0.
        float score = 0;
        List<PoseResult> results = poseConfig.evaluate(points);
        for (PoseResult result : results) {
            score = Math.max(score, result.score);
        }

        TrainingFiles.ensureDirs();
        // The file names are fixed, so each capture overwrites the last.
        File file = new File(TrainingFiles.getTrainingDir(), "capture.jpg");
        File fileMasked = new File(TrainingFiles.getTrainingDir(), "capture_masked.jpg");
        save(frame, file);
        // A mutable copy, so the photo saved above stays unmarked.
        Bitmap masked = frame.copy(Bitmap.Config.ARGB_8888, true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.GREEN);
        Canvas canvas = new Canvas(masked);
        for (Point2 point : points) {
            // The radius grows with frame width but never drops below 4 px: a frame 720 px wide
            // gives 9, and one 240 px wide gives 4.
            canvas.drawCircle(point.x, point.y, Math.max(4, frame.getWidth() / 80f), paint);
        }
        save(masked, fileMasked);
        // The points are serialized in frame pixels, after the scaling above.
        return new Object[]{score, file, fileMasked, GsonUtil.getGson().toJson(points)};
    }

    private static void save(Bitmap bitmap, File file) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes JPEG at quality 90. The stream is closed even when writing fails, and
            // exceptions reach the caller.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }
}
