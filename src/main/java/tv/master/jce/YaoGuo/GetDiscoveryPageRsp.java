package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

import java.util.ArrayList;

/**
 * Response with the list fields of the discovery list response, plus count, a long at number 2.
 */
public final class GetDiscoveryPageRsp extends JceStruct implements Cloneable {
    static ArrayList<Discovery> defaultDiscoveryList;
    public int iRetCode = 0;
    public ArrayList<Discovery> discoveryList = null;
    public long count = 0;

    static {
        ArrayList<Discovery> arrayList = new ArrayList<>();
        defaultDiscoveryList = arrayList;
        arrayList.add(new Discovery());
    }

    public String className() {
        return "YaoGuo.GetDiscoveryPageRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetDiscoveryPageRsp";
    }

    public GetDiscoveryPageRsp() {
    }

    public GetDiscoveryPageRsp(int iRetCode, ArrayList<Discovery> discoveryList, long count) {
        this.iRetCode = iRetCode;
        this.discoveryList = discoveryList;
        this.count = count;
    }

    public int getIRetCode() {
        return this.iRetCode;
    }

    public void setIRetCode(int iRetCode) {
        this.iRetCode = iRetCode;
    }

    public ArrayList<Discovery> getDiscoveryList() {
        return this.discoveryList;
    }

    public void setDiscoveryList(ArrayList<Discovery> discoveryList) {
        this.discoveryList = discoveryList;
    }

    public long getCount() {
        return this.count;
    }

    public void setCount(long count) {
        this.count = count;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetDiscoveryPageRsp t = (GetDiscoveryPageRsp) o;
        return e.a(this.iRetCode, t.iRetCode) && e.a((Object) this.discoveryList, (Object) t.discoveryList) && e.a(this.count, t.count);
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
        if (this.discoveryList != null) {
            _os.a(this.discoveryList, 1);
        }
        _os.a(this.count, 2);
    }

    @Override
    public void readFrom(c _is) {
        this.iRetCode = _is.a(this.iRetCode, 0, false);
        this.discoveryList = (ArrayList) _is.a((Object) defaultDiscoveryList, 1, false);
        this.count = _is.a(this.count, 2, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        b _ds = new b(_os, _level);
        _ds.a(this.iRetCode, "iRetCode");
        _ds.a(this.discoveryList, "discoveryList");
        _ds.a(this.count, "count");
    }
}
