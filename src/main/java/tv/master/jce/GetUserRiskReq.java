/*
 * Holds a request with a user id, an IP string, a room id and a guid string, and converts it to
 * and from the JCE tagged binary form. writeTo emits tags 0, 1, 2 and 4, writing the string fields
 * only when they are non-null. readFrom reads those same four tags, using readString for the
 * strings and value-with-fallback reads for the longs. equals compares all four fields and display
 * prints them by name.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetUserRiskReq extends JceStruct implements Cloneable {

    public String className() {
        return "Master.GetUserRiskReq";
    }

    public String fullClassName() {
        return "tv.master.jce.GetUserRiskReq";
    }

    public GetUserRiskReq() {
        setLUid(lUid);
        setSIp(sIp);
        setLRoomId(lRoomId);
        setSGuid(sGuid);
    }

    public GetUserRiskReq(long lUid, String sIp, long lRoomId, String sGuid) {
        setLUid(lUid);
        setSIp(sIp);
        setLRoomId(lRoomId);
        setSGuid(sGuid);
    }

    public long lUid = 0L;

    public long getLUid() {
        return lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    /**
     * Starts as the empty string, so a default request still writes tag 1; only an explicit null
     * causes writeTo to skip it.
     */
    public String sIp = "";

    public String getSIp() {
        return sIp;
    }

    public void setSIp(String sIp) {
        this.sIp = sIp;
    }

    public long lRoomId = 0L;

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public String sGuid = "";

    public String getSGuid() {
        return sGuid;
    }

    public void setSGuid(String sGuid) {
        this.sGuid = sGuid;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GetUserRiskReq t = (GetUserRiskReq) o;
        return (
                JceUtil.equals(lUid, t.lUid) &&
                JceUtil.equals(sIp, t.sIp) &&
                JceUtil.equals(lRoomId, t.lRoomId) &&
                JceUtil.equals(sGuid, t.sGuid)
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
     * Shallow copy; String fields are immutable, so sharing them between original and clone has no
     * visible effect.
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
        _os.write(lUid, 0);
        if (null != sIp) {
            _os.write(sIp, 1);
        }
        // sGuid goes out under tag 4, not 3; readFrom reads tag 4 too, and the two methods must
        // keep the same number or the guid is lost on decode.
        _os.write(lRoomId, 2);
        if (null != sGuid) {
            _os.write(sGuid, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.setLUid(_is.read(lUid, 0, false));
        // readString takes no fallback value, unlike the long reads, so this field takes whatever
        // the stream returns for tag 1.
        this.setSIp(_is.readString(1, false));
        this.setLRoomId(_is.read(lRoomId, 2, false));
        this.setSGuid(_is.readString(4, false));
    }


    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lUid, "lUid");
        _ds.display(sIp, "sIp");
        _ds.display(lRoomId, "lRoomId");
        _ds.display(sGuid, "sGuid");
    }

}
