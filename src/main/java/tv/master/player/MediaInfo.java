/*
 * Holds the same fields as MTMediaInfo: player name, video and audio decoders, and metadata.
 */
package tv.master.player;

public class MediaInfo {
    public String mMediaPlayerName;

    public String mVideoDecoder;
    public String mVideoDecoderImpl;

    public String mAudioDecoder;
    public String mAudioDecoderImpl;

    public MasterMediaMeta mMeta;
}// end of class MediaInfo
