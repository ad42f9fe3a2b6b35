/*
 * List item with code 12 that carries live info; as in LiveEvent, the second constructor forwards
 * a light flag to ListItem.
 */
package tv.master.course.message;

import tv.master.jce.YaoGuo.LiveInfo;

public class LiveStartEvent extends ListItem {
    public LiveInfo liveInfo;

    public LiveStartEvent(LiveInfo liveInfo) {
        super(12);

        this.liveInfo = liveInfo;
    }

    public LiveStartEvent(LiveInfo liveInfo, boolean isLight) {
        super(12, isLight);

        this.liveInfo = liveInfo;
    }
}
