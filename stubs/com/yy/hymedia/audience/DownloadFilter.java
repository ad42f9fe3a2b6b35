// Stand-in for the media SDK's download stage (com.yy.hymedia.audience.DownloadFilter): the head
// of an audience chain, it hands each received sample to the next stage.
package com.yy.hymedia.audience;

import com.yy.hymedia.YYMediaFilter;
import com.yy.hymedia.YYMediaSample;

public class DownloadFilter implements YYMediaFilter {
    public YYMediaFilter mDownStream = null;
    private final boolean mGpuRender;

    public DownloadFilter(boolean gpuRender) {
        mGpuRender = gpuRender;
    }

    @Override
    public boolean processMediaSample(YYMediaSample sample, Object upstream) {
        return mDownStream != null && mDownStream.processMediaSample(sample, this);
    }
}
