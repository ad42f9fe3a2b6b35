/*
 * Presenter identity codes from 0 for none through normal 1, contracted 2 and star 3.
 */
package tv.master.jce.YaoGuo;

import java.io.Serializable;

public final class EPresenterIdentity implements Serializable {
    public static final int _EPI_Contracted = 2;
    public static final int _EPI_None = 0;
    public static final int _EPI_Normal = 1;
    public static final int _EPI_Star = 3;
}
