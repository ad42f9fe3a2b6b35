/*
 * Action ids that a player widget passes to its host, with one dispatch method that takes the id,
 * optional data and an optional result callback.
 */
package tv.master.module.room.player.listener;

public interface WidgetEventListener {

    int ACTION_BACK = 1;
    int ACTION_DANMAKU = 2;
    int ACTION_VIDEO_STATE = 3;  //播放，暂停
    int ACTION_REFRESH = 4;
    int ACTION_SHOW_LANDSPACE_INPUTDIALOG = 5;
    int ACTION_SETTING = 6;
    int ACTION_BITRATE = 7;
    int ACTION_ORIENTATION = 8;
    int ACTION_RETRY_JOINROOM = 9;

    boolean action(int id, Object data, WidgetEventCallback callback);
}
