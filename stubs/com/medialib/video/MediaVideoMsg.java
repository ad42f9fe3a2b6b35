// Stand-in for the media library's video messages (com.medialib.video.MediaVideoMsg): the objects
// the video SDK posts to its message handlers.
package com.medialib.video;

public class MediaVideoMsg {
    public static class VideoLinkInfo {
        public int state;
        public int appId;
        public int ip;
        public short port;
    }

    public static class VideoStreamInfo {
    }

    public static class VideoRenderInfo {
        public int state;
    }

    public static class VideoliveBroadcastInfo {
        public int hasVideo;
        public int appid;
    }

    public static class NoVideoInfo {
        public long streamId;
        public int reason;
    }

    public static class VideoPublishStatus {
        public int status;
    }

    public static class VideoUplinkLossRateInfo {
    }

    public static class DynamicBitRateInfo {
        public int bitrate;
    }

    public static class RtmpStreamResInfo {
    }
}
