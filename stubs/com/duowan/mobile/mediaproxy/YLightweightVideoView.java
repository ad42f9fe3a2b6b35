// Stand-in for the video SDK's light video view interface
// (com.duowan.mobile.mediaproxy.YLightweightVideoView): a view that borrows the decoder of its
// linked stream.
package com.duowan.mobile.mediaproxy;

public interface YLightweightVideoView {
    void HoldDecoderStaff();
}
