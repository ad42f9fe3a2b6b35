/*
 * Gives access to a CameraCaptureView; MultiTrainingPoseDetector treats a null result as no
 * camera.
 */
package tv.master.live.multi_training;

import tv.master.live.view.CameraCaptureView;

public interface CameraViewProvider {
    CameraCaptureView getCameraView();
}
