/*
 * Mult training stage codes 1 to 6: wait-join, detection, doing, rest, pause and finish; 0 is
 * unnamed.
 */
package tv.master.jce.YaoGuo;

import java.io.Serializable;

public final class EMultTrainingStage implements Serializable {
    public static final int _DETECTION = 2;
    public static final int _DOING = 3;
    public static final int _FINISH = 6;
    public static final int _PAUSE = 5;
    public static final int _REST = 4;
    public static final int _WAIT_JOIN = 1;
}
