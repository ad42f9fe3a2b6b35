package tv.master.jce.YaoGuo;

import java.io.Serializable;

/**
 * Channels are numbered 200 to 204, so 0 is not a valid channel.
 */
public final class EDepositChannels implements Serializable
{
	//手动补单
	//@alias=_EDC_ByHand
	public static final int _EDC_ByHand = 200;

	//支付宝
	//@alias=_EDC_Alipay
	public static final int _EDC_Alipay = 201;

	//微信
	//@alias=_EDC_WeChat
	public static final int _EDC_WeChat = 202;

	//苹果内购
	//@alias=_EDC_IAP
	public static final int _EDC_IAP = 203;

	//@alias=_EDC_REFUND
	public static final int _EDC_REFUND = 204;

}
