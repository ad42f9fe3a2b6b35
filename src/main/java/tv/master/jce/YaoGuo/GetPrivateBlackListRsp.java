/*
 * Response struct carrying a list of PrivateBlackListInfo entries under tag 0. The static block
 * puts one default entry into cache_vBlackList so that readFrom can tell the stream which element
 * type to build. writeTo writes the list only when it is non-null. equals compares the list
 * through JceUtil, hashCode returns 0 for every instance, and display prints the list under its
 * field name.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Collection;

public final class GetPrivateBlackListRsp extends JceStruct implements Cloneable {
    // Sample value that tells the reader which element type to decode
    static ArrayList<PrivateBlackListInfo> cache_vBlackList = new ArrayList<>();
    public ArrayList<PrivateBlackListInfo> vBlackList;

    static {
        // The sample entry is default-constructed and only passed to the stream in readFrom.
        PrivateBlackListInfo info = new PrivateBlackListInfo();
        cache_vBlackList.add(info);
    }

    public GetPrivateBlackListRsp() {
        this.vBlackList = null;
    }

    /**
     * Keeps the given list reference without copying. A null list means writeTo writes nothing.
     */
    public GetPrivateBlackListRsp(ArrayList<PrivateBlackListInfo> vBlackList) {
        this.vBlackList = null;
        this.vBlackList = vBlackList;
    }

    public String className() {
        return "YaoGuo.GetPrivateBlackListRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetPrivateBlackListRsp";
    }

    public ArrayList<PrivateBlackListInfo> getVBlackList() {
        return this.vBlackList;
    }

    public void setVBlackList(ArrayList<PrivateBlackListInfo> vBlackList) {
        this.vBlackList = vBlackList;
    }

    /**
     * A null argument gives false; any other argument is cast to this type before the lists are
     * compared.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        return JceUtil.equals((Object) this.vBlackList, (Object) ((GetPrivateBlackListRsp) o).vBlackList);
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

    public void writeTo(JceOutputStream _os) {
        if (this.vBlackList != null) {
            _os.write((Collection) this.vBlackList, 0);
        }
    }

    /**
     * Unchecked cast of the list the stream builds from the sample's element type. Tag 0 is not
     * required.
     */
    public void readFrom(JceInputStream _is) {
        this.vBlackList = (ArrayList) _is.read((Object) cache_vBlackList, 0, false);
    }

    /**
     * Prints the list at the given indent level through JceDisplayer, labelled vBlackList.
     */
    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.vBlackList, "vBlackList");
    }
}
