package tv.master.main.mine.pay;

/**
 * 支付方式
 */
public class PayType {
    /**
     * 微信
     */
    public static final String WEIXIN = "Weixin";
    /**
     * 支付宝
     */
    public static final String ZFB = "Zfb";
}
