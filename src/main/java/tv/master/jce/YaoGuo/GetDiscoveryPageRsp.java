/*
 * Carries one page of discovery results: a return code, the page's Discovery list and a long
 * count, at JCE tags 0, 1 and 2. writeTo and readFrom walk the fields in that tag order, and
 * display prints them under the same names for logs. Only the list may be missing from the wire,
 * since both numbers are written unconditionally.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetDiscoveryPageRsp extends JceStruct implements Cloneable {
    static ArrayList<Discovery> defaultDiscoveryList;
    public int iRetCode = 0;
    public ArrayList<Discovery> discoveryList = null;
    public long count = 0;

    static {
        // One-element template shared by all readFrom calls; its Discovery entry gives the reader
        // the element type for tag 1.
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

    /**
     * Stores the list by reference, so later changes the caller makes to that list show up in this
     * response.
     */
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
        return JceUtil.equals(this.iRetCode, t.iRetCode) && JceUtil.equals((Object) this.discoveryList, (Object) t.discoveryList) && JceUtil.equals(this.count, t.count);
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
        // Skipping a null list leaves a gap between tags 0 and 2, which readFrom accepts because
        // tag 1 is optional. For example, iRetCode 0, a null list and count 35 write only tags 0
        // and 2.
        if (this.discoveryList != null) {
            _os.write(this.discoveryList, 1);
        }
        _os.write(this.count, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.iRetCode = _is.read(this.iRetCode, 0, false);
        // The list is decoded against the template's element type and cast to a raw ArrayList.
        this.discoveryList = (ArrayList) _is.read((Object) defaultDiscoveryList, 1, false);
        // count is read as a long at tag 2. A peer that never sends it leaves count at its current
        // value, which is 0 on a new object.
        this.count = _is.read(this.count, 2, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iRetCode, "iRetCode");
        _ds.display(this.discoveryList, "discoveryList");
        _ds.display(this.count, "count");
    }
}
