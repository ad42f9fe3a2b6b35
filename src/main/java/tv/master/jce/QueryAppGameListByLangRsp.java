/*
 * Response holding a list of AppGameInfo entries under tag 0. readFrom gives the decoder a static
 * sample list with one empty AppGameInfo so that it knows the element type. A null list is not
 * written.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class QueryAppGameListByLangRsp extends JceStruct implements Cloneable {
    /**
     * Sample list built once on the first read and shared by every instance. Its single element is
     * the type hint for decoding list items.
     */
    static ArrayList<AppGameInfo> cache_vAppGameInfo;
    public String className() {
        return "YaoGuo.QueryAppGameListByLangRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.QueryAppGameListByLangRsp";
    }

    public ArrayList<AppGameInfo> vAppGameInfo = null;
    /**
     * The list starts as null, so a default-built response encodes no fields.
     */
    public QueryAppGameListByLangRsp() {
        setVAppGameInfo(this.vAppGameInfo);
    }

    public QueryAppGameListByLangRsp(ArrayList<AppGameInfo> vAppGameInfo) {
        setVAppGameInfo(vAppGameInfo);
    }

    public ArrayList<AppGameInfo> getVAppGameInfo() {
        return this.vAppGameInfo;
    }

    public void setVAppGameInfo(ArrayList<AppGameInfo> vAppGameInfo) {
        this.vAppGameInfo = vAppGameInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        QueryAppGameListByLangRsp t = (QueryAppGameListByLangRsp) o;
        // Equality compares the two lists.
        return (JceUtil.equals(this.vAppGameInfo, t.vAppGameInfo));
    }

    @Override
    public int hashCode() {
        try {
            // Every instance hashes to 0 after a stack trace is printed.
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Shallow copy: the clone and the source share one list.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false; // will never happen
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.vAppGameInfo) {
            _os.write(this.vAppGameInfo, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        
        if(cache_vAppGameInfo == null) {
            cache_vAppGameInfo = new ArrayList<AppGameInfo>();
            AppGameInfo item = new AppGameInfo();
            cache_vAppGameInfo.add(item);
        }
        // The raw ArrayList cast means the element type comes from the sample, not from a
        // compile-time check.
        this.setVAppGameInfo((ArrayList) _is.read(cache_vAppGameInfo, 0, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Renders the list by name, with each element expanded by the displayer.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vAppGameInfo, "vAppGameInfo");
    }
}
