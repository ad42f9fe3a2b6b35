/*
 * Carries a single long user ID through Jce encoding at tag 0. writeTo always writes it, because a
 * primitive cannot be null, and readFrom reads it back as an optional field. equals compares the
 * two values with JceUtil after an exact class check.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

// 根据手机号查询uid回包
public final class QueryUIDByPhoneRsp extends JceStruct implements Cloneable {

    /**
     * Defaults to 0 until set or decoded.
     */
    public long lUid = 0;

    public String className() {
        return "YaoGuo.QueryUIDByPhoneRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.QueryUIDByPhoneRsp";
    }

    public QueryUIDByPhoneRsp() {
        setLUid(this.lUid);
    }

    public QueryUIDByPhoneRsp(long lUid) {
        setLUid(lUid);
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        return JceUtil.equals(this.lUid, ((QueryUIDByPhoneRsp) o).lUid);
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Written even when it is 0, so the encoded form always holds tag 0.
        _os.write(this.lUid, 0);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The current lUid is passed as the fallback, so when tag 0 is missing the field keeps its
        // value, for example 0 on a new instance.
        setLUid(_is.read(this.lUid, 0, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.lUid, "lUid");
    }
}
