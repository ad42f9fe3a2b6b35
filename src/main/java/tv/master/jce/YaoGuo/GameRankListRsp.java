/*
 * Carries the rank list reply as a JCE struct: a list of GameRankBaseInfo entries at tag 0 and a
 * language string at tag 1. Each is written only when non-null. Decoding relies on a static
 * one-element list whose element tells the stream what type the entries are.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Collection;

public final class GameRankListRsp extends JceStruct implements Cloneable {
    /**
     * Template for readFrom. The static block below adds one empty GameRankBaseInfo, which gives
     * the stream a concrete element type that the erased generic list cannot supply.
     */
    static ArrayList<GameRankBaseInfo> cache_vRankList = new ArrayList<>();
    /**
     * Null by default, so an empty response writes no tag 0. An empty but non-null list is still
     * written.
     */
    public ArrayList<GameRankBaseInfo> vRankList = null;
    public String sLang = "";

    public String className() {
        return "YaoGuo.GameRankListRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GameRankListRsp";
    }

    public GameRankListRsp() {
    }

    public GameRankListRsp(ArrayList<GameRankBaseInfo> vRankList, String sLang) {
        this.vRankList = vRankList;
        this.sLang = sLang;
    }

    public ArrayList<GameRankBaseInfo> getVRankList() {
        return this.vRankList;
    }

    public void setVRankList(ArrayList<GameRankBaseInfo> vRankList) {
        this.vRankList = vRankList;
    }

    public String getSLang() {
        return this.sLang;
    }

    public void setSLang(String sLang) {
        this.sLang = sLang;
    }

    public boolean equals(Object o) {
        boolean result = false;
        if (o == null) {
            return false;
        }
        GameRankListRsp t = (GameRankListRsp) o;
        if (JceUtil.equals((Object) this.vRankList, (Object) t.vRankList) && JceUtil.equals((Object) this.sLang, (Object) t.sLang)) {
            result = true;
        }
        return result;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * Shallow copy through Object.clone: both objects share the same ArrayList, so adding or
     * removing entries in one shows in the other.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.vRankList != null) {
            _os.write((Collection<?>) this.vRankList, 0);
        }
        if (this.sLang != null) {
            _os.write(this.sLang, 1);
        }
    }

    static {
        // Runs once when the class initializes, which happens before any instance can call
        // readFrom, so the template always has its element when decoding starts.
        cache_vRankList.add(new GameRankBaseInfo());
    }

    public void readFrom(JceInputStream _is) {
        // The template list is passed as an Object, and the raw ArrayList cast takes back whatever
        // list the stream builds at tag 0.
        this.vRankList = (ArrayList) _is.read((Object) cache_vRankList, 0, false);
        this.sLang = _is.readString(1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((Collection) this.vRankList, "vRankList");
        _ds.display(this.sLang, "sLang");
    }
}
