/*
 * Request struct carrying a UserId and an int group id, serialized as JCE tags 0 and 1. writeTo
 * emits tag 0 only when tId is non-null but always emits the group id. readFrom reads both back in
 * the same tag order, using a shared static UserId as the decode prototype and the current
 * iGroupId as the value kept when tag 1 is absent. equals compares both fields, and clone is
 * shallow.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetGroupInfoReq extends com.duowan.taf.jce.JceStruct implements Cloneable {
    public UserId tId = null;
    public int iGroupId = 0;

    public GetGroupInfoReq() {
        this.tId = null;
        this.iGroupId = 0;
    }

    public java.lang.String className() {
        return "YaoGuo.GetGroupInfoReq";
    }


    public String fullClassName() {
        return "tv.master.jce.GetGroupInfoReq";
    }


    public GetGroupInfoReq(UserId tId, int iGroupId) {
        this.tId = tId;
        this.iGroupId = iGroupId;
    }


    public UserId getTId() {
        return tId;
    }


    public void setTId(UserId tId) {
        this.tId = tId;
    }


    public int getIGroupId() {
        return iGroupId;
    }


    public void setIGroupId(int iGroupId) {
        this.iGroupId = iGroupId;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || this.getClass() != o.getClass())
            return false;
        GetGroupInfoReq t = (GetGroupInfoReq) o;
        return (
                JceUtil.equals(this.tId, t.tId) &&
                        JceUtil.equals(this.iGroupId, t.iGroupId));
    }

    @Override
    public int hashCode() {
        int result = 0;
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * Blank UserId shared across instances and created lazily on the first readFrom; it only tells
     * the stream which struct type to decode at tag 0.
     */
    static UserId cache_tId;


    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return o;
    }


    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        // Written unconditionally, so a group id of 0 still appears on the wire as tag 1.
        _os.write(this.iGroupId, 1);
    }


    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        this.setTId((UserId) _is.read(cache_tId, 0, false));
        // Passing this.iGroupId as the default means a freshly constructed request keeps 0 when
        // tag 1 is missing from the input.
        this.setIGroupId(_is.read(this.iGroupId, 1, false));
    }

    @Override
    public void display(java.lang.StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        // Each field is printed under its own name, nested at _level, into the supplied
        // StringBuilder.
        _ds.display(this.iGroupId, "iGroupId");
    }

}
