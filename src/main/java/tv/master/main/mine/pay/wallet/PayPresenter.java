/*
 * Wallet payment actions: load packages, choose a pay type, create an order, recheck on resume.
 */
package tv.master.main.mine.pay.wallet;

import io.reactivex.disposables.Disposable;

public interface PayPresenter {

    Disposable loadWallet();

    void setPayType(String payType);

    void createOrder(String payType, String payCurrency);

    void resumeCheck();

    String getPayType();

}
