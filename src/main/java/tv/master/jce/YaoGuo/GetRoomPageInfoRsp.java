/*
 * Holds a list of SearchRoomInfo entries plus a total count and moves them to and from the tagged
 * JCE binary format. The list travels under tag 0 and the count under tag 2, with no tag 1, and
 * readFrom must use the same numbers as writeTo. A static one-element list serves as the read
 * template for the list.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetRoomPageInfoRsp extends JceStruct implements Cloneable {
    /**
     * Shared by every instance as the template for reading tag 0.
     */
    static ArrayList<SearchRoomInfo> cache_vRoomInfo = new ArrayList<>();
    public ArrayList<SearchRoomInfo> vRoomInfo = null;
    public int iTotalNum = 0;

    static {
        // Gives the reader one element of the list's element type to decode entries against. It is
        // added once, when the class loads.
        SearchRoomInfo tmp = new SearchRoomInfo();
        cache_vRoomInfo.add(tmp);
    }

    public String className() {
        return "YaoGuo.GetRoomPageInfoRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetRoomPageInfoRsp";
    }

    public GetRoomPageInfoRsp() {
    }

    public GetRoomPageInfoRsp(ArrayList<SearchRoomInfo> vRoomInfo, int iTotalNum) {
        this.vRoomInfo = vRoomInfo;
        this.iTotalNum = iTotalNum;
    }

    public ArrayList<SearchRoomInfo> getVRoomInfo() {
        return this.vRoomInfo;
    }

    public void setVRoomInfo(ArrayList<SearchRoomInfo> vRoomInfo) {
        this.vRoomInfo = vRoomInfo;
    }

    public int getITotalNum() {
        return this.iTotalNum;
    }

    public void setITotalNum(int iTotalNum) {
        this.iTotalNum = iTotalNum;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public boolean equals(Object o) {
        // Null is unequal. Otherwise the argument is cast, and the list and the count are compared
        // with JceUtil.equals.
        if (o == null) {
            return false;
        }
        GetRoomPageInfoRsp t = (GetRoomPageInfoRsp) o;
        if (!JceUtil.equals((Object) this.vRoomInfo, (Object) t.vRoomInfo) || !JceUtil.equals(this.iTotalNum, t.iTotalNum)) {
            return false;
        }
        return true;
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

    @Override // com.duowan.taf.jce.JceStruct, java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        // A null list is skipped, leaving tag 0 out. iTotalNum is always written, under tag 2.
        if (this.vRoomInfo != null) {
            _os.write(this.vRoomInfo, 0);
        }
        _os.write(this.iTotalNum, 2);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // Reads tag 0 against the shared template and casts the result to a raw ArrayList. A
        // missing tag 2 on the next line leaves iTotalNum at its current value.
        this.vRoomInfo = (ArrayList) _is.read((Object) cache_vRoomInfo, 0, false);
        this.iTotalNum = _is.read(this.iTotalNum, 2, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // Prints the list under its field name, then the count, at the given nesting level.
        _ds.display(this.vRoomInfo, "vRoomInfo");
        _ds.display(this.iTotalNum, "iTotalNum");
    }
}
