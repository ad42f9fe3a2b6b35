/*
 * Single-method callback that is handed a GiftItem through onGiftSelected.
 */
package tv.master.live.event;

import tv.master.jce.YaoGuo.GiftItem;

/**
 * gift select listener
 */

public interface GiftListener {
    void onGiftSelected(GiftItem giftItem);
}
