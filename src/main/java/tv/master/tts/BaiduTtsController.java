/*
 * Pairs each spoken text with its callback through a FIFO queue. speak adds the callback and hands
 * the text to the engine, and onSpeechFinish or onError later removes the oldest entry and runs
 * it, so callbacks fire in the order the texts were given. Each engine event reaches the user
 * listener first. getInstance shares one controller until release clears it.
 */
package tv.master.tts;

import android.content.Context;

import com.baidu.tts.client.SpeechError;
import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.SpeechSynthesizerListener;
import com.duowan.ark.app.BaseApp;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Speaks texts through the Baidu speech engine. Each finished or failed text runs the callback it
 * was spoken with, and every engine event also goes to the user listener.
 */
public class BaiduTtsController implements SpeechSynthesizerListener {

    private static BaiduTtsController sInstance;

    private final SpeechSynthesizer synthesizer;
    /**
     * One entry per text handed to the engine and not yet finished, oldest first. It is changed
     * only under this object's lock.
     */
    private final Queue<Runnable> pending = new ArrayDeque<>();
    private SpeechSynthesizerListener userListener;

    private BaiduTtsController(Builder builder) {
        synthesizer = SpeechSynthesizer.getInstance();
        // Only the application context is kept, so the engine does not hold on to an Activity
        // passed to the Builder.
        synthesizer.setContext(builder.context.getApplicationContext());
        // The speed goes to the engine as decimal text, e.g. setSpeed(7) sends "7".
        synthesizer.setParam(SpeechSynthesizer.PARAM_SPEED, String.valueOf(builder.speed));
        synthesizer.setSpeechSynthesizerListener(this);
        // The init callback runs synchronously inside build(), before the controller is returned.
        if (builder.initCallback != null) {
            builder.initCallback.onResult(true, null);
        }
    }

    /**
     * The app's shared controller, started on first use.
     */
    public static synchronized BaiduTtsController getInstance() {
        if (sInstance == null) {
            sInstance = new Builder(BaseApp.app).build();
        }
        return sInstance;
    }

    public void setUserListener(SpeechSynthesizerListener listener) {
        this.userListener = listener;
    }

    public void speakText(String text) {
        speak(text, null);
    }

    /**
     * callback, which may be null, runs once the text has been spoken or has failed.
     */
    public synchronized void speak(String text, Runnable callback) {
        // ArrayDeque rejects null elements, so a missing callback is queued as NOTHING. That keeps
        // one entry per text, so later finishes still pair with the right callback.
        pending.add(callback == null ? NOTHING : callback);
        synthesizer.speak(text);
    }

    /**
     * Drops the texts not yet spoken, with their callbacks.
     */
    public synchronized void stop() {
        pending.clear();
        synthesizer.stop();
    }

    public synchronized void release() {
        stop();
        synthesizer.release();
        // Only the shared instance clears the field, and the next getInstance() then builds a new
        // controller. A controller made by a Builder leaves it untouched.
        if (sInstance == this) {
            sInstance = null;
        }
    }

    private void finished() {
        Runnable callback;
        synchronized (this) {
            // Only the poll is locked. The callback runs after the lock is released, so threads
            // calling speak or stop do not wait on it.
            callback = pending.poll();
        }
        // An empty queue, for example after stop(), gives null, and nothing runs.
        if (callback != null) {
            callback.run();
        }
    }

    @Override
    public void onSynthesizeStart(String utteranceId) {
        if (userListener != null) userListener.onSynthesizeStart(utteranceId);
    }

    @Override
    public void onSynthesizeDataArrived(String utteranceId, byte[] audioData, int progress) {
        if (userListener != null) userListener.onSynthesizeDataArrived(utteranceId, audioData, progress);
    }

    @Override
    public void onSynthesizeFinish(String utteranceId) {
        if (userListener != null) userListener.onSynthesizeFinish(utteranceId);
    }

    @Override
    public void onSpeechStart(String utteranceId) {
        if (userListener != null) userListener.onSpeechStart(utteranceId);
    }

    @Override
    public void onSpeechProgressChanged(String utteranceId, int progress) {
        if (userListener != null) userListener.onSpeechProgressChanged(utteranceId, progress);
    }

    @Override
    public void onSpeechFinish(String utteranceId) {
        if (userListener != null) userListener.onSpeechFinish(utteranceId);
        finished();
    }

    @Override
    public void onError(String utteranceId, SpeechError error) {
        if (userListener != null) userListener.onError(utteranceId, error);
        // An error ends a text as a finish does, so that text's callback still runs.
        finished();
    }

    private static final Runnable NOTHING = new Runnable() {
        @Override
        public void run() {
        }
    };

    public static class Builder {
        private final Context context;
        private int speed = 5;
        private InitCallback initCallback;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Speaking speed from 0 to 9; 5 is the engine's normal speed.
         */
        public Builder setSpeed(int speed) {
            this.speed = speed;
            return this;
        }

        public Builder setInitCallback(InitCallback initCallback) {
            this.initCallback = initCallback;
            return this;
        }

        public BaiduTtsController build() {
            return new BaiduTtsController(this);
        }
    }
}
