/*
 * Single-method callback that is handed an event as an untyped Object.
 */
package tv.master.live.event;

public interface EventCallback {
    void onEvent(Object object);
}
