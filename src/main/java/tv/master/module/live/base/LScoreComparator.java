/*
 * Sorts GameRankBaseInfo entries by lScore, highest first.
 */
package tv.master.module.live.base;

import java.util.Comparator;

import tv.master.jce.GameRankBaseInfo;

public class LScoreComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        GameRankBaseInfo one = (GameRankBaseInfo) o1;
        GameRankBaseInfo two = (GameRankBaseInfo) o2;
        // Swapped operands give descending order: scores 3 and 5 return positive, placing 5 first.
        return new Double(two.lScore).compareTo(new Double(one.lScore));
    }
}
