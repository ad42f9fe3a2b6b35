/*
 * Screen callbacks for wallet payment: package list, error codes and messages, order and payment
 * events, session end, plus lifecycle binding for Rx streams.
 */
package tv.master.main.mine.pay.wallet;

import java.util.List;

import tv.master.api.pay.PaymentInfoV4;
import tv.master.basemvp.ActivityLifecycleBinder;

public interface PayView extends ActivityLifecycleBinder {

    void showPackages(List<PaymentInfoV4.Package> datas);

    void showError(int status, String msg);

    void onOrderCreated();

    void onQuerySuccess();

    void showErrorCode(int status);

    void showMessage(String status);

    void onPayCancelled();

    void onPaySuccess();

    void onSessionEnd();

}
