// Stand-in for the live-video SDK's on-demand play settings (com.tencent.rtmp.TXVodPlayConfig).
package com.tencent.rtmp;

public class TXVodPlayConfig {
}
