/*
 * Declares no methods; PusherSwitchPresenter implements it.
 */
package tv.master.live.pusher;

public interface PusherSwitchListener {
}
