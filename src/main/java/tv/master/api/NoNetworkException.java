package tv.master.api;

/**
 * 没有网络的异常
 */
public class NoNetworkException extends RuntimeException {
}
