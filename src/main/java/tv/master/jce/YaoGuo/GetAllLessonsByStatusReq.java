/*
 * Asks for a user's lessons filtered by one or more lesson status values. The user id travels
 * under tag 0 and the status list under tag 1. writeTo skips either field when it is null, and
 * readFrom reads both as optional tags. The static block prepares a UserId sample and a
 * one-Integer status list, which readFrom passes to the stream so it knows what to decode.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 根据时间状态拉取课程信息
 */
public final class GetAllLessonsByStatusReq extends JceStruct implements Cloneable {

    /**
     * 用户ID
     */
    public UserId tId = null;

    /**
     * 需要返回的课程状态
     */
    public ArrayList<Integer> vStatus = null;
    /**
     * Class-wide decode samples shared by every instance.
     */
    static UserId cacheTId;
    static ArrayList<Integer> cacheVStatus;

    static {
        cacheTId = new UserId();
        cacheVStatus = new ArrayList<Integer>();
        // The 0 only fills the list so the element type is visible; it is never sent as a status
        // filter.
        Integer status = 0;
        cacheVStatus.add(status);
    }

    public String className() {
        return "YaoGuo.GetAllLessonsByStatusReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetAllLessonsByStatusReq";
    }

    public GetAllLessonsByStatusReq() {
    }

    public GetAllLessonsByStatusReq(UserId tId, ArrayList<Integer> vStatus) {
        this.tId = tId;
        this.vStatus = vStatus;
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public ArrayList<Integer> getVStatus() {
        return vStatus;
    }

    public void setVStatus(ArrayList<Integer> vStatus) {
        this.vStatus = vStatus;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) return false;
        GetAllLessonsByStatusReq t = (GetAllLessonsByStatusReq) o;
        // The user id and the status list must both match; the list goes through JceUtil's Object
        // overload.
        return (JceUtil.equals(this.tId, t.tId)) && (JceUtil.equals((Object) this.vStatus, (Object) t.vStatus));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false; // 不可能走到此处...
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        // A null status list omits tag 1, while an empty list still writes it, so the two produce
        // different bytes.
        if (null != this.vStatus) {
            _os.write(this.vStatus, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.tId = (UserId) _is.read(cacheTId, 0, false);
        // The cast narrows the Object returned by the stream to the list type.
        this.vStatus = (ArrayList<Integer>) _is.read((Object) cacheVStatus, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.vStatus, "vStatus");
    }

}
