package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Topic record with six fields, each paired with a fixed number from 0 to 5. writeTo and readFrom
 * must use the same number for the same field.
 */
public final class SubscribeTopicInfo extends JceStruct implements Cloneable {
    public long lTopicId = 0;
    public int iType = 0;
    public String sKey = "";
    public String sDescription = "";
    public int iSubscribedCount = 0;
    public long lPid = 0;

    public String className() {
        return "YaoGuo.SubscribeTopicInfo";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.SubscribeTopicInfo";
    }

    public SubscribeTopicInfo() {
    }

    public SubscribeTopicInfo(long lTopicId, int iType, String sKey, String sDescription, int iSubscribedCount, long lPid) {
        this.lTopicId = lTopicId;
        this.iType = iType;
        this.sKey = sKey;
        this.sDescription = sDescription;
        this.iSubscribedCount = iSubscribedCount;
        this.lPid = lPid;
    }

    public long getLTopicId() {
        return this.lTopicId;
    }

    public void setLTopicId(long lTopicId) {
        this.lTopicId = lTopicId;
    }

    public int getIType() {
        return this.iType;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public String getSKey() {
        return this.sKey;
    }

    public void setSKey(String sKey) {
        this.sKey = sKey;
    }

    public String getSDescription() {
        return this.sDescription;
    }

    public void setSDescription(String sDescription) {
        this.sDescription = sDescription;
    }

    public int getISubscribedCount() {
        return this.iSubscribedCount;
    }

    public void setISubscribedCount(int iSubscribedCount) {
        this.iSubscribedCount = iSubscribedCount;
    }

    public long getLPid() {
        return this.lPid;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        SubscribeTopicInfo t = (SubscribeTopicInfo) o;
        if (e.a(this.lTopicId, t.lTopicId) && e.a(this.iType, t.iType) && e.a((Object) this.sKey, (Object) t.sKey) && e.a((Object) this.sDescription, (Object) t.sDescription) && e.a(this.iSubscribedCount, t.iSubscribedCount) && e.a(this.lPid, t.lPid)) {
            return true;
        }
        return false;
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
     * Shallow copy from super.clone. If that throws, null is returned unless assertions are
     * enabled.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    /**
     * Numbers follow field declaration order. lTopicId, iType, iSubscribedCount and lPid are
     * primitives, so they are always written. sKey and sDescription start as empty strings and are
     * skipped only when set to null.
     */
    public void writeTo(d _os) {
        _os.a(this.lTopicId, 0);
        _os.a(this.iType, 1);
        if (this.sKey != null) {
            _os.c(this.sKey, 2);
        }
        if (this.sDescription != null) {
            _os.c(this.sDescription, 3);
        }
        _os.a(this.iSubscribedCount, 4);
        _os.a(this.lPid, 5);
    }

    public void readFrom(c _is) {
        // Each primitive read passes the field's current value along with its number. Keep every
        // number identical to the one writeTo uses for that field.
        this.lTopicId = _is.a(this.lTopicId, 0, false);
        this.iType = _is.a(this.iType, 1, false);
        this.sKey = _is.a(2, false);
        this.sDescription = _is.a(3, false);
        this.iSubscribedCount = _is.a(this.iSubscribedCount, 4, false);
        this.lPid = _is.a(this.lPid, 5, false);
    }

    public void display(StringBuilder _os, int _level) {
        b _ds = new b(_os, _level);
        _ds.a(this.lTopicId, "lTopicId");
        _ds.a(this.iType, "iType");
        _ds.a(this.sKey, "sKey");
        _ds.a(this.sDescription, "sDescription");
        _ds.a(this.iSubscribedCount, "iSubscribedCount");
        _ds.a(this.lPid, "lPid");
    }
}
