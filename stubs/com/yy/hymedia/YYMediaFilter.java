// Stand-in for the media SDK's filter interface (com.yy.hymedia.YYMediaFilter): one stage of the
// capture, encode or playback chain.
package com.yy.hymedia;

public interface YYMediaFilter {
    boolean processMediaSample(YYMediaSample sample, Object upstream);
}
