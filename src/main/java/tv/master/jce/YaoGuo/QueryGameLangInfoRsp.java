/*
 * Response struct wrapping one optional GameInfo under tag 0. writeTo sends it only when it is
 * non-null. readFrom reads it back as optional, using cache_tMainInfo to tell the reader which
 * struct type to decode.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class QueryGameLangInfoRsp extends JceStruct implements Cloneable {
    public String className() {
        return "YaoGuo.QueryGameLangInfoRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.QueryGameLangInfoRsp";
    }

    /**
     * Shared prototype instance, created once at class load. In this class it is used only as a
     * type hint in readFrom.
     */
    static GameInfo cache_tMainInfo = new GameInfo();
    public GameInfo tMainInfo = null;

    public QueryGameLangInfoRsp() {
    }

    public QueryGameLangInfoRsp(GameInfo tMainInfo) {
        this.tMainInfo = tMainInfo;
    }

    public GameInfo getTMainInfo() {
        return this.tMainInfo;
    }

    public void setTMainInfo(GameInfo tMainInfo) {
        this.tMainInfo = tMainInfo;
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // Equality depends solely on tMainInfo, compared through JceUtil.
        return JceUtil.equals(this.tMainInfo, ((QueryGameLangInfoRsp) obj).tMainInfo);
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
        if (this.tMainInfo != null) {
            _os.write(this.tMainInfo, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.tMainInfo = (GameInfo) _is.read(cache_tMainInfo, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        // Output goes into the caller's StringBuilder at the indentation given by _level.
        new JceDisplayer(_os, _level).display(this.tMainInfo, "tMainInfo");
    }
}
