// Stand-in for ijkplayer's MediaInfo (ijkplayer-java is not served by a registry): names of the player
// and decoders in use.
package tv.danmaku.ijk.media.player;

public class MediaInfo {
    public String mMediaPlayerName;
    public String mVideoDecoder;
    public String mVideoDecoderImpl;
    public String mAudioDecoder;
    public String mAudioDecoderImpl;
}
