package tv.master.living.living;

import com.yy.hymedia.YYMediaSample;
import com.yy.hymedia.audio.YYAudio;
import com.yy.hymedia.buffer.JVideoEncodedData;
import com.yy.hymedia.present.TransmitUploadFilter;

import dalritro.tv.yystreampusher.livetube.LivingManager;

/**
 * Takes the encoded video and the captured audio of a broadcast between startTrans and stopTrans,
 * for the live tube of the LivingManager. The tube is the media SDK's upstream: its stand-in
 * carries no data, so what arrives here goes no further.
 */
public class AVTackleListener implements TransmitUploadFilter.IVideoCallBack, YYAudio.IYYAudioCallback {

    private LivingManager mLivingManager;
    private volatile boolean mTrans = false;

    public void setLivingManager(LivingManager livingManager) {
        mLivingManager = livingManager;
    }

    public void startTrans() {
        mTrans = true;
    }

    public void stopTrans() {
        mTrans = false;
    }

    @Override
    public void onVideoEncodedData(YYMediaSample sample) {
    }

    @Override
    public void onVideoSoftEncodedData(JVideoEncodedData[] videoList) {
    }

    @Override
    public void onAudioData(byte[] data, int size) {
    }

    @Override
    public void onLinkAudioData(byte[] data, int size) {
    }
}
