package tv.master.jce.YaoGuo;

import java.io.Serializable;

/**
 * 订阅状态
 */
public final class SubscribeAction implements Serializable {
	/**
	 * 订阅
	 */
	public static final int _SA_SUBSCRIBE = 1;
	/**
	 * 取消订阅
	 */
	public static final int _SA_UNSUBSCRIBE = 2;
}
