/*
 * Declares the playback operations a backend implements and gives subclasses three notify methods
 * that send attach, finish and detach events to the registered listeners. Subclasses decide when
 * to fire these events; other code only adds and removes listeners.
 */
package tv.master.training;

import java.util.HashSet;
import java.util.Set;

/**
 * Base for playback backends. It keeps a set of listeners, so adding the same listener twice has
 * no effect and notification order is undefined.
 */
public abstract class PlaybackController {

    private Set<Listener> listeners = new HashSet<>();
    /**
     * Reused copy of the listeners that each notification iterates over, so a listener may call
     * addListener or removeListener during its callback without disturbing the loop.
     */
    private Set<Listener> snapshot = new HashSet<>();

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    protected void notifyAttached() {
        // With no listeners the copy is skipped entirely.
        if (!listeners.isEmpty()) {
            snapshot.clear();
            snapshot.addAll(listeners);
            for (Listener listener : snapshot) {
                listener.onAttached(this);
            }
        }
    }

    protected void notifyDetached() {
        if (!listeners.isEmpty()) {
            snapshot.clear();
            snapshot.addAll(listeners);
            for (Listener listener : snapshot) {
                listener.onDetached(this);
            }
        }
    }

    protected void notifyFinished() {
        if (!listeners.isEmpty()) {
            snapshot.clear();
            snapshot.addAll(listeners);
            for (Listener listener : snapshot) {
                listener.onFinished(this);
            }
        }
    }

    public abstract void setVolume(float volume);

    public abstract void start();

    public abstract void pause();

    public abstract void resume();

    public abstract void release();

    public abstract void stop();

    public interface Listener {

        void onAttached(PlaybackController controller);

        void onFinished(PlaybackController controller);

        void onDetached(PlaybackController controller);

    }

    /**
     * No-op implementation, so a listener can override only the events it needs.
     */
    public static class ListenerAdapter implements Listener {
        @Override
        public void onAttached(PlaybackController controller) {
        }

        @Override
        public void onFinished(PlaybackController controller) {
        }

        @Override
        public void onDetached(PlaybackController controller) {
        }
    }

}
