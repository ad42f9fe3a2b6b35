/*
 * Holds one stream's settings as plain mutable fields, most with a getter and a setter. The
 * Builder fills only the video size, rate and bitrate fields and build() hands out a copy, so the
 * encoder flags, beauty values, camera and upstream address are given afterwards through the
 * setters. LivingManager reads the upstream address and stream name from the instance it is
 * handed.
 */
package dalritro.tv.yystreampusher.livetube;

/**
 * Settings of one live stream: video size, rate and bitrates (bps), encoder, beauty filter,
 * camera, and the upstream address that the live server hands out. Built with {@link Builder};
 * {@link #clone()} gives an independent copy.
 */
public class LivingParams implements Cloneable {

    public enum CameraType {
        FACING_FRONT,
        FACING_BACK
    }

    /**
     * definition and resolution are plain ints that this class neither checks nor relates to
     * videoWidth and videoHeight; keeping them consistent is up to the caller.
     */
    private int definition;
    private int resolution;
    private int videoWidth;
    private int videoHeight;
    private int videoFrameRate;
    /**
     * The three bitrates are stored independently: nothing here enforces min ≤ videoBitrate ≤ max,
     * and each stays 0 unless the Builder or a setter gives it a value.
     */
    private int videoBitrate;
    private int maxVideoBitrate;
    private int minVideoBitrate;
    private boolean enableHardware;
    private boolean enableSDK;
    private boolean landscape;
    private int transStrategy;
    /**
     * Beauty-filter values as floats, set only through the setters; the Builder has no method for
     * them, so a built instance starts with each at 0.0f.
     */
    private float intensity;
    private float skinCb;
    private float skinCr;
    private float maxSkinVal;
    private float whiteVal;
    /**
     * The one field with a non-default start: a new instance, and so every Builder result, uses
     * the back camera until setCameraType is called.
     */
    private CameraType cameraType = CameraType.FACING_BACK;
    /**
     * upStreamUrl and streamName start null; LivingManager.startTube logs them joined by "/", so
     * an unset pair logs as "null/null".
     */
    private String upStreamUrl;
    private String streamName;

    public int getDefinition() {
        return definition;
    }

    public void setDefinition(int definition) {
        this.definition = definition;
    }

    public int getResolution() {
        return resolution;
    }

    public void setResolution(int resolution) {
        this.resolution = resolution;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public void setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public void setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
    }

    public int getVideoFrameRate() {
        return videoFrameRate;
    }

    public void setVideoFrameRate(int videoFrameRate) {
        this.videoFrameRate = videoFrameRate;
    }

    public int getVideoBitrate() {
        return videoBitrate;
    }

    public void setVideoBitrate(int videoBitrate) {
        this.videoBitrate = videoBitrate;
    }

    public int getMaxVideoBitrate() {
        return maxVideoBitrate;
    }

    public void setMaxVideoBitrate(int maxVideoBitrate) {
        this.maxVideoBitrate = maxVideoBitrate;
    }

    public int getMinVideoBitrate() {
        return minVideoBitrate;
    }

    public void setMinVideoBitrate(int minVideoBitrate) {
        this.minVideoBitrate = minVideoBitrate;
    }

    public boolean isEnableHardware() {
        return enableHardware;
    }

    public void setEnableHardware(boolean enableHardware) {
        this.enableHardware = enableHardware;
    }

    public void setEnableSDK(boolean enableSDK) {
        this.enableSDK = enableSDK;
    }

    public void setLandscape(boolean landscape) {
        this.landscape = landscape;
    }

    public int getTransStrategy() {
        return transStrategy;
    }

    public float getIntensity() {
        return intensity;
    }

    public void setIntensity(float intensity) {
        this.intensity = intensity;
    }

    public float getSkinCb() {
        return skinCb;
    }

    public void setSkinCb(float skinCb) {
        this.skinCb = skinCb;
    }

    public float getSkinCr() {
        return skinCr;
    }

    public void setSkinCr(float skinCr) {
        this.skinCr = skinCr;
    }

    public float getMaxSkinVal() {
        return maxSkinVal;
    }

    public void setMaxSkinVal(float maxSkinVal) {
        this.maxSkinVal = maxSkinVal;
    }

    public float getWhiteVal() {
        return whiteVal;
    }

    public void setWhiteVal(float whiteVal) {
        this.whiteVal = whiteVal;
    }

    public CameraType getCameraType() {
        return cameraType;
    }

    public void setCameraType(CameraType cameraType) {
        this.cameraType = cameraType;
    }

    public String getUpStreamUrl() {
        return upStreamUrl;
    }

    public void setUpStreamUrl(String upStreamUrl) {
        this.upStreamUrl = upStreamUrl;
    }

    public String getStreamName() {
        return streamName;
    }

    public void setStreamName(String streamName) {
        this.streamName = streamName;
    }

    @Override
    public LivingParams clone() {
        try {
            // Object.clone copies each field by value; with only primitives, an enum constant and
            // immutable Strings here, that shallow copy shares nothing mutable with the original.
            return (LivingParams) super.clone();
        } catch (CloneNotSupportedException e) {
            // Unreachable while the class implements Cloneable; rethrowing as AssertionError
            // spares callers a checked exception.
            throw new AssertionError(e);
        }
    }

    public static class Builder {
        /**
         * Each Builder owns one instance and writes its private fields directly, which a nested
         * class may do.
         */
        private final LivingParams params = new LivingParams();

        public Builder definition(int definition) {
            params.definition = definition;
            return this;
        }

        public Builder resolution(int resolution) {
            params.resolution = resolution;
            return this;
        }

        public Builder videoWidth(int videoWidth) {
            params.videoWidth = videoWidth;
            return this;
        }

        public Builder videoHeight(int videoHeight) {
            params.videoHeight = videoHeight;
            return this;
        }

        public Builder videoFrameRate(int videoFrameRate) {
            params.videoFrameRate = videoFrameRate;
            return this;
        }

        public Builder videoBitrate(int videoBitrate) {
            params.videoBitrate = videoBitrate;
            return this;
        }

        public Builder maxVideoBitrate(int maxVideoBitrate) {
            params.maxVideoBitrate = maxVideoBitrate;
            return this;
        }

        public Builder minVideoBitrate(int minVideoBitrate) {
            params.minVideoBitrate = minVideoBitrate;
            return this;
        }

        public LivingParams build() {
            // Returning a clone keeps the Builder's instance private: calling build() twice gives
            // two separate objects, and further Builder calls do not change one already built.
            return params.clone();
        }
    }
}
