/*
 * Request pairing a UserId with a PresenterBaseInfo record as a JCE struct. Both fields are nested
 * structs that start null; writeTo writes each one only when it is non-null, under tags 0 and 1,
 * and readFrom reads both tags without marking them required, through static template instances.
 * equals compares the two nested objects through JceUtil.equals and display prints both by name.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class NewPresenterReq extends JceStruct implements Cloneable {
    /**
     * With both fields left null, a default request writes no tags at all.
     */
    public UserId tId = null;
    public PresenterBaseInfo tBaseInfo = null;

    public String className() {
        return "YaoGuo.NewPresenterReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.NewPresenterReq";
    }

    public NewPresenterReq() {

    }

    /**
     * Stores both references as given; either may be null, in which case writeTo leaves its tag
     * out.
     */
    public NewPresenterReq(UserId tId, PresenterBaseInfo tBaseInfo) {
        this.tId = tId;
        this.tBaseInfo = tBaseInfo;
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public PresenterBaseInfo getTBaseInfo() {
        return tBaseInfo;
    }

    public void setTBaseInfo(PresenterBaseInfo tBaseInfo) {
        this.tBaseInfo = tBaseInfo;
    }

    /**
     * Compares tId and tBaseInfo through JceUtil.equals; a null argument yields false.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) return false;
        NewPresenterReq t = (NewPresenterReq) o;
        return (JceUtil.equals(tId, t.tId) && JceUtil.equals(tBaseInfo, t.tBaseInfo));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != tId) {
            _os.write(tId, 0);
        }
        if (null != tBaseInfo) {
            _os.write(tBaseInfo, 1);
        }
    }

    /**
     * Static templates, one per nested type, shared by every instance; readFrom passes them to
     * read and casts the results back to UserId and PresenterBaseInfo.
     */
    static UserId cache_tId = new UserId();
    static PresenterBaseInfo cache_tBaseInfo = new PresenterBaseInfo();

    @Override
    public void readFrom(JceInputStream _is) {
        tId = (UserId) _is.read(cache_tId, 0, false);
        tBaseInfo = (PresenterBaseInfo) _is.read(cache_tBaseInfo, 1, false);
    }

    /**
     * Prints tId and tBaseInfo by name through a JceDisplayer at the given level, in tag order.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(tBaseInfo, "tBaseInfo");
    }
}
