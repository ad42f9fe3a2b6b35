// Stand-in for the live-video SDK's live play settings (com.tencent.rtmp.TXLivePlayConfig).
package com.tencent.rtmp;

/**
 * Only stores the retry and nearest-IP settings; the stub player never reads them.
 */
public class TXLivePlayConfig {
    int mConnectRetryCount = 3;
    int mConnectRetryInterval = 3;
    boolean mEnableNearestIP = true;

    public void setConnectRetryCount(int count) {
        mConnectRetryCount = count;
    }

    public void setConnectRetryInterval(int seconds) {
        mConnectRetryInterval = seconds;
    }

    public void setEnableNearestIP(boolean enable) {
        mEnableNearestIP = enable;
    }
}
