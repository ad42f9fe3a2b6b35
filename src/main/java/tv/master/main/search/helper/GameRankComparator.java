/*
 * Compares two ranked games by lScore in reverse of natural order.
 */
package tv.master.main.search.helper;

import java.util.Comparator;

import tv.master.jce.YaoGuo.GameRankBaseInfo;

/**
 * Orders ranked games by lScore, highest first.
 */
public class GameRankComparator implements Comparator<GameRankBaseInfo> {

    @Override
    public int compare(GameRankBaseInfo one, GameRankBaseInfo two) {
        // Swapping the arguments reverses the order: for scores 5 and 9, Long.compare(9, 5) is
        // positive, so 9 sorts first; Long.compare also avoids the overflow of subtracting longs.
        return Long.compare(two.lScore, one.lScore);
    }
}
