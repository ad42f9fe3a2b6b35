/*
 * Search row with type code 14 wrapping one LiveInfo, with an optional hideDivider handed to the
 * base constructor.
 */
package tv.master.main.search.item;

import tv.master.jce.YaoGuo.LiveInfo;

public class LiveItem extends SearchItem {
    public LiveInfo liveInfo;

    public LiveItem(LiveInfo liveInfo ) {
        super(14);
        this.liveInfo = liveInfo;
    }

    public LiveItem(LiveInfo liveInfo , boolean hideDivider){
        super(14,hideDivider);
        this.liveInfo = liveInfo;
    }
}
