/*
 * Callbacks for actions taken on the personal page's header row.
 */
package tv.master.main.mine.adapter;

import tv.master.main.mine.model.RoomItem;

/**
 * 用户信息相关事件回调
 */

public interface PersonalActions {

    void onUserEdit(RoomItem item);

    void onSubscribeToggle(boolean notifyOn);

}
