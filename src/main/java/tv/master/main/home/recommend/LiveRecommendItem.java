/*
 * Carries one LiveInfo as a TYPE_LIVE list row, optionally with its divider hidden; the
 * one-argument constructor leaves hideDivider false.
 */
package tv.master.main.home.recommend;

import tv.master.jce.YaoGuo.LiveInfo;

public class LiveRecommendItem extends RecommendItem {
    LiveInfo liveInfo;

    public LiveRecommendItem(LiveInfo info) {
        super(TYPE_LIVE);
        this.liveInfo = info;
    }

    public LiveRecommendItem(LiveInfo info, boolean hideDivider) {
        super(TYPE_LIVE, hideDivider);
        this.liveInfo = info;
    }
}
