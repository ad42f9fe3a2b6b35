/*
 * Event objects that the media module posts through ArkUtils. Each one carries only a success
 * flag, a flow number, or a media SDK info object passed through unchanged; MediaSDKReady carries
 * nothing.
 */
package dalritro.tv.yystreampusher.media;

import com.medialib.video.MediaVideoMsg;

public class YYMediaCallback {

    public static class MediaSDKACK {
        public boolean mSuccess;
        public MediaSDKACK(boolean succcess) {
            mSuccess = succcess;
        }
    }

    public static class MediaSDKReady {
        public MediaSDKReady() {

        }
    }

    /**
     * flow is the polled running-data value divided by 3, sent on every uplink timer tick.
     */
    public static class VideoUplinkFlowInfo {
        public int flow = 0;
        public VideoUplinkFlowInfo(int flow) {
            this.flow = flow;
        }
    }

    /**
     * flow is filled from the bitrate field of the SDK's dynamic bitrate message.
     */
    public static class DynamicBitrateInfo {
        public int flow = 0;
        public DynamicBitrateInfo(int flow) {
            this.flow = flow;
        }
    }

    public static class VideoStreamInfo {
        public MediaVideoMsg.VideoStreamInfo info;
        public VideoStreamInfo(MediaVideoMsg.VideoStreamInfo info) {
            this.info = info;
        }
    }

    public static class VideoUplinkLossRateInfo {
        public MediaVideoMsg.VideoUplinkLossRateInfo info;
        public VideoUplinkLossRateInfo(MediaVideoMsg.VideoUplinkLossRateInfo info) {
            this.info = info;
        }
    }

    public static class RtmpStreamResInfo {
        public MediaVideoMsg.RtmpStreamResInfo info;
        public RtmpStreamResInfo(MediaVideoMsg.RtmpStreamResInfo info) {
            this.info = info;
        }
    }

}
