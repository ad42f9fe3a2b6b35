/*
 * Share type codes numbered 1 to 5, one per share target; 0 is unnamed.
 */
package tv.master.jce.YaoGuo;

import java.io.Serializable;

public final class EShareType implements Serializable {
    public static final int _ST_QQ = 4;
    public static final int _ST_QZONE = 5;
    public static final int _ST_WECHAT = 2;
    public static final int _ST_WECHAT_CIRCLE = 3;
    public static final int _ST_WEIBO = 1;
}
