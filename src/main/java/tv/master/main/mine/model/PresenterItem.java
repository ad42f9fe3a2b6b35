/*
 * List item for a broadcaster profile with display and follow fields.
 */
package tv.master.main.mine.model;

import tv.master.jce.YaoGuo.PresenterBaseInfo;

public class PresenterItem extends BaseItem{

    public PresenterBaseInfo presenter;

    public String nickName;

    public String avatarUrl;

    public int followCount;

    public int fansCount;

    public String detail;

    public boolean notifyOn;

    public boolean followed;

    public String brief;

    /**
     * Online requires a presenter, iStatus equal to 1 and a non-zero lPid.
     */
    public boolean isOnline() {
        return presenter != null && presenter.iStatus == 1 && presenter.lPid != 0;
    }
}
