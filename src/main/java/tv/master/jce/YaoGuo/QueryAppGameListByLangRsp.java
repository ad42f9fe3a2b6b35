package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

import java.util.ArrayList;

public final class QueryAppGameListByLangRsp extends JceStruct implements Cloneable {
    public String className() {
        return "YaoGuo.QueryAppGameListByLangRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.QueryAppGameListByLangRsp";
    }

    /**
     * Shared list seeded with one AppGameInfo by the static block and passed to readFrom on every
     * call, so it is never empty.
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
        return e.a((Object) this.vAppGameInfo, (Object) ((QueryAppGameListByLangRsp) obj).vAppGameInfo);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Shallow copy: the clone and the original share the same ArrayList.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    /**
     * A null list writes nothing. An empty non-null list is still written under number 0.
     */
    public void writeTo(d _os) {
        if (this.vAppGameInfo != null) {
            _os.a(this.vAppGameInfo, 0);
        }
    }

    public void readFrom(c _is) {
        this.vAppGameInfo = (ArrayList) _is.a((Object) cache_vAppGameInfo, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        new b(_os, _level).a(this.vAppGameInfo, "vAppGameInfo");
    }
}
