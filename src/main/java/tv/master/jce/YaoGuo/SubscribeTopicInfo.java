/*
 * Carries six fields of a subscribe-topic record and converts them to and from the Jce tagged
 * binary form. writeTo emits each field under tags 0 to 5, and readFrom reads the same tags back
 * into the fields, so the two methods must stay paired. The six-argument constructor and the
 * setters fill the fields before writing. display renders the fields into a StringBuilder at the
 * given level, and equals compares all six by value.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class SubscribeTopicInfo extends JceStruct implements Cloneable {
    public long lTopicId = 0;
    public int iType = 0;
    /**
     * Strings start empty rather than null, so a default instance still writes tags 2 and 3; only
     * an explicit null makes writeTo skip them.
     */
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

    /**
     * Arguments follow tag order 0 to 5, and the string arguments are stored as given, including
     * null.
     */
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

    /**
     * Compares every field through JceUtil.equals, passing the strings as objects; a null argument
     * gives false.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        SubscribeTopicInfo t = (SubscribeTopicInfo) o;
        if (JceUtil.equals(this.lTopicId, t.lTopicId) && JceUtil.equals(this.iType, t.iType) && JceUtil.equals((Object) this.sKey, (Object) t.sKey) && JceUtil.equals((Object) this.sDescription, (Object) t.sDescription) && JceUtil.equals(this.iSubscribedCount, t.iSubscribedCount) && JceUtil.equals(this.lPid, t.lPid)) {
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
     * Writes tags 0 to 5 in field order. The primitives are always written, while each string is
     * written only when it is non-null, so a null sKey or sDescription leaves no entry at tag 2 or
     * 3.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lTopicId, 0);
        _os.write(this.iType, 1);
        if (this.sKey != null) {
            _os.write(this.sKey, 2);
        }
        if (this.sDescription != null) {
            _os.write(this.sDescription, 3);
        }
        _os.write(this.iSubscribedCount, 4);
        _os.write(this.lPid, 5);
    }

    /**
     * Reads tags 0 to 5 in the order writeTo wrote them. Each primitive read passes the field's
     * current value as its first argument, while the strings come from readString, which takes no
     * such argument.
     */
    public void readFrom(JceInputStream _is) {
        this.lTopicId = _is.read(this.lTopicId, 0, false);
        this.iType = _is.read(this.iType, 1, false);
        this.sKey = _is.readString(2, false);
        this.sDescription = _is.readString(3, false);
        this.iSubscribedCount = _is.read(this.iSubscribedCount, 4, false);
        this.lPid = _is.read(this.lPid, 5, false);
    }

    /**
     * Emits one entry per field, labelled with the field's name, in the same order as the tags.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lTopicId, "lTopicId");
        _ds.display(this.iType, "iType");
        _ds.display(this.sKey, "sKey");
        _ds.display(this.sDescription, "sDescription");
        _ds.display(this.iSubscribedCount, "iSubscribedCount");
        _ds.display(this.lPid, "lPid");
    }
}
