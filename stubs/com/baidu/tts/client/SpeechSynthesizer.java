// Stand-in for the Baidu text-to-speech engine (a device, not served by any registry). It speaks
// to nothing: speak() keeps the text (see spoken()) and reports, on the main thread, the start,
// the progress and the end of synthesis and of speech, as the engine would.
package com.baidu.tts.client;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpeechSynthesizer {
    public static final String PARAM_SPEED = "SPEED";

    private static SpeechSynthesizer instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<String> spoken = new ArrayList<>();
    private final Map<String, String> params = new HashMap<>();
    private SpeechSynthesizerListener listener;
    private int nextId;

    public static synchronized SpeechSynthesizer getInstance() {
        if (instance == null) {
            instance = new SpeechSynthesizer();
        }
        return instance;
    }

    public void setContext(Context context) {
    }

    /** Keeps an engine setting such as PARAM_SPEED; returns 0. */
    public synchronized int setParam(String key, String value) {
        params.put(key, value);
        return 0;
    }

    public void setSpeechSynthesizerListener(SpeechSynthesizerListener listener) {
        this.listener = listener;
    }

    /** Speaks text; returns 0. The utterance ids are "0", "1", ... in order. */
    public synchronized int speak(final String text) {
        spoken.add(text);
        final String id = String.valueOf(nextId++);
        main.post(new Runnable() {
            @Override
            public void run() {
                SpeechSynthesizerListener l = listener;
                if (l != null) {
                    int length = text == null ? 0 : text.length();
                    l.onSynthesizeStart(id);
                    l.onSynthesizeFinish(id);
                    l.onSpeechStart(id);
                    l.onSpeechProgressChanged(id, length);
                    l.onSpeechFinish(id);
                }
            }
        });
        return 0;
    }

    /** Drops the utterances not yet reported. */
    public int stop() {
        main.removeCallbacksAndMessages(null);
        return 0;
    }

    public void release() {
        stop();
        listener = null;
    }

    /** The texts spoken so far, oldest first. */
    public synchronized List<String> spoken() {
        return new ArrayList<>(spoken);
    }
}
