/*
 * Callbacks a list raises for a subscribed-room row: tap, and notification cancel.
 */
package tv.master.module.user.following;

import tv.master.jce.SubscribeRoomInfo;

public interface RecyclerViewClickListener
{
    void onItemClick(SubscribeRoomInfo item, int position);

    void onItemCancelNotification(SubscribeRoomInfo item, int position);
}
