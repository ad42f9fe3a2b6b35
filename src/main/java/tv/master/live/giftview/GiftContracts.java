/*
 * Groups a lifecycle-bound gift view, which can show and hide a loading state, with the listener
 * it reports gift sends, failures and balance changes to.
 */
package tv.master.live.giftview;

import tv.master.lifecycle.LifecyclePresenter;
import tv.master.lifecycle.LifecycleView;

public class GiftContracts {

    public interface GiftView<E> extends LifecycleView<GiftEventListener, E> {
        void showLoading();

        void hideLoading();
    }

    public interface GiftEventListener extends LifecyclePresenter {

        void onGiftSent(int giftId, long diamond, long balance);

        void onGiftFailed(long diamond, long balance);

        void onBalanceUpdated(long oldBalance, long newBalance);

    }
}
