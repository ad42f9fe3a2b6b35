/*
 * Response struct holding an optional list of AppGameInfo entries under tag 0. writeTo sends the
 * list only when it is not null. readFrom restores it, using cache_vAppGameInfo to learn the
 * element type. equals delegates the list comparison to JceUtil.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class QueryAppGameListByLangRsp extends JceStruct implements Cloneable {
    public String className() {
        return "YaoGuo.QueryAppGameListByLangRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.QueryAppGameListByLangRsp";
    }

    /**
     * Shared prototype list. Its single AppGameInfo element, added in the static block, tells the
     * reader what each list element decodes to.
     */
    static ArrayList<AppGameInfo> cache_vAppGameInfo = new ArrayList();
    public ArrayList<AppGameInfo> vAppGameInfo = null;

    static {
        AppGameInfo appGameInfo = new AppGameInfo();
        cache_vAppGameInfo.add(appGameInfo);
    }

    public QueryAppGameListByLangRsp() {
    }

    public QueryAppGameListByLangRsp(ArrayList<AppGameInfo> vAppGameInfo) {
        this.vAppGameInfo = vAppGameInfo;
    }

    public ArrayList<AppGameInfo> getVAppGameInfo() {
        return this.vAppGameInfo;
    }

    public void setVAppGameInfo(ArrayList<AppGameInfo> vAppGameInfo) {
        this.vAppGameInfo = vAppGameInfo;
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        return JceUtil.equals((Object) this.vAppGameInfo, (Object) ((QueryAppGameListByLangRsp) obj).vAppGameInfo);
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
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        if (this.vAppGameInfo != null) {
            _os.write(this.vAppGameInfo, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        // The raw ArrayList cast relies on the reader building a list of the prototype's element
        // type.
        this.vAppGameInfo = (ArrayList) _is.read((Object) cache_vAppGameInfo, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        // display writes into the caller's StringBuilder. _level sets the indentation depth passed
        // to JceDisplayer.
        new JceDisplayer(_os, _level).display(this.vAppGameInfo, "vAppGameInfo");
    }
}
