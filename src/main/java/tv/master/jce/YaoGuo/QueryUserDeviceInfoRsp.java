/*
 * Returns a uid together with a list of device strings, as tags 0 and 1 of a JCE struct. The
 * static cache list acts only as the type template that lets readFrom decode tag 1 as a list of
 * strings, and the decoded list replaces sDevices.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * 获取已登录设备有哪些
 */
public final class QueryUserDeviceInfoRsp extends JceStruct implements Cloneable {
    /**
     * Shared by all instances; the single empty string added in the static block marks the list's
     * element type as String.
     */
    static ArrayList<String> cache_sDevices = new ArrayList<>();

    static {
        cache_sDevices.add("");
    }

    public long lUid = 0L;
    /**
     * Null until it is set or read; a null list is left out of the stream.
     */
    public ArrayList<String> sDevices = null;

    public String className() {
        return "YaoGuo.QueryUserDeviceInfoRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.QueryUserDeviceInfoRsp";
    }

    public QueryUserDeviceInfoRsp() {
    }

    public QueryUserDeviceInfoRsp(long lUid, ArrayList<String> sDevices) {
        this.lUid = lUid;
        this.sDevices = sDevices;
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public ArrayList<String> getSDevices() {
        return this.sDevices;
    }

    public void setSDevices(ArrayList<String> sDevices) {
        this.sDevices = sDevices;
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        QueryUserDeviceInfoRsp queryuserdeviceinforsp = (QueryUserDeviceInfoRsp)obj;
        // After the uid, the lists are compared through JceUtil.equals on Object.
        return com.duowan.taf.jce.JceUtil.equals(lUid, queryuserdeviceinforsp.lUid) && com.duowan.taf.jce.JceUtil.equals((Object) sDevices, (Object) queryuserdeviceinforsp.sDevices);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        // The copy shares the same sDevices list with the source, because Object.clone is shallow.
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException clonenotsupportedexception) {
            assert false;
        }
        return obj;
    }

    public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
        _os.write(lUid, 0);
        // Skipping a null list leaves tag 1 absent for readers.
        if (sDevices != null) {
            _os.write(sDevices, 1);
        }
    }

    public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
        lUid = _is.read(lUid, 0, false);
        sDevices = (ArrayList<String>) _is.read((Object) cache_sDevices, 1, false);
    }

    public void display(StringBuilder stringbuilder, int i) {
        com.duowan.taf.jce.JceDisplayer b = new com.duowan.taf.jce.JceDisplayer(stringbuilder, i);
        b.display(lUid, "lUid");
        b.display(sDevices, "sDevices");
    }
}
