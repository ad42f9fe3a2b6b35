/*
 * Declares a single accessor that hands out the TXLivePlayer instance.
 */
package tv.master.live;

import com.tencent.rtmp.TXLivePlayer;

/**
 * 实现{@link LivePlayerProvider}提供直播播放器对象.
 */
public interface LivePlayerProvider {
    TXLivePlayer getPlayer();
}
