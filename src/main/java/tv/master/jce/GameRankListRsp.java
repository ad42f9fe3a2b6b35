/*
 * Carries a list of GameRankBaseInfo ranking entries and a language string as a Jce struct, the
 * list under tag 0 and the string under tag 1. The list starts null and is written only when
 * non-null. readFrom decodes it against a static prototype list so the stream knows the element
 * type.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GameRankListRsp extends JceStruct implements Cloneable {

    public String className() {
        return "YaoGuo.GameRankListRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.GameRankListRsp";
    }

    public ArrayList<GameRankBaseInfo> vRankList = null;
    public String sLang = "";

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;

        if (null == o || (getClass() != o.getClass()))
            return false;

        GameRankListRsp t = (GameRankListRsp) o;
        return (JceUtil.equals(vRankList, t.vRankList) && JceUtil.equals(sLang, t.sLang));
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
            // Shallow copy: the clone and the original refer to the same ArrayList, so adding to
            // one's vRankList shows in the other.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return o;
    }

    public ArrayList<GameRankBaseInfo> getVRankList() {
        return vRankList;
    }

    public void setVRankList(ArrayList<GameRankBaseInfo> vRankList) {
        this.vRankList = vRankList;
    }

    public String getSLang() {
        return sLang;
    }

    public void setSLang(String sLang) {
        this.sLang = sLang;
    }

    public GameRankListRsp() {
        setVRankList(this.vRankList);
        setSLang(this.sLang);
    }

    public GameRankListRsp(ArrayList<GameRankBaseInfo> vRankList, String sLang) {
        setVRankList(vRankList);
        setSLang(sLang);

    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != vRankList) {
            _os.write(vRankList, 0);
        }
        if (null != sLang) {
            _os.write(sLang, 1);
        }
    }

    static ArrayList<GameRankBaseInfo> cache_vRankList;

    @Override
    public void readFrom(JceInputStream _is) {
        // Generic types are erased at run time, so an empty list would not say what to decode; a
        // single default GameRankBaseInfo inside the prototype gives the stream the element type.
        // It is built once and shared by every instance.
        if (cache_vRankList == null) {
            cache_vRankList = new ArrayList<GameRankBaseInfo>();
            GameRankBaseInfo _elem0 = new GameRankBaseInfo();
            cache_vRankList.add(_elem0);
        }
        // The cast is unchecked; it relies on the stream returning a list shaped like the
        // prototype.
        setVRankList((ArrayList<GameRankBaseInfo>) _is.read(cache_vRankList, 0, false));
        setSLang(_is.readString(1, false));
    }


    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vRankList, "vRankList");
        _ds.display(this.sLang, "sLang");
    }
}
