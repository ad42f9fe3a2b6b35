/*
 * Fans every recognition callback out to a list of listeners, so one event source can drive
 * several consumers. Listeners are registered with addListener, and each callback passes the same
 * arguments to them in registration order. With no listeners registered, every callback does
 * nothing.
 */
package tv.master.live.asr.listener;

import java.util.ArrayList;

public class MultiRecogListener implements RecogListener {

    /**
     * List order is notification order. Adding the same listener twice makes it receive each
     * callback twice, and nothing here removes entries.
     */
    private ArrayList<RecogListener> listeners = new ArrayList<RecogListener>();

    public void addListener(RecogListener listener) {
        listeners.add(listener);
    }


    @Override
    public void onReady() {
        // Forwarding is synchronous, and the same holds for every method below. If one listener
        // throws, the exception leaves this loop and the listeners after it miss that callback.
        for (RecogListener listener : listeners) {
            listener.onReady();
        }
    }

    @Override
    public void onBegin() {
        for (RecogListener listener : listeners) {
            listener.onBegin();
        }

    }

    @Override
    public void onEnd() {
        for (RecogListener listener : listeners) {
            listener.onEnd();
        }

    }

    @Override
    public void onPartialResults(String[] results, RecogResult recogResult) {
        for (RecogListener listener : listeners) {
            // The results array and RecogResult are passed by reference, so every listener sees
            // the same objects and a change made by one is visible to the next.
            listener.onPartialResults(results, recogResult);
        }

    }

    @Override
    public void onFinalResults(String[] results, RecogResult recogResult) {
        for (RecogListener listener : listeners) {
            listener.onFinalResults(results, recogResult);
        }

    }

    @Override
    public void onResult(RecogResult result) {
        for (RecogListener listener : listeners) {
            listener.onResult(result);
        }

    }

    @Override
    public void onError(int errorCode, int subErrorCode, String descMessage, String rawMessage, RecogResult result) {
        for (RecogListener listener : listeners) {
            listener.onError(errorCode, subErrorCode, descMessage, rawMessage, result);
        }

    }

    @Override
    public void onLongSpeechFinish() {
        for (RecogListener listener : listeners) {
            listener.onLongSpeechFinish();
        }

    }

    @Override
    public void onVolume(int volumePercent, int volume) {
        for (RecogListener listener : listeners) {
            listener.onVolume(volumePercent, volume);
        }

    }

    @Override
    public void onAudioData(byte[] data, int offset, int length) {
        for (RecogListener listener : listeners) {
            // All listeners share one audio buffer. Only the range from offset for length bytes is
            // the valid data.
            listener.onAudioData(data, offset, length);
        }

    }

    @Override
    public void onExit() {
        for (RecogListener listener : listeners) {
            listener.onExit();
        }

    }

    @Override
    public void onPartialText(String results) {
        for (RecogListener listener : listeners) {
            listener.onPartialText(results);
        }
    }

    @Override
    public void onLoaded() {
        for (RecogListener listener : listeners) {
            listener.onLoaded();
        }

    }

    @Override
    public void onUnloaded() {
        for (RecogListener listener : listeners) {
            listener.onUnloaded();
        }

    }

}
