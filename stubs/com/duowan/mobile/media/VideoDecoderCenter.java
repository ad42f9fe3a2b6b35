// Stand-in for the video SDK's decoder registry (com.duowan.mobile.media.VideoDecoderCenter): one
// decoder staff per linked stream, and the view linked to it.
package com.duowan.mobile.media;

import com.duowan.mobile.mediaproxy.YLightweightVideoView;

import java.util.HashMap;
import java.util.Map;

public class VideoDecoderCenter {
    private static final Map<Long, HardDecodeWay> sStaffs = new HashMap<Long, HardDecodeWay>();
    private static final Map<Long, YLightweightVideoView> sViews = new HashMap<Long, YLightweightVideoView>();

    public static synchronized void Link(long streamId, YLightweightVideoView view) {
        sViews.put(streamId, view);
        if (!sStaffs.containsKey(streamId)) {
            sStaffs.put(streamId, new HardDecodeWay());
        }
    }

    public static synchronized void Unlink(long streamId) {
        sViews.remove(streamId);
        sStaffs.remove(streamId);
    }

    public static synchronized HardDecodeWay getDecoderStaff(long streamId) {
        return sStaffs.get(streamId);
    }
}
