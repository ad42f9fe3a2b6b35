/*
 * Request struct naming a user and a room: the UserId at JCE tag 0 and a 64-bit room id at tag 1.
 * writeTo emits tId only when set but always emits lRoomId. readFrom reads both back as optional
 * tags, decoding the UserId with the shared cache_tId template.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

/**
 * 直播间截图
 */
public final class GetRoomImageReq extends JceStruct implements Cloneable {
    /**
     * Shared template used only to tell the stream which struct type to decode tag 0 into.
     */
    static UserId cache_tId = new UserId();
    /**
     * 用户详细数据
     * 0 tId
     */
    public UserId tId = null;
    /**
     * 房间id
     * 1 lRoomId
     */
    public long lRoomId = 0L;

    public String className() {
        return "YaoGuo.GetRoomImageReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetRoomImageReq";
    }

    public GetRoomImageReq() {
    }

    public GetRoomImageReq(UserId tId, long lRoomId) {
        this.tId = tId;
        this.lRoomId = lRoomId;
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    @Override
    public boolean equals(Object o) {
        boolean result = false;
        if (null == o) {
            return false;
        }
        GetRoomImageReq comResult = (GetRoomImageReq) o;
        // Equality requires the same UserId, compared through JceUtil.equals, and the same room
        // id.
        result = JceUtil.equals(this.tId, comResult.tId) && JceUtil.equals(this.lRoomId, comResult.lRoomId);
        return result;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception exe) {
            exe.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = (GetRoomImageReq) super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        if (null != this.tId) {
            _os.write(tId, 0);
        }
        // lRoomId is a long, so it goes through the long overload of write; a room id of 0 is
        // still written.
        _os.write(lRoomId, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Optional reads; lRoomId passes its current value as the fallback, so an absent tag 1
        // leaves it as it was.
        this.tId = (UserId) _is.read(cache_tId, 0, false);
        this.lRoomId = _is.read(this.lRoomId, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(lRoomId, "lRoomId");
    }
}
