/*
 * Adds four response codes in the 300 and 400 ranges, using numbers that no YaoGuoRspCode constant
 * takes.
 */
package tv.master.jce.YaoGuo;

import java.io.Serializable;

public final class YaoGuoTarsRspCode implements Serializable {
    public static final int _kMRC_HAS_RUNNING_LIVING_TRAINING = 303;
    public static final int _kMRC_LESSON_RATING_CONTENT_TOO_LONG = 405;
    public static final int _kMRC_LESSON_HAS_RATING = 403;
    public static final int _kMRC_LIVING_TRAINING_HAS_CLOSE = 304;
}
