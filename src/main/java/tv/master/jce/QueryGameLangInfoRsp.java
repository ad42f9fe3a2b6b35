/*
 * Wraps one GameInfo so it can travel as a Jce struct: writeTo encodes it under tag 0, readFrom
 * decodes the same tag back into tMainInfo, and display prints it for debugging. The field is
 * public and also reachable through the getter and setter, so callers may read or replace it
 * directly.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

// 查询指定语言的游戏信息
public final class QueryGameLangInfoRsp extends JceStruct implements Cloneable {

    /**
     * Left null until set; writeTo skips a null value, so the encoded form is then empty.
     */
    public GameInfo tMainInfo = null;

    public String className() {
        return "YaoGuo.QueryGameLangInfoRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.QueryGameLangInfoRsp";
    }

    public QueryGameLangInfoRsp() {
        setTMainInfo(this.tMainInfo);
    }

    public QueryGameLangInfoRsp(GameInfo tMainInfo) {
        setTMainInfo(tMainInfo);
    }

    public GameInfo getTMainInfo() {
        return this.tMainInfo;
    }

    public void setTMainInfo(GameInfo tMainInfo) {
        this.tMainInfo = tMainInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        return JceUtil.equals(this.tMainInfo, ((QueryGameLangInfoRsp) o).tMainInfo);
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
        if (this.tMainInfo != null) {
            _os.write(this.tMainInfo, 0);
        }
    }

    /**
     * Created on the first readFrom call and then shared by all instances; the stream uses it only
     * to learn which struct type to decode at tag 0.
     */
    static GameInfo cache_tMainInfo;

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tMainInfo == null) {
            cache_tMainInfo = new GameInfo();
        }
        // Tag 0 must match the tag used in writeTo, and false marks the field as optional rather
        // than required.
        setTMainInfo((GameInfo) _is.read(cache_tMainInfo, 0, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.tMainInfo, "tMainInfo");
    }
}
