/*
 * Pairs the abstract gift presenter, bound to a GiftViewCallback through BasePresenter, with the
 * callbacks it uses to show coin balance, gift counts, errors and toasts.
 */
package tv.master.live.giftview;

import tv.master.basemvp.BasePresenter;
import tv.master.jce.YaoGuo.GiftItem;

public interface GiftContract {

    abstract class GiftPresenter extends BasePresenter<GiftViewCallback> {

        public abstract void setRoomInfo(long roomId, long pid, int lessonId);

        public abstract boolean sendGift(GiftItem giftItem,int giftCount);

    }


    interface GiftViewCallback {
        void showToast(String message);

        void showBalance(int giftId);

        void showGiftCount(int giftId,int leftCount);

        void showGiftError(int giftId,String giftName,int giftCount);


        void showCoinBalance(long balance);
    }
}
