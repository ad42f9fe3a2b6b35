package com.yy.hymedia.camera;

import com.yy.hymedia.utils.VideoEntities;

/**
 * Camera event callbacks: open or preview failure with reason and detail, preview success, and
 * video configuration.
 */
public interface CameraListner {
	public enum FailReason {
		UNKNOWN, NO_FRONT_CAMERA
	};

	public void onCameraOpenFail(FailReason reason, String detail);

	public void onCameraPreviewFail(FailReason reason, String detail);

	public void onCameraPreviewOk();

	public void OnCameraVideoConfig(VideoEntities.VideoConfig config);
}
