/*
 * Plain data holder naming the player, its video and audio decoders, and metadata.
 */
package tv.master.player;

public class MTMediaInfo {
    public String mMediaPlayerName;

    public String mVideoDecoder;
    public String mVideoDecoderImpl;

    public String mAudioDecoder;
    public String mAudioDecoderImpl;

    public MasterMediaMeta mMeta;
}
