// Stand-in for the media SDK's video value types (com.yy.hymedia.utils.VideoEntities): the
// requested parameters, the camera/encoder config, the sizes a renderer fits into, the codec id.
package com.yy.hymedia.utils;

import android.hardware.Camera;

public class VideoEntities {

    public static class CodecItem {
        public enum CodecId { H264, H265 }
    }

    /** What the app asks for. */
    public static class VideoParameters {
        public int width;
        public int height;
        public int bitRateInKbps;
        public int frameRate;
        public int cameraFacing;
        public boolean videoStabilization;
        public boolean saveVideoToFile;
        public CodecItem.CodecId codecId = CodecItem.CodecId.H264;
        public boolean enableHardware;
        public int transStrategy;
    }

    public static class VideoConfig {
        public int mPreviewWidth;
        public int mPreviewHeight;
        public int mEncodeWidth;
        public int mEncodeHeight;
        public int mFrameRate = 15;
        public int mBitRate;
        public int mCameraFacing;
        public int mOrientation;
        public int mTransStrategy;
        public boolean videoStabilization;
        public CodecItem.CodecId mCodecId = CodecItem.CodecId.H264;

        public VideoConfig() {
        }

        public VideoConfig(VideoConfig other) {
            assigne(other);
        }

        public VideoConfig(VideoParameters p) {
            mPreviewWidth = p.width;
            mPreviewHeight = p.height;
            mEncodeWidth = p.width;
            mEncodeHeight = p.height;
            mFrameRate = p.frameRate;
            mBitRate = p.bitRateInKbps;
            mCameraFacing = p.cameraFacing;
            mTransStrategy = p.transStrategy;
            videoStabilization = p.videoStabilization;
            mCodecId = p.codecId;
        }

        public void assigne(VideoConfig o) {
            mPreviewWidth = o.mPreviewWidth;
            mPreviewHeight = o.mPreviewHeight;
            mEncodeWidth = o.mEncodeWidth;
            mEncodeHeight = o.mEncodeHeight;
            mFrameRate = o.mFrameRate;
            mBitRate = o.mBitRate;
            mCameraFacing = o.mCameraFacing;
            mOrientation = o.mOrientation;
            mTransStrategy = o.mTransStrategy;
            videoStabilization = o.videoStabilization;
            mCodecId = o.mCodecId;
        }

        /** Toggles between the back and front camera. */
        public void switchCamera() {
            mCameraFacing = mCameraFacing == Camera.CameraInfo.CAMERA_FACING_BACK
                    ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        }

        @Override
        public String toString() {
            return "preview " + mPreviewWidth + "x" + mPreviewHeight + ", encode " + mEncodeWidth + "x"
                    + mEncodeHeight + ", fps " + mFrameRate + ", bitrate " + mBitRate + ", facing "
                    + mCameraFacing + ", orientation " + mOrientation + ", strategy " + mTransStrategy
                    + ", codec " + mCodecId;
        }
    }

    public static class VideoInfo {
        public boolean videoStabilization;
    }

    /** Video size, the surface size it is drawn on, and the viewport fitted into that surface. */
    public static class VideoSizes {
        public int mVideoWidth;
        public int mVideoHeight;
        public int mVideoSurfaceWidth;
        public int mVideoSurfaceHeight;
        public int mViewX;
        public int mViewY;
        public int mViewWidth;
        public int mViewHeight;
    }
}
