/*
 * Wraps the platform SpeechRecognizer and converts its callbacks into the named string events that
 * RecogEventAdapter consumes, each with a JSON params string. start creates the recognizer lazily
 * on first use, emitting "asr.loaded", and then begins listening. The inner Listener turns
 * readiness, speech boundaries, volume, partial and final results, and errors into events. Both a
 * final result and an error end with "asr.finish" followed by "asr.exit". release tears the
 * recognizer down so that a later start builds a new one.
 */
package tv.master.live.asr.error;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Map;

import tv.master.live.asr.listener.RecogEventAdapter;
import tv.master.live.asr.listener.RecogListener;

/**
 * Speech recognition on the platform's recognizer. Its callbacks are handed on as the engine
 * events that {@link RecogEventAdapter} turns into {@link RecogListener} calls ("asr.ready",
 * "asr.partial", "asr.finish"...), with the platform's error codes, which {@link AsrErrors}
 * describes; network errors carry the sub code 2100, no match 7001.
 */
public class SpeechEngine {
    private final Context context;
    private final RecogEventAdapter adapter;
    private SpeechRecognizer recognizer;
    private boolean acceptVolume;

    public SpeechEngine(Context context, RecogListener listener) {
        this.context = context;
        this.adapter = new RecogEventAdapter(listener);
    }

    /** params: "accept-audio-volume" (boolean) asks for volume events, "_language" (string) the language tag. */
    public void start(Map<String, Object> params) {
        // The recognizer is created only once and is reused across start/stop cycles until release
        // sets it back to null.
        if (recognizer == null) {
            if (!SpeechRecognizer.isRecognitionAvailable(context)) {
                // With no recognition service available, the caller receives the usual
                // asr.finish/asr.exit pair carrying ERROR_CLIENT, and no recognizer is kept.
                fireError(SpeechRecognizer.ERROR_CLIENT);
                return;
            }
            recognizer = SpeechRecognizer.createSpeechRecognizer(context);
            recognizer.setRecognitionListener(new Listener());
            event("asr.loaded", null);
        }
        // The volume flag is re-read on every start; a missing key, or any value other than
        // Boolean.TRUE, turns volume events off.
        acceptVolume = Boolean.TRUE.equals(params.get("accept-audio-volume"));
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // Asking for partial results is what makes the platform call onPartialResults, which feeds
        // the "asr.partial" events.
        intent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true);
        Object language = params.get("_language");
        if (language instanceof String) {
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, (String) language);
        }
        recognizer.startListening(intent);
    }

    public void stop() {
        if (recognizer != null) {
            recognizer.stopListening();
        }
    }

    /**
     * cancel comes before destroy so that an ongoing session is abandoned rather than finished;
     * nulling the field makes the next start create a recognizer again and emit "asr.loaded".
     */
    public void release() {
        if (recognizer != null) {
            recognizer.cancel();
            recognizer.destroy();
            recognizer = null;
            event("asr.unloaded", null);
        }
    }

    private void event(String name, JSONObject params) {
        // Every event is sent with an empty data array and zero offset and length; a null params
        // object becomes the string "{}".
        adapter.onEvent(name, params == null ? "{}" : params.toString(), new byte[0], 0, 0);
    }

    private void fireResults(Bundle bundle, String type) {
        // A null bundle or a missing result list both produce an empty "results_recognition" array
        // rather than leaving the key out.
        ArrayList<String> texts = bundle == null ? null : bundle.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        JSONObject json = new JSONObject();
        try {
            json.put("results_recognition", new JSONArray(texts == null ? new ArrayList<String>() : texts));
            json.put("result_type", type);
        } catch (JSONException ignored) {
        }
        event("asr.partial", json);
    }

    private void fireError(int error) {
        // Network and network-timeout errors share sub code 2100; any other error maps to
        // error*1000+1, for example ERROR_NO_MATCH (7) becomes 7001 and ERROR_CLIENT (5) becomes
        // 5001.
        int subError = (error == SpeechRecognizer.ERROR_NETWORK || error == SpeechRecognizer.ERROR_NETWORK_TIMEOUT)
                ? 2100 : error * 1000 + 1;
        JSONObject json = new JSONObject();
        try {
            json.put("error", error);
            json.put("sub_error", subError);
            json.put("desc", AsrErrors.describeAsrError(error));
        } catch (JSONException ignored) {
        }
        // "asr.finish" carries the error and is always followed by "asr.exit", the same order a
        // successful result uses.
        event("asr.finish", json);
        event("asr.exit", null);
    }

    private class Listener implements RecognitionListener {
        @Override
        public void onReadyForSpeech(Bundle params) {
            event("asr.ready", null);
        }

        @Override
        public void onBeginningOfSpeech() {
            event("asr.begin", null);
        }

        @Override
        public void onRmsChanged(float rmsdB) {
            if (acceptVolume) {
                // rms runs about -2..10 dB: mapped on 0..100 percent.
                int percent = Math.max(0, Math.min(100, (int) ((rmsdB + 2f) * 100f / 12f)));
                JSONObject json = new JSONObject();
                try {
                    json.put("volume-percent", percent);
                    // The raw dB is truncated toward zero, so -1.5 is sent as -1.
                    json.put("volume", (int) rmsdB);
                } catch (JSONException ignored) {
                }
                event("asr.volume", json);
            }
        }

        @Override
        public void onBufferReceived(byte[] buffer) {
        }

        @Override
        public void onEndOfSpeech() {
            event("asr.end", null);
        }

        @Override
        public void onError(int error) {
            fireError(error);
        }

        @Override
        public void onResults(Bundle results) {
            // The final texts go out first as an "asr.partial" event marked final_result, then
            // "asr.finish" with error 0, which RecogResult.hasError reads as no error.
            fireResults(results, "final_result");
            JSONObject json = new JSONObject();
            try {
                json.put("error", 0);
            } catch (JSONException ignored) {
            }
            event("asr.finish", json);
            event("asr.exit", null);
        }

        @Override
        public void onPartialResults(Bundle partialResults) {
            fireResults(partialResults, "partial_result");
        }

        @Override
        public void onEvent(int eventType, Bundle params) {
        }
    }
}
