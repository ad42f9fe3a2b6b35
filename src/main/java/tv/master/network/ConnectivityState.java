/*
 * Two-value network state, connected or disconnected.
 */
package tv.master.network;

/**
 * 网络连接状态
 */
public enum ConnectivityState {

	CONNECTED, DISCONNECTED
}
