/*
 * Request for a live stream address, carried as a Jce struct with four tagged fields. writeTo and
 * readFrom use the same tags: tId 0, iLiveType 1, lRoomId 2 and iReset 3. Only tId can be absent
 * from the stream, because writeTo skips it when it is null; the three primitives are always
 * written. readFrom passes cache_tId to the stream as a sample, so tag 0 decodes as a UserId.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

/**
 * 直播地址的请求
 */
public final class LiveAddrReq extends JceStruct implements Cloneable {
    /**
     * Type sample for reading tag 0; readFrom passes it in and assigns the decoded result to tId.
     */
    static UserId cache_tId = new UserId();
    public UserId tId = null;
    public int iLiveType = 0;
    public long lRoomId = 0;
    public int iReset = 0;

    public String className() {
        return "YaoGuo.LiveAddrReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.LiveAddrReq";
    }

    public LiveAddrReq() {
    }

    public LiveAddrReq(UserId tId, int iLiveType, long lRoomId, int iReset) {
        this.tId = tId;
        this.iLiveType = iLiveType;
        this.lRoomId = lRoomId;
        this.iReset = iReset;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public int getILiveType() {
        return this.iLiveType;
    }

    public void setILiveType(int iLiveType) {
        this.iLiveType = iLiveType;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public int getIReset() {
        return this.iReset;
    }

    public void setIReset(int iReset) {
        this.iReset = iReset;
    }

    @Override
    public boolean equals(Object o) {
        // Two requests are equal only when all four fields match through JceUtil.equals; a null
        // argument gives false.
        boolean ret = false;
        if (o != null) {
            LiveAddrReq t = (LiveAddrReq) o;
            if (JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.iLiveType, t.iLiveType) &&
                    JceUtil.equals(this.lRoomId, t.lRoomId) && JceUtil.equals(this.iReset, t.iReset)) {
                ret = true;
            }
        }
        return ret;
    }

    @Override
    public int hashCode() {
        // Every instance hashes to 0, and each call prints a stack trace from the exception it
        // throws and catches.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        // Null is returned if super.clone() throws and assertions are disabled.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        // A null tId is left out of the stream; readFrom reads tag 0 as not required, so it still
        // decodes.
        if (null != this.tId) {
            os.write(this.tId, 0);
        }
        // The primitives are written unconditionally, so a default 0 still goes out on tags 1 to
        // 3.
        os.write(this.iLiveType, 1);
        os.write(this.lRoomId, 2);
        os.write(this.iReset, 3);
    }

    @Override
    public void readFrom(JceInputStream is) {
        this.tId = (UserId) is.read(cache_tId, 0, false);
        // The current field value is passed as the default, so an absent optional tag keeps the
        // value the field already holds.
        this.iLiveType = is.read(this.iLiveType, 1, false);
        this.lRoomId = is.read(this.lRoomId, 2, false);
        this.iReset = is.read(this.iReset, 3, false);
    }

    @Override
    public void display(StringBuilder os, int l) {
        JceDisplayer ds = new JceDisplayer(os, l);
        ds.display(this.tId, "tId");
        ds.display(this.iLiveType, "iLiveType");
        ds.display(this.lRoomId, "lRoomId");
        ds.display(this.iReset, "iReset");
    }
}
