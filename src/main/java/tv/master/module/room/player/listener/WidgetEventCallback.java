/*
 * Single-method callback through which a widget's host hands a result back to the widget.
 */
package tv.master.module.room.player.listener;

public interface WidgetEventCallback {
    void onCallback(Object params);
}
