/*
 * Holds a mutable snapshot of one live training round, filled from either a status response or a
 * start notice and timed from the moment it was filled. setRemainingTime stamps the current clock,
 * and getElapsedMillis and isFinished measure against that stamp. reset returns every field to
 * zero or null, and clone and copyState give a shallow field copy.
 */
package tv.master.live.training;

import tv.master.jce.YaoGuo.GetLivingTrainingStatusRsp;
import tv.master.jce.YaoGuo.StartLivingTrainingNotice;

public class LivingTrainingInfo implements Cloneable {

    public int livingTrainingId;
    public String actionKey;
    public String actionName;
    public String actionJsonUrl;
    public String actionImgUrl;
    public String coverUrl;
    /**
     * Duration in milliseconds counted from startTimeMillis, not an absolute end time.
     */
    public long remainingTime;

    public long startTimeMillis;

    @Override
    protected Object clone() throws CloneNotSupportedException {
        return copyState();
    }

    public void updateFrom(GetLivingTrainingStatusRsp rsp) {
        livingTrainingId = rsp.livingTrainingId;
        actionKey = rsp.actionKey;
        actionName = rsp.actionName;
        actionJsonUrl = rsp.actionJsonUrl;
        actionImgUrl = rsp.actionImgUrl;
        coverUrl = rsp.coverUrl;
        setRemainingTime(rsp.remainingTime);
    }

    public void updateFrom(StartLivingTrainingNotice notice) {
        livingTrainingId = notice.livingTrainingId;
        actionKey = notice.actionKey;
        actionName = notice.actionName;
        actionJsonUrl = notice.actionJsonUrl;
        actionImgUrl = notice.actionImgUrl;
        coverUrl = notice.coverUrl;
        setRemainingTime(notice.remainingTime);
    }

    /**
     * Both updateFrom methods go through here, so the timer restarts from now; e.g. 10000 set at
     * clock T makes isFinished true from T+10000 onward.
     */
    public void setRemainingTime(long remainingTime) {
        this.remainingTime = remainingTime;
        this.startTimeMillis = System.currentTimeMillis();
    }

    public long getElapsedMillis() {
        return System.currentTimeMillis() - this.startTimeMillis;
    }

    public boolean isFinished() {
        long elapsed = getElapsedMillis();
        return elapsed >= remainingTime;
    }

    public void reset() {
        livingTrainingId = 0;
        remainingTime = 0L;
        startTimeMillis = 0L;
        actionKey = null;
        actionName = null;
        actionJsonUrl = null;
        actionImgUrl = null;
        coverUrl = null;
    }

    /**
     * Shallow copy via Object.clone; the String fields are shared references.
     */
    protected LivingTrainingInfo copyState() throws CloneNotSupportedException {
        return (LivingTrainingInfo) super.clone();
    }

}
