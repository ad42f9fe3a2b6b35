/*
 * Terminal scope codes where 0 means all, 1 app and 2 web.
 */
package tv.master.jce.YaoGuo;

import java.io.Serializable;

public final class ETermType implements Serializable {
    public static final int _ETermTypeALL = 0;
    public static final int _ETermTypeApp = 1;
    public static final int _ETermTypeWeb = 2;
}
