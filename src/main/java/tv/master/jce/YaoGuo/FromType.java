/*
 * Integer codes for the client platform a login comes from, numbered 0 to 3; the class holds only
 * these constants.
 */
package tv.master.jce.YaoGuo;

import java.io.Serializable;

public final class FromType implements Serializable {

    /**
     * 客户端
     */
    public static final int _ENUM_LOGIN_PC = 0;

    /**
     * 安卓
     */
    public static final int _ENUM_LOGIN_ANDROID = 1;

    /**
     * ios
     */
    public static final int _ENUM_LOGIN_IOS = 2;

    /**
     * 手机客户端
     */
    public static final int _ENUM_LOGIN_WIN_PHONE = 3;

}
