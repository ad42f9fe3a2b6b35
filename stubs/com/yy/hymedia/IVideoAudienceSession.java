// Stand-in for the media SDK's audience session interface (com.yy.hymedia.IVideoAudienceSession).
package com.yy.hymedia;

public interface IVideoAudienceSession {
    boolean processMediaStream(int type, byte[] data);
}
