/*
 * Holds a response with a topic id and a list of user ids as Long values, and converts it to and
 * from the JCE tagged binary form. writeTo emits lTopicId under tag 0 and vUids under tag 1 only
 * when the list is non-null. readFrom reads tag 0 as a long and decodes tag 1 using a shared
 * static template list. equals, clone and display cover both fields.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetUserListByTopicRsp extends JceStruct implements Cloneable {

    public String className() {
        return "YaoGuo.GetUserListByTopicRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.GetUserListByTopicRsp";
    }

    public GetUserListByTopicRsp() {
        setLTopicId(lTopicId);
        setVUids(vUids);
    }

    public GetUserListByTopicRsp(long lTopicId, java.util.ArrayList<Long> vUids) {
        setLTopicId(lTopicId);
        setVUids(vUids);
    }

    public long lTopicId = 0L;

    public long getLTopicId() {
        return lTopicId;
    }

    public void setLTopicId(long lTopicId) {
        this.lTopicId = lTopicId;
    }

    /**
     * Null by default, so a response built with the no-arg constructor encodes only tag 0 unless a
     * list is set.
     */
    public java.util.ArrayList<Long> vUids = null;

    public java.util.ArrayList<Long> getVUids() {
        return vUids;
    }

    public void setVUids(java.util.ArrayList<Long> vUids) {
        this.vUids = vUids;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GetUserListByTopicRsp t = (GetUserListByTopicRsp) o;
        return (
                JceUtil.equals(lTopicId, t.lTopicId) &&
                JceUtil.equals(vUids, t.vUids)
        );
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * Shallow copy: the clone and the original hold the same ArrayList, so adding or removing ids
     * through one changes the other.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false; // will never happen
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(lTopicId, 0);
        if (null != vUids) {
            _os.write(vUids, 1);
        }
    }

    /**
     * Template for decoding tag 1, holding a single 0L so the stream can see that list elements
     * are Long values.
     */
    static java.util.ArrayList<Long> cache_vUids;

    @Override
    public void readFrom(JceInputStream _is) {
        this.setLTopicId(_is.read(lTopicId, 0, false));
        // Built once on first decode and shared by all instances afterwards; the one element is
        // what carries the element type, so an empty template would not do.
        if (null == GetUserListByTopicRsp.cache_vUids) {
            GetUserListByTopicRsp.cache_vUids = new ArrayList<>();
            Long tmpLId = 0L;
            GetUserListByTopicRsp.cache_vUids.add(tmpLId);
        }
        // The stream returns a general object, hence the unchecked cast back to ArrayList<Long>.
        this.setVUids((java.util.ArrayList<Long>) _is.read(GetUserListByTopicRsp.cache_vUids, 1, false));
    }


    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lTopicId, "lTopicId");
        _ds.display(vUids, "vUids");
    }

}
