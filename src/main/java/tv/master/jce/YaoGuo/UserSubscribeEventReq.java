/*
 * Packs a subscription request made of lUid, lPid, a room id, a subscription time, an action and a
 * nested UserId into the JCE tagged format and back. writeTo puts the four long fields and the int
 * action under tags 0 to 4, and the UserId under tag 5 only when it is present. readFrom reads the
 * same tags, decoding tag 5 through the shared cache_tId template. display lists the fields by
 * name and clone makes a shallow copy.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

/**
 * 订阅事件请求
 */
public final class UserSubscribeEventReq extends JceStruct implements Cloneable {

    static int cache_eAction = 0;
    /**
     * Prototype passed to in.read for tag 5 so the reader knows to build a UserId; static and
     * shared by all instances.
     */
    static UserId cache_tId = new UserId();
    /**
     * 用户UID
     */
    public long lUid = 0;
    public long lPid = 0;
    /**
     * 订阅房间ID
     */
    public long lRoomId = 0;
    /**
     * 订阅时长
     */
    public long lSubscribeTime = 0;
    /**
     * 设置或取消
     */
    public int eAction = 0;
    /**
     * 用户ID
     */
    public UserId tId = null;

    /**
     * Leaves every number at 0 and tId null, so writeTo on a fresh request emits tags 0 to 4 only.
     */
    public UserSubscribeEventReq() {
    }

    public UserSubscribeEventReq(long lUid, long lPid, long lRoomId, long lSubscribeTime, int eAction, UserId tId) {
        this.lUid = lUid;
        this.lPid = lPid;
        this.lRoomId = lRoomId;
        this.lSubscribeTime = lSubscribeTime;
        this.eAction = eAction;
        this.tId = tId;
    }

    public String className() {
        return "YaoGuo.UserSubscribeEventReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.UserSubscribeEventReq";
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public long getLPid() {
        return this.lPid;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLSubscribeTime() {
        return this.lSubscribeTime;
    }

    public void setLSubscribeTime(long lSubscribeTime) {
        this.lSubscribeTime = lSubscribeTime;
    }

    public int getEAction() {
        return this.eAction;
    }

    public void setEAction(int eAction) {
        this.eAction = eAction;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        UserSubscribeEventReq userSubscribeEventReq = (UserSubscribeEventReq) obj;
        // Compares all six fields; tId goes through JceUtil.equals on the objects, so nested
        // UserId equality decides it.
        if (!JceUtil.equals(this.lUid, userSubscribeEventReq.lUid) || !JceUtil.equals(this.lPid, userSubscribeEventReq.lPid) || !JceUtil.equals(this.lRoomId, userSubscribeEventReq.lRoomId) || !JceUtil.equals(this.lSubscribeTime, userSubscribeEventReq.lSubscribeTime) || !JceUtil.equals(this.eAction, userSubscribeEventReq.eAction) || !JceUtil.equals(this.tId, userSubscribeEventReq.tId)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Shallow copy: the clone shares the same UserId object in tId with the original.
     */
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException ignored) {
            assert false;
        }
        return obj;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream out) {
        // Tags 0 to 4 are always written, zeros included; readFrom must use the same numbers.
        out.write(this.lUid, 0);
        out.write(this.lPid, 1);
        out.write(this.lRoomId, 2);
        out.write(this.lSubscribeTime, 3);
        out.write(this.eAction, 4);
        UserId userId = this.tId;
        // A null tId is skipped, so the stream then carries no tag 5.
        if (userId != null) {
            out.write(userId, 5);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream in) {
        this.lUid = in.read(this.lUid, 0, false);
        this.lPid = in.read(this.lPid, 1, false);
        this.lRoomId = in.read(this.lRoomId, 2, false);
        this.lSubscribeTime = in.read(this.lSubscribeTime, 3, false);
        this.eAction = in.read(this.eAction, 4, false);
        // Tag 5 is optional; the cast to UserId depends on cache_tId being a UserId.
        this.tId = (UserId) in.read(cache_tId, 5, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        // Prints the six fields by name in tag order into sb at the given level.
        JceDisplayer formatter = new JceDisplayer(sb, level);
        formatter.display(this.lUid, "lUid");
        formatter.display(this.lPid, "lPid");
        formatter.display(this.lRoomId, "lRoomId");
        formatter.display(this.lSubscribeTime, "lSubscribeTime");
        formatter.display(this.eAction, "eAction");
        formatter.display(this.tId, "tId");
    }
}
