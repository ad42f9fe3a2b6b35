/*
 * Callbacks for the speech engine's lifecycle, results, errors, volume and raw audio.
 * RecogEventAdapter maps engine event names onto them, and MultiRecogListener forwards each one to
 * several listeners.
 */
package tv.master.live.asr.listener;

public interface RecogListener {

    void onLoaded();

    void onUnloaded();

    void onReady();

    void onBegin();

    void onEnd();

    void onFinalResults(String[] result, RecogResult recogResult);

    void onResult(RecogResult result);

    void onError(int errorCode, int subErrorCode, String descMessage, String rawMessage, RecogResult result);

    void onLongSpeechFinish();

    void onVolume(int volumePercent, int volume);

    void onAudioData(byte[] data, int offset, int length);

    void onExit();

    void onPartialResults(String[] results, RecogResult recogResult);

    void onPartialText(String results);
}
