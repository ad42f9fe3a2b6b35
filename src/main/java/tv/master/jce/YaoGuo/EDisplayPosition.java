/*
 * Defines two int codes, screen as 1 and chat as 2, with no behaviour.
 */
package tv.master.jce.YaoGuo;

import java.io.Serializable;

public final class EDisplayPosition implements Serializable {
    public static final int _CHAT = 2;
    public static final int _SCREEN = 1;
}
