/*
 * Carries the user id, a device information string and an MD5 string for a mobile upgrade check,
 * and converts them to and from the JCE wire format. Tags 0, 1 and 2 are assigned to the three
 * fields in the same order in writeTo and readFrom, so a new field needs a new tag in both. The
 * no-argument constructor keeps the defaults: a null id and empty strings.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 获取检查移动端升级的请求
 */

public final class GetMobileUpgradeInfoReq extends JceStruct implements Cloneable {
    public UserId tId = null;
    public String sSystemMobileInfo = "";   //!手机相关信息
    public String sMd5 = "";                //!md5信息

    /**
     * Returns a name distinct from the Java class name given by fullClassName.
     */
    public String className() {
        return "Master.GetMobileUpgradeInfoReq";
    }

    public String fullClassName() {
        return "tv.master.jce.GetMobileUpgradeInfoReq";
    }

    public GetMobileUpgradeInfoReq() {
        setTId(this.tId);
        setSSystemMobileInfo(this.sSystemMobileInfo);
        setSMd5(this.sMd5);
    }

    public GetMobileUpgradeInfoReq(UserId tId, String sSystemMobileInfo, String sMd5) {
        setTId(tId);
        setSSystemMobileInfo(sSystemMobileInfo);
        setSMd5(sMd5);
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public String getSSystemMobileInfo() {
        return sSystemMobileInfo;
    }

    public void setSSystemMobileInfo(String sSystemMobileInfo) {
        this.sSystemMobileInfo = sSystemMobileInfo;
    }

    public String getSMd5() {
        return sMd5;
    }

    public void setSMd5(String sMd5) {
        this.sMd5 = sMd5;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetMobileUpgradeInfoReq t = (GetMobileUpgradeInfoReq) o;
        // Fields are compared in tag order through JceUtil.equals, so two requests are equal only
        // when all three match.
        return (JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.sSystemMobileInfo, t.sSystemMobileInfo)
                && JceUtil.equals(this.sMd5, t.sMd5));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // Each field is written only when non-null, so a null string omits its tag instead of
        // writing an empty value.
        if (null != tId) {
            _os.write(tId, 0);
        }
        if (null != sSystemMobileInfo) {
            _os.write(sSystemMobileInfo, 1);
        }
        if (null != sMd5) {
            _os.write(sMd5, 2);
        }
    }

    /**
     * Static template shared by all instances, created on the first readFrom to give the stream
     * the UserId type for tag 0.
     */
    static UserId cache_tId;


    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.setTId((UserId) _is.read(cache_tId, 0, false));
        // Strings are read directly by tag, with no template object.
        this.setSSystemMobileInfo(_is.readString(1, false));
        this.setSMd5(_is.readString(2, false));
    }


    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.sSystemMobileInfo, "sSystemMobileInfo");
        _ds.display(this.sMd5, "sMd5");
    }
}
