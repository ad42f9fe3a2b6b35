package tv.master.main.mine.model;

import tv.master.jce.YaoGuo.PresenterBaseInfo;

public class PresenterItem extends BaseItem{

    public PresenterBaseInfo presenter;

    public String avatarUrl;

    public String nickName;

    public int rank;

    public int level;

    public String badge;

    public boolean notifyOn;

    public boolean followed;

    public String roomTitle;

    /**
     * Online only when presenter is non-null, iStatus is 1 and lPid is non-zero.
     */
    public boolean isOnline() {
        return presenter != null && presenter.iStatus == 1 && presenter.lPid != 0;
    }
}
