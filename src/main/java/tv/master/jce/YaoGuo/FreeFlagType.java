package tv.master.jce.YaoGuo;

import java.io.Serializable;

/**
 * 优惠减免方式
 */
public final class FreeFlagType implements Serializable {

    /**
     * 不免除
     */
    public static final int _FREE_FLAG_TYPE_NOT_FREE = 0;

    /**
     * 免除支付操作
     */
    public static final int _FREE_FLAG_TYPE_FREE = 1;

    /**
     * 免费体验
     */
    public static final int _FREE_FLAG_TYPE_IN_FREE_TIME = 2;

    /**
     * 全部
     */
    public static final int _FREE_FLAG_TYPE_ALL = -1;

}
