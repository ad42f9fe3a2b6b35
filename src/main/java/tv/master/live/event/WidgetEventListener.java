package tv.master.live.event;

import tv.master.module.room.player.listener.WidgetEventCallback;

/**
 * What the live room's player widgets report to their host: a control's event (1 back, 2
 * barrage, 6 settings, 7 lines, 8 full screen, 9 retry, 10 pay, 11 casting, 12 hot words, 13
 * gift), with the callback that some of them answer through, and the showing and hiding of the
 * controls.
 */
public interface WidgetEventListener {
    void onWidgetEvent(int id, Object data, WidgetEventCallback callback);

    void onControlsVisibilityChanged(boolean visible);

    void onControlsHidden();
}
