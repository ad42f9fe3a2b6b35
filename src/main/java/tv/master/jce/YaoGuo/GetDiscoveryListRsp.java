package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

import java.util.ArrayList;

/**
 * Response holding a result code and the discovery list. The code starts at 0 and the list starts
 * as null.
 */
public final class GetDiscoveryListRsp extends JceStruct implements Cloneable {
    static ArrayList<Discovery> defaultDiscoverys;
    public int iRetCode = 0;
    public ArrayList<Discovery> discoverys = null;

    static {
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
        return e.a(this.iRetCode, t.iRetCode) && e.a((Object) this.discoverys, (Object) t.discoverys);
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
    public void writeTo(d _os) {
        _os.a(this.iRetCode, 0);
        if (this.discoverys != null) {
            _os.a(this.discoverys, 1);
        }
    }

    @Override
    public void readFrom(c _is) {
        this.iRetCode = _is.a(this.iRetCode, 0, false);
        this.discoverys = (ArrayList) _is.a((Object) defaultDiscoverys, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        b _ds = new b(_os, _level);
        _ds.a(this.iRetCode, "iRetCode");
        _ds.a(this.discoverys, "discoverys");
    }
}
