package tv.master.jce.YaoGuo;

import java.io.Serializable;

/**
 * 屏幕方向类型
 */
public final class OrientationType implements Serializable {
    //横屏
    public static final int _HORIZONTAL = 0;
    //竖屏
    public static final int _VERTICAL = 1;
}
