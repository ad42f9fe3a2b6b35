/*
 * List item with code 13 that carries live info; one constructor also forwards a light flag to
 * ListItem, and the other uses the single-argument ListItem constructor.
 */
package tv.master.course.message;

import tv.master.jce.YaoGuo.LiveInfo;

public class LiveEvent extends ListItem {
    public LiveInfo liveInfo;

    public LiveEvent(LiveInfo liveInfo, boolean isLight) {
        super(13, isLight);

        this.liveInfo = liveInfo;
    }

    public LiveEvent(LiveInfo liveInfo) {
        super(13);

        this.liveInfo = liveInfo;
    }
}
