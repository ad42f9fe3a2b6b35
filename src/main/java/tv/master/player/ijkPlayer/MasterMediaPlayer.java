/*
 * Wraps an IjkMediaPlayer behind the app's AbstractMediaPlayer interface, passing most calls
 * straight through to it. The constructor sets the ijk decoding and startup options, so every
 * instance starts the same way. It also tracks the render target, either a SurfaceHolder or a bare
 * Surface. It listens to the holder's callbacks so the ijk player follows the surface as it is
 * created and destroyed. A wake lock is built from the context and mode given to setWakeMode.
 * prepareAsync and start take the lock, and stop and release drop it.
 */
package tv.master.player.ijkPlayer;

import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.FileDescriptor;
import java.io.IOException;
import java.util.Map;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import tv.danmaku.ijk.media.player.MediaInfo;
import tv.master.player.AbstractMediaPlayer;
import tv.master.player.IMasterMediaPlayer;
import tv.master.player.MTMediaInfo;

public class MasterMediaPlayer extends AbstractMediaPlayer implements SurfaceHolder.Callback{
    private static final String TAG = "IjkMasterMediaPlayer" ;

    /**
     * Created in the constructor and never reassigned in this class, so the null checks in
     * setDataSource and getMediaInfo do not fire for a constructed instance.
     */
    IjkMediaPlayer mIjkPlayer = null;

    /**
     * At most one of the two targets is used at a time: setSurface clears the holder, and
     * setDisplay replaces the surface with the holder's own.
     */
    SurfaceHolder mSurfaceHolder; //用于应用程序显示的Surface
    Surface mSurface; //当前渲染用的Surface

    private Context mContext;
    private PowerManager.WakeLock mWakeLock = null;
    /**
     * Flags passed to PowerManager.newWakeLock; ON_AFTER_RELEASE is always added to them.
     */
    private int mWakeMode;

    public MasterMediaPlayer(){
        mIjkPlayer = new IjkMediaPlayer();

        // MediaCodec first appeared in API 16 (Jelly Bean), so the mediacodec option is turned on
        // only from that level up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
            mIjkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 1);
        }else{
            mIjkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 0);
        }

        //跳帧处理,放CPU处理较慢时，进行跳帧处理，保证播放流程，画面和声音同步
        mIjkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "framedrop", 1);
        //准备完成后不自动开始播放
        mIjkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "start-on-prepared", 0);
        // The value 48 for skip_loop_filter is handed to the codec as given.
        mIjkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "http-detect-range-support", 0);
        mIjkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "skip_loop_filter", 48);

        mIjkPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
    }

    @Override
    public void setDisplay(SurfaceHolder sh) {
        // Returning early on the same holder keeps this object from being added twice to that
        // holder's callback list.
        if(mSurfaceHolder == sh){
            return;
        }

        if(mSurfaceHolder != null){
            mSurfaceHolder.removeCallback(this);
        }

        mSurfaceHolder = sh;
        mSurface = null;

        // The holder's surface may not exist yet; in that case surfaceCreated attaches it later
        // through the callback added below.
        if(mSurfaceHolder != null){
            mSurface = mSurfaceHolder.getSurface();
            if(mSurface != null) {
                mIjkPlayer.setSurface(mSurface);
            }

            mSurfaceHolder.addCallback(this);
        }
    }

    @Override
    public void setSurface(Surface surface) {
        // Switching to a bare Surface detaches from any holder, so its later surface callbacks no
        // longer redirect the player.
        if(mSurfaceHolder != null) {
            mSurfaceHolder.removeCallback(this);
            mSurfaceHolder = null;
            mSurface = null;
        }

        mSurface = surface;
        mIjkPlayer.setSurface(surface);
    }

    @Override
    public void setDataSource(Context context, Uri uri)
            throws IOException, IllegalArgumentException, SecurityException, IllegalStateException {
        if (mIjkPlayer != null) {
            mIjkPlayer.setDataSource(context, uri);
        }
    }

    @Override
    public void setDataSource(
            Context context, Uri uri, Map<String, String> headers)
            throws IOException, IllegalArgumentException, SecurityException, IllegalStateException {
        if (mIjkPlayer != null) {
            mIjkPlayer.setDataSource(context, uri, headers);
        }
    }

    @Override
    public void setDataSource(String path)
            throws IOException, IllegalArgumentException, SecurityException, IllegalStateException {
        if (mIjkPlayer != null) {
            mIjkPlayer.setDataSource(path);
        }
    }

    @Override
    public void setDataSource(FileDescriptor fd)
            throws IOException, IllegalArgumentException, IllegalStateException {
        if (mIjkPlayer != null) {
            mIjkPlayer.setDataSource(fd);
        }
    }

    @Override
    public String getDataSource() {
        return mIjkPlayer.getDataSource();
    }

    @Override
    public void prepareAsync() throws IllegalStateException {
        // The wake lock is not reference counted, so taking it here and again in start still needs
        // only one release.
        acquireWakeLock();
        mIjkPlayer.prepareAsync();
    }

    @Override
    public void start() throws IllegalStateException {
        acquireWakeLock();
        mIjkPlayer.start();
    }

    @Override
    public void stop() throws IllegalStateException {
        releaseWakeLock();
        mIjkPlayer.stop();
    }

    @Override
    public void pause() throws IllegalStateException {
        mIjkPlayer.pause();
    }


    @Override
    public void setWakeMode(Context context, int mode) {
        mContext = context;
        mWakeMode = mode;
    }

    @Override
    public void setScreenOnWhilePlaying(boolean screenOn) {
    }

    @Override
    public int getVideoWidth() {
        return mIjkPlayer.getVideoWidth();
    }

    @Override
    public int getVideoHeight() {
        return mIjkPlayer.getVideoHeight();
    }

    @Override
    public int getVideoSarNum() {
        return mIjkPlayer.getVideoSarNum();
    }

    @Override
    public int getVideoSarDen() {
        return mIjkPlayer.getVideoSarDen();
    }

    @Override
    public boolean isPlaying() {
        return mIjkPlayer.isPlaying();
    }

    @Override
    public void seekTo(long msec) throws IllegalStateException {
        mIjkPlayer.seekTo(msec);
    }

    @Override
    public long getCurrentPosition() {
        return mIjkPlayer.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return mIjkPlayer.getDuration();
    }

    @Override
    public void release() {
        // setDisplay(null) unregisters the holder callback and clears mSurface before the native
        // player is released.
        releaseWakeLock();
        setDisplay(null);
        mIjkPlayer.release();
    }

    @Override
    public void reset() {
        // After reset, the stored target is applied again so the next data source renders to the
        // same place. A bare Surface is preferred, and the holder is used otherwise, which passes
        // null when neither was set.
        mIjkPlayer.reset();
        if(mSurface != null){
            mIjkPlayer.setSurface(mSurface);
        }else{
            mIjkPlayer.setDisplay(mSurfaceHolder);
        }
    }

    @Override
    public void setLooping(boolean looping) {
        mIjkPlayer.setLooping(looping);
    }

    @Override
    public boolean isLooping() {
        return mIjkPlayer.isLooping();
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        mIjkPlayer.setVolume(leftVolume,rightVolume);
    }

    @Override
    public int getAudioSessionId() {
        return mIjkPlayer.getAudioSessionId();
    }

    @Override
    public MTMediaInfo getMediaInfo() {
        // Returns null only if there is no ijk player. Only four fields are copied, and
        // mVideoDecoder takes ijk's mVideoDecoderImpl value.
        MTMediaInfo mtMediaInfo = null;
        if (mIjkPlayer != null){
            mtMediaInfo = new MTMediaInfo();
            MediaInfo info = mIjkPlayer.getMediaInfo();
            mtMediaInfo.mMediaPlayerName = info.mMediaPlayerName;
            mtMediaInfo.mVideoDecoder= info.mVideoDecoderImpl;
            mtMediaInfo.mAudioDecoder = info.mAudioDecoder;
            mtMediaInfo.mAudioDecoderImpl = info.mAudioDecoderImpl;
        }
        return mtMediaInfo;
    }

    private void acquireWakeLock(){
        // The lock is created lazily and only after setWakeMode has supplied a context; without
        // one, playback runs with no wake lock.
        if (mWakeLock == null && mContext != null) {
            PowerManager pm = ((PowerManager) mContext.getSystemService(Context.POWER_SERVICE));
            mWakeLock = pm.newWakeLock(mWakeMode | PowerManager.ON_AFTER_RELEASE, this.getClass().getCanonicalName());
            mWakeLock.setReferenceCounted(false);
        }
        if (mWakeLock != null) {
            Log.d(TAG,"mWakeLock.acquire...");
            mWakeLock.acquire();
        }
    }

    private void releaseWakeLock(){
        // Setting the field to null makes the next acquireWakeLock build a new lock, using
        // whatever mode is current by then.
        if (mWakeLock != null && mWakeLock.isHeld()) {
            Log.d(TAG, "mWakeLock.release...");
            mWakeLock.release();
            mWakeLock = null;
        }
    }

    @Override
    public void setLogEnabled(boolean enable) {
        mIjkPlayer.setLogEnabled(enable);
    }

    @Override
    public boolean isPlayable() {
        return mIjkPlayer.isPlayable();
    }

    @Override
    public void setAudioStreamType(int streamtype) {
        mIjkPlayer.setAudioStreamType(streamtype);
    }

    @Override
    public void setKeepInBackground(boolean keepInBackground) {
        mIjkPlayer.setKeepInBackground(keepInBackground);
    }

    @Override
    public void setCallback(IMasterMediaPlayer.MediaCallback callback) {

    }

    @Override
    public void setMonitorFlag(int flag) {

    }

    /**
     * Only the holder set by setDisplay is acted on; callbacks from a holder that has since been
     * replaced are ignored.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if(holder == mSurfaceHolder){
            mSurface = mSurfaceHolder.getSurface();
            mIjkPlayer.setSurface(mSurface);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Detaching here stops the player from rendering into a surface that is going away;
        // surfaceCreated attaches the new one.
        if(holder == mSurfaceHolder){
            mIjkPlayer.setDisplay(null);
        }
    }
}
