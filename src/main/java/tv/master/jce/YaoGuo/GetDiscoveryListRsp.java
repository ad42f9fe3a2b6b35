/*
 * Carries the result of a discovery-list call: a return code at tag 0 and a list of Discovery
 * entries at tag 1. writeTo serialises them with JCE and readFrom restores them. The list is left
 * off the wire when null, and decoding relies on a static one-element template list built when the
 * class loads.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetDiscoveryListRsp extends JceStruct implements Cloneable {
    static ArrayList<Discovery> defaultDiscoverys;
    public int iRetCode = 0;
    public ArrayList<Discovery> discoverys = null;

    static {
        // Built once when the class loads and shared by every readFrom call. The single Discovery
        // tells the JCE reader what element type to decode for tag 1.
        ArrayList<Discovery> arrayList = new ArrayList<>();
        defaultDiscoverys = arrayList;
        arrayList.add(new Discovery());
    }

    public String className() {
        return "YaoGuo.GetDiscoveryListRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetDiscoveryListRsp";
    }

    public GetDiscoveryListRsp() {
    }

    public GetDiscoveryListRsp(int iRetCode, ArrayList<Discovery> discoverys) {
        this.iRetCode = iRetCode;
        this.discoverys = discoverys;
    }

    public int getIRetCode() {
        return this.iRetCode;
    }

    public void setIRetCode(int iRetCode) {
        this.iRetCode = iRetCode;
    }

    public ArrayList<Discovery> getDiscoverys() {
        return this.discoverys;
    }

    public void setDiscoverys(ArrayList<Discovery> discoverys) {
        this.discoverys = discoverys;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetDiscoveryListRsp t = (GetDiscoveryListRsp) o;
        return JceUtil.equals(this.iRetCode, t.iRetCode) && JceUtil.equals((Object) this.discoverys, (Object) t.discoverys);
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
        _os.write(this.iRetCode, 0);
        // Only a null list drops tag 1; an empty list is still passed to the stream and written.
        if (this.discoverys != null) {
            _os.write(this.discoverys, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // iRetCode passes its current value as the fallback, so a stream lacking tag 0 keeps 0 on
        // a fresh object.
        this.iRetCode = _is.read(this.iRetCode, 0, false);
        // Decoding tag 1 is driven by the element type in defaultDiscoverys. The result is cast to
        // a raw ArrayList and assigned to discoverys.
        this.discoverys = (ArrayList) _is.read((Object) defaultDiscoverys, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iRetCode, "iRetCode");
        _ds.display(this.discoverys, "discoverys");
    }
}
