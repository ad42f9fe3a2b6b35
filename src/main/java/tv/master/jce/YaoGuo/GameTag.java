/*
 * Declares one int constant, zero, for the tag named all.
 */
package tv.master.jce.YaoGuo;

import java.io.Serializable;

public final class GameTag implements Serializable {
    public static final int _GAME_TAG_ALL = 0;
}
