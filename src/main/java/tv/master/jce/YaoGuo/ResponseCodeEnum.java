/*
 * Holds the integer return codes, zero for success and one for error.
 */
package tv.master.jce.YaoGuo;

import java.io.Serializable;

public final class ResponseCodeEnum implements Serializable {

    public static final int _SUCCESS = 0;
    public static final int _ERROR = 1;
}
