/*
 * Holds one topic record (a long id, an int type, a string key, a description and a subscriber
 * count) as a Jce struct that can be serialized, compared, cloned and printed. writeTo emits the
 * fields under tags 0 through 4 in declaration order, and readFrom reads the same tags back
 * through the setters. The two methods must keep the same numbering for a round trip to work. Both
 * strings start empty rather than null, but a setter can still null them, and writeTo then leaves
 * that tag out.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class SubscribeTopicInfo extends JceStruct implements Cloneable {
    public long lTopicId = 0;
    public int iType = 0;
    /**
     * The iType and sKey pair here has the same names and types as the two fields of
     * SubscribeTopicKey.
     */
    public String sKey = "";
    public String sDescription = "";
    public int iSubscribedCount = 0;

    public String className() {
        return "YaoGuo.SubscribeTopicInfo";
    }

    public String fullClassName() {
        return "tv.master.jce.SubscribeTopicInfo";
    }

    /**
     * Runs each initial value back through its setter, so a new instance holds id 0, type 0, empty
     * key and description, and count 0.
     */
    public SubscribeTopicInfo() {
        setLTopicId(this.lTopicId);
        setIType(this.iType);
        setSKey(this.sKey);
        setSDescription(this.sDescription);
        setISubscribedCount(this.iSubscribedCount);
    }

    public SubscribeTopicInfo(long lTopicId, int iType, String sKey, String sDescription, int iSubscribedCount) {
        setLTopicId(lTopicId);
        setIType(iType);
        setSKey(sKey);
        setSDescription(sDescription);
        setISubscribedCount(iSubscribedCount);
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

    /**
     * Two objects are equal only when their runtime classes are identical and all five fields
     * match under JceUtil.equals; the checks stop at the first mismatch.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (getClass() != o.getClass()) {
            return false;
        }
        SubscribeTopicInfo t = (SubscribeTopicInfo) o;
        if (!JceUtil.equals(this.lTopicId, t.lTopicId) || !JceUtil.equals(this.iType, t.iType) || !JceUtil.equals(this.sKey, t.sKey) || !JceUtil.equals(this.sDescription, t.sDescription) || !JceUtil.equals(this.iSubscribedCount, t.iSubscribedCount)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    /**
     * Tags 0, 1 and 4 are always written, while tags 2 and 3 are skipped when their string is
     * null.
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
    }

    /**
     * Every read passes required as false, so a missing tag is not treated as mandatory here; the
     * numeric reads also receive the field's current value along with the tag number.
     */
    public void readFrom(JceInputStream _is) {
        setLTopicId(_is.read(this.lTopicId, 0, false));
        setIType(_is.read(this.iType, 1, false));
        setSKey(_is.readString(2, false));
        setSDescription(_is.readString(3, false));
        setISubscribedCount(_is.read(this.iSubscribedCount, 4, false));
    }

    /**
     * Appends each field with its name label at the given nesting level, in the same order as the
     * tags.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lTopicId, "lTopicId");
        _ds.display(this.iType, "iType");
        _ds.display(this.sKey, "sKey");
        _ds.display(this.sDescription, "sDescription");
        _ds.display(this.iSubscribedCount, "iSubscribedCount");
    }
}
