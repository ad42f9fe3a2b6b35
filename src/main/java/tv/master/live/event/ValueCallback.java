/*
 * Single-method callback that is handed an int value through onValue.
 */
package tv.master.live.event;

public interface ValueCallback {
    void onValue(int value);
}
