/*
 * Carries a user id and a list of device strings across the tagged JCE wire format. writeTo emits
 * lUid at tag 0 and sDevices at tag 1, skipping the list when it is null. readFrom reads the same
 * tags in the same ascending order. A static sample list, built on the first read and shared by
 * every instance, tells the reader the list's element type.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class QueryUserDeviceInfoRsp extends JceStruct implements Cloneable {

    public long lUid = 0;
    public ArrayList<String> sDevices = null;

    public String className() {
        return "YaoGuo.QueryUserDeviceInfoRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.QueryUserDeviceInfoRsp";
    }

    public QueryUserDeviceInfoRsp() {
        this.setLUid(this.lUid);
        this.setSDevices(this.sDevices);
    }

    public QueryUserDeviceInfoRsp(long lUid, ArrayList<String> sDevices) {
        this.setLUid(lUid);
        this.setSDevices(sDevices);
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

    public boolean equals(Object o) {
        boolean result = true;
        if (this == o) {
            result = true;
        } else if (o != null && this.getClass() == o.getClass()) {
            QueryUserDeviceInfoRsp t = (QueryUserDeviceInfoRsp) o;
            // The nested conditional is true only when both the id and the device list compare
            // equal through JceUtil, and the lists are compared only after the ids match.
            result = !JceUtil.equals(this.lUid, t.lUid) ? false : !JceUtil.equals(this.sDevices, t.sDevices) ? false : true;
        } else {
            result = false;
        }

        return result;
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
        Object o = null;

        try {
            o = super.clone();
            return o;
        } catch (CloneNotSupportedException e) {
            assert false;

            return o;
        }
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUid, 0);
        // A null list is left out of the output entirely rather than written as an empty list.
        if (this.sDevices != null) {
            _os.write(this.sDevices, 1);
        }

    }

    /**
     * Static template for reading tag 1, created lazily and shared by every instance of this
     * class.
     */
    static ArrayList<String> cache_sDevices;

    public void readFrom(JceInputStream _is) {
        this.setLUid(_is.read(this.lUid, 0, false));
        if (cache_sDevices == null) {
            // the sample element tells the reader the list's element type
            cache_sDevices = new ArrayList();
            String sampleDevice ="";
            cache_sDevices.add(sampleDevice);
        }

        // The raw ArrayList cast relies on the template's String element. Because the read uses
        // the optional flag, a stream without tag 1 does not raise an error here.
        this.setSDevices((ArrayList)_is.read(cache_sDevices, 1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lUid, "lUid");
        _ds.display(this.sDevices, "sDevices");
    }
}
