package tv.master.jce.YaoGuo;

import java.io.Serializable;

/**
 * 拉流的返回的code
 */
public final class LiveAddrErrorCode implements Serializable
{

	/**
	 * 非法url
	 */
	public static final int _LiveAddr_INVALID_ADDR = 100002;
	/**
	 * 服务端错误
	 */
	public static final int _LiveAddr_SERVER_ERROR = 100001;

}
