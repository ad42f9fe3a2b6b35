/*
 * Wraps a list of strings for the JCE wire format, stored under tag 0. writeTo skips the list when
 * it is null, and readFrom decodes tag 0 back into an ArrayList of String. equals compares the
 * lists through JceUtil, so two responses match when their lists compare equal.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetPresenterCoverListRsp extends JceStruct implements Cloneable {

    public String className() {
        return "YaoGuo.GetPresenterCoverListRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetPresenterCoverListRsp";
    }

    public ArrayList<String>  covers = null;

    public GetPresenterCoverListRsp() {
    }

    public GetPresenterCoverListRsp(ArrayList<String>  covers) {
        this.covers = covers;
    }

    public ArrayList<String> getCovers() {
        return covers;
    }

    public void setCovers(ArrayList<String> covers) {
        this.covers = covers;
    }

    @Override
    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        GetPresenterCoverListRsp t = (GetPresenterCoverListRsp) o;
        return (JceUtil.equals((Object) covers, (Object) t.covers));
    }

    @Override
    public int hashCode() {
        try {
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
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false; // impossible
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != covers) {
            _os.write(covers, 0);
        }
    }

    /**
     * Sample list used only to tell the stream the element type; the single empty-string entry
     * gives it a String to model each element on, and it is shared by all instances.
     */
    static ArrayList<String> cache_covers;
    static {
        cache_covers = new ArrayList<String>();
        cache_covers.add("");
    }
    @Override
    public void readFrom(JceInputStream _is) {
        // Tag 0 is optional here, matching writeTo, which omits it when covers is null.
        covers = (ArrayList<String> ) _is.read((Object) cache_covers, 0, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(covers, "covers");
    }

}
