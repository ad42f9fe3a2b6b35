/*
 * Periodically checks whether a person is visible to the camera and reports that to the server as
 * a multi-training heartbeat for one trainingId. A timer asks the provider's camera view for a
 * frame, the frame returns through onFrameReady, and a pose model counts visible key points off
 * the main thread before the result is sent as pushing 1 or 0. A missing provider or view, a
 * camera status change and a detection error all send 0. setContext must come before start, which
 * builds the model once.
 */
package tv.master.live.multi_training;

import android.content.Context;
import android.graphics.Bitmap;

import com.logging.core.Logger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import tv.master.api.ApiFactory;
import tv.master.api.RxUtil;
import tv.master.api.service.YaoGuoService;
import tv.master.biz.LoginHelper;
import tv.master.jce.YaoGuo.MultTrainingHeartBeatReq;
import tv.master.live.view.CameraCaptureView;
import tv.master.training.tf.Point2;
import tv.master.training.tf.PoseEstimator;

public class MultiTrainingPoseDetector implements CameraCaptureView.CaptureCallback {

    private CameraViewProvider viewProvider;
    private PoseEstimator poseEstimator;
    private Disposable pollSubscription;
    private boolean stopped;
    private long trainingId;
    private Context context;

    public MultiTrainingPoseDetector(long trainingId) {
        this.trainingId = trainingId;
    }

    public void setViewProvider(CameraViewProvider viewProvider) {
        this.viewProvider = viewProvider;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * The model survives pause and resume; only the timer is recreated.
     */
    public void start() {
        if (poseEstimator == null) {
            poseEstimator = new PoseEstimator(context, "action/Dense-Vis.tflite");
        }
        scheduleDetection();
    }

    public void stop() {
        stopped = true;
        if (pollSubscription != null) {
            pollSubscription.dispose();
        }
    }

    /**
     * Only stops the timer; a later start or scheduleDetection resumes with the same model.
     */
    public void pause() {
        if (pollSubscription != null) {
            pollSubscription.dispose();
        }
    }

    public void scheduleDetection() {
        if (pollSubscription != null) {
            pollSubscription.dispose();
        }
        // Disposing the previous timer first avoids two running at once; the first capture comes
        // after 2 seconds, then one every 10 seconds, each handled on the main thread.
        pollSubscription = Observable.interval(2, 10, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        captureAndDetect();
                    }
                });
    }

    private void captureAndDetect() {
        if (viewProvider == null) {
            sendHeartbeat(false);
            return;
        }
        CameraCaptureView cameraView = viewProvider.getCameraView();
        if (cameraView == null) {
            sendHeartbeat(false);
        } else {
            // Passes this object as the capture callback; onFrameReady below starts detection with
            // the frame it receives.
            cameraView.capture(this);
        }
    }

    private void detectPose(Bitmap bitmap) {
        // Each frame is processed on a new thread so the model never blocks the main thread; the
        // heartbeat is sent from the main thread.
        Observable.just(bitmap)
                .observeOn(Schedulers.newThread())
                .map(new Function<Bitmap, Boolean>() {
                    @Override
                    public Boolean apply(Bitmap bitmap) throws Exception {
                        // The model receives a 224 by 224 copy of the frame.
                        bitmap = Bitmap.createScaledBitmap(bitmap, 224, 224, true);

                        Point2[] keyPoints = poseEstimator.detectKeyPoints(bitmap);
                        int found = 0;
                        for (int i = 0; i < keyPoints.length; i++) {
                            Point2 point = keyPoints[i];
                            // A key point counts only when both coordinates are positive; a point
                            // at 0 on either axis is logged as missing.
                            if (point.x > 0 && point.y > 0) {
                                found++;
                            } else {
                                Logger.info("missing key point %d", i);
                            }
                        }
                        Logger.info("detected %d key points", found);

                        // Eight or more found points means pushing: 9 found gives 1 in the
                        // heartbeat, 7 gives 0.
                        return found >= 8;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean pushing) throws Exception {
                        sendHeartbeat(pushing);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.error(throwable);
                        sendHeartbeat(false);
                    }
                });
    }

    /**
     * Sent without waiting on the outcome; a failure is only logged and the next tick reports
     * again.
     */
    private void sendHeartbeat(boolean pushing) {
        ApiFactory.create(YaoGuoService.class)
                .multTrainingHeartBeat(new MultTrainingHeartBeatReq(LoginHelper.buildUserId(), trainingId, pushing ? 1 : 0))
                .compose(RxUtil.<Object>observable_io2main())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.error(throwable);
                    }
                });
    }

    @Override
    public void onFrameReady(Bitmap bitmap, Object param) {
        detectPose(bitmap);
    }

    @Override
    public void onStatusChanged(int status) {
        // Any camera status change is reported as not pushing.
        sendHeartbeat(false);
    }
}
